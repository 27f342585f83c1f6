/*
 * Previews SimpleDatePickerInDatePickerDialog opened on the current time in milliseconds, with its
 * boolean argument set to true and a dismiss handler that does nothing.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import java.util.Date

@Preview
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleDatePickerInDatePickerDialogPreview() {
    SimpleDatePickerInDatePickerDialog(
        Date().time,
        true,
        onDismiss = {},
    )
}
