/*
 * Shows a blocking Material 3 alert dialog with a spinner above a centred message and no buttons.
 * Back presses, outside taps and dismiss requests are all ignored. The dialog closes only when the
 * caller stops composing it.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

/**
 * A progress dialog.
 *
 * @param modifier The dialog modifier.
 * @param message The content message.
 */
@Composable
fun ProgressDialog(
    modifier: Modifier = Modifier,
    message: String,
) {
    // The empty onDismissRequest, together with both dismiss properties set to false, means the
    // user has no way to close the dialog. confirmButton is an empty lambda, so no confirm button
    // is rendered.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = {},
        dismissButton = null,
        confirmButton = {},
        icon = null,
        title = null,
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                CircularProgressIndicator()

                Spacer(modifier = Modifier.height(16.dp))

                // Filling the width lets TextAlign.Center centre each wrapped line of a long
                // message across the whole dialog.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = message,
                    textAlign = TextAlign.Center,
                )
            }
        },
        shape = RoundedCornerShape(8.dp),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}
