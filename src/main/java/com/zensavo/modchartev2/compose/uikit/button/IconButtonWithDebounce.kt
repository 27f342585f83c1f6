/*
 * Draws a tinted icon button that passes a tap on to onClick at most once per debounce window. A
 * remembered flag gates the wrapped handler, and a coroutine launched in the composition's scope
 * clears the flag after debounceMillis, so any taps in between are dropped.
 */
package com.zensavo.modchartev2.compose.uikit.button

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.zensavo.aspitefal.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun IconButtonWithDebounce(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color,
    debounceMillis: Long = 750L
) {
    // Kept across recompositions, so the gate still holds while the button redraws.
    val clicked = remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    // Further clicks are ignored until the debounce delay has elapsed
    val disableClick =
        remember(onClick, scope, debounceMillis) {
            {
                if (!clicked.value) {
                    clicked.value = true
                    onClick()
                    // onClick has already run synchronously, so with the default 750 ms a tap at 0
                    // ms and another at 500 ms give one call.
                    scope.launch {
                        delay(debounceMillis)
                        clicked.value = false
                    }
                }
            }
        }
    IconButton(
        onClick = disableClick,
        modifier = modifier,
        enabled = enabled
    ) {
        Icon(
            painter = painterResource(id = R.drawable.button_form_icon_fill),
            contentDescription = null,
            tint = tint
        )
    }

}
