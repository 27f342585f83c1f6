/*
 * Sample dialog filling every slot; the callbacks stay at their null defaults, so tapping Ok or
 * Cancel does nothing.
 */
package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.runtime.Composable

private val GSAlertDialogPreview3: @Composable () -> Unit = {
    GSAlertDialogSimple(
        title = "Title",
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
        positiveButtonText = "Ok",
        negativeButtonText = "Cancel"
    )
}
