/*
 * Shows a blocking progress dialog built on the Material 3 AlertDialog: a spinner above a centred
 * message, with no buttons and 8.dp rounded corners. It ignores dismiss requests, so callers hide
 * it only by no longer composing it.
 */
package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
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
 * Displays a progress dialog.
 *
 * @param message The message to display in the dialog.
 * @param modifier The modifier to apply to this composable.
 */
@Composable
public fun GSProgressDialog(
    message: String,
    modifier: Modifier = Modifier,
) {
    // Back presses and outside taps call the empty onDismissRequest and have no effect, and the
    // empty confirmButton leaves the dialog without any button.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        modifier = modifier,
        text = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The spacers put 24.dp above the spinner and 16.dp between the spinner and the
                // message.
                Spacer(Modifier.size(24.dp))
                CircularProgressIndicator()
                Spacer(Modifier.size(16.dp))
                // With fillMaxWidth, TextAlign.Center centres every line of a wrapped message
                // across the full dialog width.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = message,
                    textAlign = TextAlign.Center,
                )
            }
        },
        shape = RoundedCornerShape(8.dp),
        properties = DialogProperties(),
    )
}
