/*
 * Shows a two-button alert asking the user to confirm a redirect to a store. The brand name is
 * formatted into both the localized title and the message.
 */
package com.zensavo.dralalor.maintenance.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple

@Composable
fun StoreRedirectionDialog(
    modifier: Modifier = Modifier,
    brand: String,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    val title = stringResource(
        R.string.popup_store_redirection_title,
        brand
    )
    val description = stringResource(
        R.string.popup_store_redirection_message,
        brand
    )
    // The outside-dismiss and the negative button both call onDismissRequest, so the caller
    // handles cancel and dismiss the same way.
    GSAlertDialogSimple(
        title = title,
        text = description,
        positiveButtonText = stringResource(R.string.popup_store_redirection_confirm_button),
        negativeButtonText = stringResource(R.string.popup_store_redirection_cancel_button),
        onDismiss = onDismissRequest,
        onPositive = onConfirmation,
        onNegative = onDismissRequest,
        modifier = modifier
    )
}
