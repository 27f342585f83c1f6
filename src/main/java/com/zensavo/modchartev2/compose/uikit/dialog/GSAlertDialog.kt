package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton

/**
 * GSAlertDialog is a Composable that displays an alert dialog.
 *
 * @param title The title of the dialog.
 * @param message The message content of the dialog.
 * @param positiveButtonText The text for the positive button.
 * @param negativeButtonText The text for the negative button (optional).
 * @param modifier The modifier for the dialog.
 * @param onPositive The callback for the positive button click.
 * @param onNegative The callback for the negative button click.
 * @param onDismiss The callback when the dialog is dismissed.
 * @param shape The shape of the dialog.
 */
@Composable
fun GSAlertDialog(
    title: String?,
    message: AnnotatedString?,
    positiveButtonText: String,
    negativeButtonText: String?,
    modifier: Modifier,
    onPositive: (() -> Unit)?,
    onNegative: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    shape: RoundedCornerShape
) {
    // Every callback is optional and invoked with ?.invoke(), so a null handler turns the tap or
    // dismissal into a no-op. The dialog still closes only if the caller stops composing it.
    AlertDialog(
        onDismissRequest = {
            onDismiss?.invoke()
        },
        confirmButton = {
            GSTextButton(
                text = positiveButtonText,
                onClick = { onPositive?.invoke() },
            )
        },
        modifier = modifier,
        dismissButton = negativeButtonText?.let {
            {
                // The negative button is built only when negativeButtonText is non-null, so the
                // slot goes empty and onNegative is never reachable without that text.
                GSTextButton(
                    text = it,
                    onClick = { onNegative?.invoke() },
                )
            }
        },
        title = title?.let {
            {
                // A null title yields a null slot, so AlertDialog omits the title area instead of
                // showing an empty Text.
                Text(
                    text = it,
                    style = GSComposeTheme.typography.titleStyle,
                )
            }
        },
        text = message?.let {
            {
                // Vertical scrolling keeps long messages inside the dialog, leaving the buttons
                // visible instead of being pushed off screen.
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = it,
                        style = GSComposeTheme.typography.bodyStyle,
                    )
                }
            }
        },
        shape = shape,
    )
}

/**
 * Plain-string variant: wraps text in an AnnotatedString and supplies defaults for the modifier,
 * callbacks and an 8 percent corner shape.
 */
@Composable
fun GSAlertDialogSimple(
    title: String?,
    text: String?,
    positiveButtonText: String,
    negativeButtonText: String?,
    modifier: Modifier = Modifier,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    shape: RoundedCornerShape = RoundedCornerShape(8)
) {
    GSAlertDialog(
        title = title,
        message = text?.let { AnnotatedString(it) },
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        modifier = modifier,
        onPositive = onPositive,
        onNegative = onNegative,
        onDismiss = onDismiss,
        shape = shape
    )
}
