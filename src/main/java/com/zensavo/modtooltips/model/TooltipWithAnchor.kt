/*
 * Binds a tooltip to the anchor whose view it points at.
 */
package com.zensavo.modtooltips.model

data class TooltipWithAnchor(
    val tooltip: Tooltip,
    val anchor: TooltipAnchor,
)
