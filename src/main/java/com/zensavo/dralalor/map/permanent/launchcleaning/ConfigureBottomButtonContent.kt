/*
 * Holds a click callback and renders ConfigureBottomButton at full width, calling that callback on
 * each click.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zensavo.dralalor.map.permanent.launchcleaning.composable.ConfigureBottomButton

internal class ConfigureBottomButtonContent(
    private val onClick: () -> Unit,
) {
    @Composable
    fun Content() {
        ConfigureBottomButton(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
