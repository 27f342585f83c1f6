/*
 * Collapses a slider picker item's child semantics into one node with state, description and an
 * optional tooltip click action.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription

fun Modifier.sliderPickerItemSemantics(
    selected: Boolean,
    activeLabel: String,
    description: String?,
    fallbackLabel: String,
    showTooltip: Boolean,
    tooltipText: String,
    onTooltipAction: () -> Unit
): Modifier = clearAndSetSemantics {
    // Unselected items announce no state, so only the active one reads activeLabel.
    stateDescription = if (selected) activeLabel else ""

    contentDescription = description ?: fallbackLabel

    // The tooltip action is offered only on unselected items.
    if (!selected && showTooltip) {
        onClick(label = tooltipText) {
            onTooltipAction()
            // Returning true reports the click as handled.
            true
        }
    }
}
