/*
 * Builds the appliance-selection grid as a function object that a lazy grid calls with its
 * LazyGridScope, adding items in a fixed order. That order is a full-width nearby header with a
 * small spinner, then either a full-width placeholder or one cell per nearby appliance, then a
 * full-width all-products header and one cell per other appliance. Both kinds of cell report
 * clicks through the same onItemClick, passing the appliance and its index within its own list.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.appliance.ApplianceService

/**
 * Grid content: a "nearby products" section (or a placeholder when empty)
 * followed by an "all products" section.
 */
class ApplianceGridContent(
    val appliances: List<ApplianceService>,
    val otherAppliances: List<ApplianceService>,
    val topPadding: Float,
    val onItemClick: (ApplianceService, Int) -> Unit,
    val spacing: Float,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Spanning maxLineSpan makes the header fill a whole row whatever the column count.
        scope.item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                MessageText(stringResource(id = R.string.pairingiot_applianceselection_nearby_products_title_android))
                // The spinner is added unconditionally, so it shows whether or not any nearby
                // appliances are listed.
                CircularProgressIndicator(modifier = Modifier.size(12.dp))
            }
        }

        // With an empty nearby list, one full-width placeholder takes the place of the cells.
        if (appliances.isEmpty()) {
            scope.item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) {
                EmptyAppliancesPlaceholder(topPadding)
            }
        } else {
            // Keying by uuid keeps each cell's identity when the list changes; Compose lazy
            // layouts throw on duplicate keys, so every uuid here must be unique.
            scope.items(appliances.size, key = { appliances[it].uuid }) {
                ApplianceItem(appliance = appliances[it], index = it, onItemClick = onItemClick)
            }
        }

        scope.item(span = { GridItemSpan(currentLineSpan = maxLineSpan) }) {
            MessageText(stringResource(id = R.string.pairingiot_applianceselection_all_products_title_android))
        }

        // A null key falls back to position-based identity.
        scope.items(otherAppliances.size, key = null) {
            OtherApplianceItem(
                appliance = otherAppliances[it],
                index = it,
                spacing = spacing,
                onItemClick = onItemClick
            )
        }
    }
}
