/*
 * Renders a settings entry as a card holding a title, a description, an optional trailing switch
 * and optional extra content. Both public functions forward to SettingsSwitchParameter and differ
 * only in the SettingsParameterType they pass; the caller keeps the checked state and receives
 * changes through onCheckedChange.
 */
package com.zensavo.dralalor.settings.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.modchartev2.compose.uikit.card.GSCard

@Composable
fun SettingsParameter(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // Passing None means no switch and no spacer are drawn, so the text column takes the full row
    // width.
    SettingsSwitchParameter(title, description, SettingsParameterType.None, modifier, enabled, content)
}

@Composable
fun SettingsCheckedParameter(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The switch shows only the checked value passed in, so the caller must update it from
    // onCheckedChange.
    SettingsSwitchParameter(title, description, SettingsParameterType.Switch(isChecked = checked, onCheckedChange = onCheckedChange), modifier, enabled, content)
}

@Composable
internal fun SettingsSwitchParameter(
    title: String,
    description: String,
    type: SettingsParameterType,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // When disabled, the whole card, including content, is drawn at half opacity, but only the
    // switch receives the enabled flag.
    GSCard(
        modifier =
            modifier
                .alpha(
                    if (enabled) 1f else 0.5f,
                ),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.padding(24.dp).fillMaxWidth()) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                // Weight 1f gives the text whatever width the switch leaves; the traversal group
                // has accessibility services read title and description before the switch without
                // merging them.
                Column(Modifier.weight(1f).semantics(mergeDescendants = false, properties = { isTraversalGroup = true }), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(text = title, style = AppTheme.currentTypography.title)
                    Text(text = description, color = AppTheme.currentColors.contentMedium, style = AppTheme.currentTypography.body)
                }
                // This when is exhaustive over the sealed type, so adding a subtype requires a
                // branch here.
                when (type) {
                    SettingsParameterType.None -> {}
                    is SettingsParameterType.Switch -> {
                        Spacer(Modifier.size(16.dp))
                        Switch(checked = type.isChecked, onCheckedChange = type.onCheckedChange, enabled = enabled)
                    }
                }
            }
            // Extra content sits below the title row within the same 24dp padding.
            content()
        }
    }
}
