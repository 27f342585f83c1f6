package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.compose.ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState

/**
 * Comparator allowing to sort a list of tooltips by their order
 */
internal class TooltipOrderComparator<T> : Comparator<TooltipIdWithTypeState> {
    /**
     * Ascending by order; equal orders compare as 0, so a stable sort keeps their relative order.
     */
    override fun compare(
        tooltipState1: TooltipIdWithTypeState,
        tooltipState2: TooltipIdWithTypeState,
    ): Int = compareValues(tooltipState1.order, tooltipState2.order)
}
