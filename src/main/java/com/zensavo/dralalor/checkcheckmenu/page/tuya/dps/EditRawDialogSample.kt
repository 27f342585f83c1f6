/*
 * Opens the raw-value edit dialog with a fixed key and value; dismiss and confirm do nothing.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.runtime.Composable

@Composable
internal fun EditRawDialogSample() {
    EditRawDialog(
        null,
        key = "command_trans",
        value = "aa00002370037",
        onDismiss = { },
        onConfirm = { },
    )
}
