/*
 * Sample dialog with a null title, so no title slot renders, while the Ok and Cancel buttons both
 * show.
 */
package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.runtime.Composable

private val GSAlertDialogPreview2: @Composable () -> Unit = {
    GSAlertDialogSimple(
        title = null,
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
        positiveButtonText = "Ok",
        negativeButtonText = "Cancel"
    )
}
