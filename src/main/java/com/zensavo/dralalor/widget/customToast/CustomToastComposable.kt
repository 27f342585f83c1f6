/*
 * Hosts a CustomToastView inside Compose. The factory creates the view once, and each update
 * either applies the configuration from Visible or hides the view for Hidden.
 */
package com.zensavo.dralalor.widget.customToast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun CustomToast(
    modifier: Modifier,
    visibility: CustomToastComposableVisibility,
) {
    // applyConfiguration skips its work when the same id and description are already visible, so
    // repeated updates with an unchanged state do little.
    AndroidView(
        modifier = modifier,
        factory = { context -> CustomToastView(context) },
        update = { view ->
            when (visibility) {
                is CustomToastComposableVisibility.Visible -> view.applyConfiguration(visibility.configuration)
                CustomToastComposableVisibility.Hidden -> view.hide()
            }
        },
    )
}
