/*
 * Renders a section heading as upper-case text in the theme's inactive text colour and small text
 * style.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    // Kotlin's uppercase() ignores the device locale.
    Text(
        text = text.uppercase(),
        modifier = modifier,
        color = AppTheme.currentColors.inactiveText,
        style = AppTheme.currentAdditionalTypography.smallTextStyle,
    )
}
