/*
 * Contract for reporting tooltip events, each tied to a TooltipConfiguration. AspiTooltip forwards
 * GSTooltipWithAnchor's show, next, skip and finish callbacks here, and only showTooltip receives
 * a step index.
 */
package com.zensavo.dralalor.helpmetouse

import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration

interface TooltipAnalyticsManager {

    fun showTooltip(
        index: Int,
        tooltipConfiguration: TooltipConfiguration,
    )

    fun trackNext(
        tooltipConfiguration: TooltipConfiguration,
    )

    fun trackSkip(
        tooltipConfiguration: TooltipConfiguration,
    )

    fun trackFinish(
        tooltipConfiguration: TooltipConfiguration,
    )
}
