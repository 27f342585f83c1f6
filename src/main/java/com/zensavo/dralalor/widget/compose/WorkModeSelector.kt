/*
 * Draws a work-mode settings row with a title and a switch. The composable holds no state:
 * enabled, checked and selected come from the caller, and each switch change is reported through
 * onToggleUseMopMode.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R

@Composable
fun WorkModeSelector(
    enabled: Boolean,
    checked: Boolean,
    expanded: Boolean,
    selected: Boolean,
    onToggleUseMopMode: (checked: Boolean, selected: Boolean) -> Unit,
    onToggleCleanThenMopMode: (checked: Boolean, selected: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The fixed 56 dp height keeps the row a consistent size, and weight 1f on the title
        // pushes the switch to the trailing edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When enabled is false, the title is drawn at half alpha so it matches the disabled
            // switch.
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.work_mode_use_mops_toggle_title),
                color = AppTheme.currentColors.textColor.copy(alpha = if (!enabled) 0.5f else 1f),
                style = AppTheme.currentTypography.bodyStyle,
            )
            // The callback gets the requested new checked value plus the selected value passed in.
            // The switch only changes once the caller supplies a new checked.
            Switch(
                enabled = enabled,
                checked = checked,
                onCheckedChange = { onToggleUseMopMode(it, selected) },
            )
        }
    }
}
