/*
 * Stacks two caller-supplied composable slots top to bottom, aligned to the start edge, with a 1dp
 * divider in the current theme's divider colour between them. The block holds no state of its own.
 */
package com.zensavo.dralalor.settings.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme

@Composable
internal fun SettingsBlockContent(
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        headerContent()
        Divider(thickness = 1.dp, color = AppTheme.currentColors.divider)
        footerContent()
    }
}
