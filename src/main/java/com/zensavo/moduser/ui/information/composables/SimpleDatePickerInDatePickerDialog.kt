/*
 * Shows a Material 3 date picker dialog with OK and Cancel buttons while visible is true. OK
 * reports the picker's selected millis to onDateSelected and then calls onDismiss. Cancel and a
 * dismiss request call only onDismiss. By default, selectableDates keeps the interface defaults,
 * which allow every date and year.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.modchartev2.compose.uikit.button.GSTextButton

/**
 * A simple date picker (dialog) containing only a [DatePicker] and OK / Cancel buttons.
 * Call this composable when you want a simple date picker.
 */
@ExperimentalMaterial3Api
@Composable
fun SimpleDatePickerInDatePickerDialog(
    initialSelectedDateMillis: Long,
    visible: Boolean,
    selectableDates: SelectableDates = object : SelectableDates {},
    shape: Shape = DatePickerDefaults.shape,
    onDismiss: () -> Unit,
    onDateSelected: ((Long?) -> Unit)? = null
) {
    // The state is remembered before the visibility check, so it stays alive while the dialog is
    // hidden and keeps the last selection between openings. Its initial arguments are read only
    // when the state is first created, so later changes to initialSelectedDateMillis do not move
    // the selection.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialSelectedDateMillis,
        selectableDates = selectableDates
    )

    // When visible is false, nothing is drawn, but the state created above is still kept.
    if (visible) {
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                GSTextButton(
                    text = stringResource(android.R.string.ok),
                    onClick = {
                        onDateSelected?.invoke(datePickerState.selectedDateMillis)
                        onDismiss()
                    }
                )
            },
            modifier = Modifier.padding(16.dp),
            dismissButton = {
                GSTextButton(
                    text = stringResource(id = android.R.string.cancel),
                    onClick = onDismiss
                )
            },
            shape = shape,
            content = {
                DatePicker(
                    state = datePickerState
                )
            }
        )
    }
}
