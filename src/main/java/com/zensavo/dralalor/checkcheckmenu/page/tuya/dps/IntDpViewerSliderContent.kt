/*
 * Builds the thumb for a Material 3 slider: a 40 dp circle filled with the theme's onSurface color
 * and casting a 2 dp shadow, with the value centered in 12 sp primary-colored text.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zensavo.dralalor.theme.compose.AppTheme

/** Slider thumb that shows the current value as an integer. */
@OptIn(ExperimentalMaterial3Api::class)
internal fun intDpViewerSliderContent(
    value: Float,
): @Composable (SliderState) -> Unit = {
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(
                shape = CircleShape,
            )
            .shadow(
                elevation = 2.dp,
                shape = CircleShape,
            )
            .background(AppTheme.currentColors.onSurface),
    ) {
        // The label comes from the captured value, not from the SliderState argument, so it
        // changes only when the lambda is built again with a new value; toInt truncates toward
        // zero, e.g. 12.9 shows "12".
        Text(
            text = value.toInt().toString(),
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.currentColors.primary,
            fontSize = 12.sp,
        )
    }
}
