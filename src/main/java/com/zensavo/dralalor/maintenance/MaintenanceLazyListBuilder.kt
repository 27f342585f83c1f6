/*
 * Fills a LazyListScope in a fixed order: a 16 dp top spacer, one row per accessory, then a
 * tutorial footer. Each row shows a decorative icon, a title that takes the remaining width, a buy
 * button only when allowed, and a trailing icon for the accessory state. Tapping the row reports
 * the item's type to onItemClick, the buy button reports it to onBuyClick, and the footer calls
 * onFooterClick. The captured items are read again on every invocation.
 */
package com.zensavo.dralalor.maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.aspitefal.R

/**
 * Lambda used as the `content` block for [androidx.compose.foundation.lazy.LazyColumn] in [MaintenanceScreen].
 *
 * Captures the data list, click handlers, and the footer's onClick callback,
 * then contributes all LazyColumn items (top space, maintenance rows, footer).
 */
internal class MaintenanceLazyListBuilder(
    private val items: List<MaintenanceListAccessoryData>,
    private val onItemClick: (Maintenance.MaintenanceType) -> Unit,
    private val onBuyClick: (Maintenance.MaintenanceType) -> Unit,
    private val onFooterClick: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Rows are keyed by iconResId, and LazyColumn requires unique keys, so each accessory in items
     * must carry a distinct icon resource; the key also keeps a row's state attached to it when
     * the list reorders.
     */
    override fun invoke(scope: LazyListScope) {
        // 0. Top spacing
        scope.item {
            Spacer(modifier = Modifier.height(16.dp))
        }

        // 1. Maintenance items
        scope.items(
            items = items,
            key = { it.iconResId },
        ) { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item.id) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative icon with no content description, so screen readers rely on the title
                // text.
                Image(
                    painter = painterResource(id = item.iconResId),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 8.dp),
                )

                // Weight 1 lets the title absorb only the leftover width after the buy button and
                // state icon are measured, so a long title shrinks instead of pushing them off the
                // row.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp),
                )

                if (item.isBuyButtonAvailable) {
                    // This inner clickable takes the tap, so pressing buy calls onBuyClick without
                    // also firing the row's onItemClick.
                    TextButton(onClick = { onBuyClick(item.id) }) {
                        Text(text = stringResource(R.string.maintenance_buy_button_label))
                    }
                }

                // The when covers all three states as an expression, so a new state value needs
                // its own icon here before this compiles.
                Image(
                    painter = painterResource(
                        id = when (item.accessoryState) {
                            MaintenanceAccessoryState.REPLACEMENT_REQUIRED -> R.drawable.ic_replacement_settings
                            MaintenanceAccessoryState.CLEANING_REQUIRED -> R.drawable.ic_cleaning_settings
                            MaintenanceAccessoryState.NORMAL -> R.drawable.ic_chevron_right
                        },
                    ),
                    contentDescription = null,
                )
            }
        }

        // 2. Footer section
        scope.item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = true, onClick = onFooterClick)
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.maintenance_tutorial_footer_description),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(end = 8.dp),
                )
                // Unlike the row icons, this chevron has a content description so screen readers
                // can announce the footer action.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = stringResource(R.string.maintenance_tutorial_action_footer_content_description),
                )
            }
        }
    }
}
