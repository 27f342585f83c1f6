/*
 * Renders a read-only gender field that opens a dropdown listing every
 * RcuPersonalInformationGender constant and reports the one picked. The shown text comes from a
 * local int state seeded from selectedResId. Picking an item closes the menu, writes that item's
 * resId into the state, then calls onSelect. The menu's open flag is set both by
 * ExposedDropdownMenuBox's expand callback and by the text field's focus changes, and both closing
 * paths share one remembered lambda.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensavo.aspitefal.R
import com.zensavo.moduser.ui.base.AppTheme
import com.zensavo.moduser.ui.information.model.RcuPersonalInformationGender

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RcuPersonalInformationGenderInput(
    modifier: Modifier,
    selectedResId: Int = RcuPersonalInformationGender.NOT_SPECIFIED.resId,
    isError: Boolean = false,
    enabled: Boolean,
    onSelect: ((RcuPersonalInformationGender) -> Unit)? = null
) {
    // Selected resource ID, reset when selectedResId changes
    val genderResourceId = remember(selectedResId) { mutableIntStateOf(selectedResId) }

    // Menu open flag survives recomposition; it has no key, so a new selectedResId leaves it
    // unchanged.
    val expanded = remember { mutableStateOf(false) }
    // One remembered close action, used by the menu's dismiss request and by every item click, so
    // its identity stays stable across recompositions.
    val dismissMenu = remember { { expanded.value = false } }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Input header
            Text(
                text = stringResource(R.string.user_personal_info_gender_title),
                fontSize = 12.sp,
                color = AppTheme.colors.contentMedium
            )

            // menuAnchor places the menu against this field; onFocusChanged sets the open flag to
            // the focus state, so focusing the field opens the menu and losing focus closes it.
            RcuPersonalInformationBasicTextField(
                modifier = Modifier
                    .menuAnchor()
                    .onFocusChanged { expanded.value = it.isFocused },
                value = stringResource(genderResourceId.intValue),
                inputLabel = stringResource(R.string.user_personal_info_gender_title),
                isPremium = false,
                errorText = if (isError) "" else null,
                isLoading = false,
                readOnly = true,
                enabled = enabled
            )
        }

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = dismissMenu
        ) {
            // One item per enum constant, in declaration order.
            RcuPersonalInformationGender.values().forEach { gender ->
                // Dropdown menu items
                val dropdownItemTitle = stringResource(gender.resId)
                // Remember click action per gender
                val onDropdownItemClick = remember(genderResourceId, gender.ordinal, onSelect) {
                    {
                        // Closes the menu first, then updates the shown text, then notifies the
                        // caller; with a null onSelect only the local text changes.
                        dismissMenu()
                        genderResourceId.intValue = gender.resId
                        onSelect?.invoke(gender)
                        // Makes the lambda return Unit, matching onClick's () -> Unit, rather than
                        // the result of the safe call.
                        Unit
                    }
                }
                DropdownMenuItem(
                    text = { Text(text = dropdownItemTitle) },
                    onClick = onDropdownItemClick,
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
        }
    }
}

@Preview
@Composable
private fun RcuPersonalInformationGenderInputPreview() {
    Surface {
        Column {
            Spacer(modifier = Modifier.size(5.dp))
            throw NullPointerException()
        }
    }
}
