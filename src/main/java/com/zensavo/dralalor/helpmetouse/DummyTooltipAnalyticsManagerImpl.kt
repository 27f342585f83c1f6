/*
 * A no-op TooltipAnalyticsManager whose every method returns Unit and sends nothing. AspiTooltip
 * picks it when isInspectionMode() is true, so no Koin lookup is needed.
 */
package com.zensavo.dralalor.helpmetouse

import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration

object DummyTooltipAnalyticsManagerImpl : TooltipAnalyticsManager {
    override fun showTooltip(index: Int, tooltipConfiguration: TooltipConfiguration) = Unit
    override fun trackNext(tooltipConfiguration: TooltipConfiguration) = Unit
    override fun trackSkip(tooltipConfiguration: TooltipConfiguration) = Unit
    override fun trackFinish(tooltipConfiguration: TooltipConfiguration) = Unit
}
