/*
 * A birth-date field that shows the given date as formatted text and opens a date-picker dialog
 * when tapped. A remembered boolean drives the dialog: the clickable modifier on the field sets it
 * true, and the dialog's onDismiss callback sets it false. The picker is given the date as UTC
 * start-of-day millis, together with a SelectableDates that allows only years up to the current
 * one and instants up to now. A picked value that is not null is passed on as millis to
 * onDateSelected. The error text under the field appears only while isErrorInDataEntry is true.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.moduser.ui.information.RcuPersonalInformationDateHandler
import java.time.LocalDate
import java.time.Year
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Date

/**
 * The default date is evaluated at each call, so a caller that passes no date shows the current
 * local day. When onDateSelected is null, picked values are dropped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RcuPersonalInformationBirthDayInput(
    modifier: Modifier,
    date: LocalDate = LocalDate.now(),
    tooltipText: String,
    isErrorInDataEntry : Boolean,
    onDateSelected: ((Long) -> Unit)? = null
) {
    // Remembered, so the dialog stays open or closed across recompositions of this field. It
    // starts hidden.
    val isDatePickerDialogVisible = remember { mutableStateOf(false) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Start of that day in UTC, in epoch millis, as the picker expects. The Date round trip does not
        // change the value.
        val millis = Date
            .from(date.atStartOfDay(ZoneOffset.UTC).toInstant())
            .toInstant()
            .toEpochMilli()
        // Visibility is read from state on every recomposition, so flipping the boolean is enough
        // to show or hide the dialog.
        SimpleDatePickerInDatePickerDialog(
            millis,
            isDatePickerDialogVisible.value,
            object : SelectableDates {
                // Year.now() uses the system clock and default zone. If the current year is Y,
                // then Y is allowed and Y + 1 is rejected.
                override fun isSelectableYear(year: Int): Boolean {
                    return year <= Year.now().value
                }

                // Future days are rejected because their UTC midnight lies after now. Today's UTC
                // midnight is at or before the current instant, so today stays selectable.
                override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                    return utcTimeMillis <= System.currentTimeMillis()
                }
            },
            onDismiss = { isDatePickerDialogVisible.value = false },
            onDateSelected = { picked -> picked?.let { onDateSelected?.invoke(it) } }
        )
        // A small caption in the medium content colour, placed above the field with the column's 8
        // dp spacing.
        Text(
            text = stringResource(R.string.user_personal_info_birth_date_title),
            color = GSComposeTheme.colors.contentMedium,
            fontSize = 12.sp
        )
        // Clickable area that opens the date picker dialog
        val interactiveModifier =
            Modifier
                .clickable {
                    // This only opens the dialog. Closing it is left to the onDismiss callback
                    // passed to the picker.
                    isDatePickerDialogVisible.value = true
                }
                .focusable(true, null)
        // Formats with the first locale of the current configuration, so the text follows the
        // device language.
        // Not enabled, so the taps reach the clickable modifier that opens the picker.
        RcuPersonalInformationBasicTextField(
            modifier = interactiveModifier,
            value = RcuPersonalInformationDateHandler.lazyFormatter.value.format(
                Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant())
            ),
            inputLabel = stringResource(R.string.user_personal_info_birth_date_title),
            isPremium = false,
            trailingIconRes = R.drawable.ic_calendar_16,
            errorText = if (isErrorInDataEntry) tooltipText else null,
            isLoading = false,
            enabled = false,
            readOnly = true,
            colors = ExposedDropdownMenuDefaults.textFieldColors(
                disabledTrailingIconColor = GSComposeTheme.colors.contentMain,
                errorTrailingIconColor = GSComposeTheme.colors.state.alertMain,
                disabledLeadingIconColor = GSComposeTheme.colors.contentMedium,
            )
        )
    }
}
