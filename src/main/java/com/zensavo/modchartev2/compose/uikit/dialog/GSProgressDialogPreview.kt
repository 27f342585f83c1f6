package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.runtime.Composable

/**
 * Renders GSProgressDialog with a sample loading message as its only argument.
 */
private val GSProgressDialogPreview: @Composable () -> Unit = {
    GSProgressDialog(message = "Loading content...")
}
