/*
 * A tooltip is visible only when the entry at the current index matches both its id and its type.
 * An index outside the list yields false.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.model.HelpMeToUseType

internal fun isTooltipVisible(
    tooltipId: String,
    helpMeToUseType: HelpMeToUseType,
    currentIndex: Int,
    states: List<ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState>
): Boolean {
    return states.getOrNull(currentIndex)?.let { it.tooltipId == tooltipId && it.type == helpMeToUseType } ?: false
}
