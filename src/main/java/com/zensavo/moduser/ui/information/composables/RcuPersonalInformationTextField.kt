/*
 * Draws one labeled input for the personal-information form: the hint text in small
 * medium-contrast type, an 8 dp gap, then the input field. Everything else is passed straight
 * through to the inner field: the value, error text, enabled flag, premium and loading flags,
 * keyboard settings and change callback. Nothing wraps the three pieces, so they are laid out by
 * whatever container the caller puts them in.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensavo.moduser.ui.base.AppTheme

@Composable
fun RcuPersonalInformationTextField(
    modifier: Modifier,
    value: String?,
    hint: String,
    errorMessage: String?,
    interactionEnabled: Boolean,
    isPremium: Boolean = false,
    isLoading: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChanged: ((String) -> Unit)? = null
) {
    // The caller's modifier goes to this label and again to the field below, so padding or sizing
    // applies to each of them separately, not to the pair as a whole.
    Text(
        modifier = modifier,
        text = hint,
        color = AppTheme.colors.contentMedium,
        fontSize = 12.sp
    )
    // The spacer uses a new Modifier, so the caller's modifier does not affect the gap.
    Spacer(modifier = Modifier.height(8.dp))
    // The label is passed again so the input gets it too (its test tag).
    RcuPersonalInformationBasicTextField(
        modifier = modifier,
        value = value,
        inputLabel = hint,
        isPremium = isPremium,
        errorText = errorMessage,
        isLoading = isLoading,
        enabled = interactionEnabled,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        onValueChange = onValueChanged
    )
}

@Preview
@Composable
fun RcuPersonalInformationTextFieldPreview() {
    Surface {
        // A Column is needed because each labeled field emits its label, spacer and input with no
        // container of its own.
        Column(modifier = Modifier.padding(horizontal = 5.dp)) {
            // First case: an enabled field showing an error message.
            RcuPersonalInformationTextField(
                modifier = Modifier,
                value = "hello world",
                hint = "helper",
                errorMessage = "bhjdbsbdjbjbsj",
                interactionEnabled = true
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Second case: a disabled field with no error message; isPremium and isLoading keep
            // their false defaults.
            RcuPersonalInformationTextField(
                modifier = Modifier,
                value = "Closed Textfield",
                hint = "Information",
                errorMessage = null,
                interactionEnabled = false
            )
        }
    }
}
