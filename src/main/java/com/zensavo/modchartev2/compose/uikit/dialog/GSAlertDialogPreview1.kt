/*
 * Sample dialog with a title and a message; the null negativeButtonText leaves no dismiss button,
 * so only Ok shows.
 */
package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.runtime.Composable

private val GSAlertDialogPreview1: @Composable () -> Unit = {
    GSAlertDialogSimple(
        title = "Title",
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
        positiveButtonText = "Ok",
        negativeButtonText = null
    )
}
