/*
 * Supplies sample extra content for a checked parameter: a 16 dp gap, then a line of body-styled
 * text.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
internal fun ColumnScope.SettingsParameterSwitchAdditionalContentLambda() {
    // Inside a Column this square Spacer acts as a 16 dp vertical gap.
    Spacer(modifier = Modifier.size(16.dp))
    Text(
        text = "Additional content here",
        style = AppTheme.currentTypography.body,
    )
}
