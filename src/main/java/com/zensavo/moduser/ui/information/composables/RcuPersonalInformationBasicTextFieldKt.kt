/*
 * Renders a personal-information input as an outlined text field with a loading placeholder state,
 * an error state and a trailing icon, followed by a small preview. The caller owns the text and
 * the error message and passes them in on every recomposition; the field only reports edits back
 * through the optional callback. One rounded shape serves both the shimmer background and the
 * field outline, so the two line up. The error message, when given, controls the icon, the field's
 * error styling and a caption below the field.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.modifier.shimmerBackground
import com.zensavo.moduser.ui.base.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RcuPersonalInformationBasicTextField(
    modifier: Modifier,
    value: String?,
    inputLabel: String,
    isPremium: Boolean,
    trailingIconRes: Int? = null,
    errorText: String? = null,
    isLoading: Boolean,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    cornerRadius: Dp = 8.dp,
    colors: TextFieldColors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
        unfocusedTextColor = AppTheme.colors.contentMain,
        errorTextColor = AppTheme.colors.state.alertMain,
        disabledBorderColor = AppTheme.colors.outline,
        errorTrailingIconColor = Color.Unspecified
    ),
    onValueChange: ((String) -> Unit)? = null
) {
    // Built once per composition and passed both to the shimmer modifier and to the field, so the
    // loading highlight follows the same corners as the border.
    val shape = RoundedCornerShape(cornerRadius)

    // Any non-null message counts as an error, so an empty string still switches on error styling,
    // the error icon and the caption.
    val isError = errorText != null

    Column {
        // While loading, both the value and the placeholder are blank, leaving only the shimmer
        // visible. If onValueChange is null, typed edits are dropped and the field keeps showing
        // the caller's value. inputLabel is used only as the test tag, not as visible text.
        OutlinedTextField(
            value = if (isLoading || value == null) "" else value,
            onValueChange = { onValueChange?.invoke(it) },
            modifier = modifier
                .testTag(inputLabel)
                .fillMaxWidth()
                .let { if (isLoading) it.shimmerBackground(shape) else it },
            enabled = enabled,
            readOnly = readOnly,
            placeholder = {
                Text(
                    text = if (isLoading) "" else stringResource(id = R.string.user_personal_info_not_specified)
                )
            },
            trailingIcon =
                if (isError) {
                    {
                        // The error icon replaces any custom or edit icon. An unspecified tint
                        // keeps the drawable's own colours.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_navigation_error_16),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                    }
                } else {
                    {
                        // trailingIconRes takes precedence over the premium choice. For example, a
                        // null trailingIconRes with isPremium true gives the premium edit icon.
                        // Whichever icon is chosen is tinted with the accent colour.
                        Icon(
                            painter = painterResource(
                                id = trailingIconRes ?: if (isPremium) {
                                    R.drawable.ic_navigation_edit_16_premium
                                } else {
                                    R.drawable.ic_navigation_edit_16
                                }
                            ),
                            contentDescription = null,
                            tint = AppTheme.colors.accentMain
                        )
                    }
                },
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            shape = shape,
            colors = colors,
            singleLine = singleLine,
            interactionSource = interactionSource
        )

        // Shown only when errorText is non-null, with an 8dp gap under the field. An empty message
        // still adds this padded row.
        errorText?.let { error ->
            Text(
                text = error,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = AppTheme.colors.state.alertMain,
                fontSize = 12.sp
            )
        }
    }
}

/**
 * The preview shows only the title string and never composes the text field itself.
 */
@Composable
@Preview
private fun RcuPersonalInformationBasicTextFieldPreview() {
    Surface {
        Column {
            Text(
                text = stringResource(id = R.string.user_personal_info_username_title)
            )
        }
    }
}
