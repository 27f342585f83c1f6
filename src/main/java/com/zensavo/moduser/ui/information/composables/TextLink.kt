/*
 * Draws bold, accent-coloured text in the theme's body style with its decoration cleared, and
 * calls onClick when it is tapped.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.zensavo.moduser.ui.base.AppTheme

@Composable
fun TextLink(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    // The clickable is applied after the caller's modifier, so any padding the caller gives lies
    // outside the click area.
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        fontWeight = FontWeight.Bold,
        color = AppTheme.colors.accent,
        style = AppTheme.typography.body.copy(textDecoration = null)
    )
}
