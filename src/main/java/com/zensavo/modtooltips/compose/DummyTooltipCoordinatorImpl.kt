/*
 * A no-op ComposeTooltipCoordinator: every command returns without effect, and both observers
 * return flows that emit nothing.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.model.HelpMeToUseType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal object DummyTooltipCoordinatorImpl : ComposeTooltipCoordinator {
    override fun showTooltip(tooltipId: String, helpMeToUseType: HelpMeToUseType) {}

    override fun hideTooltip() {}

    override fun resetTooltips() {}

    /**
     * An empty flow completes at once, so a collector ends with no tooltip ever delivered for the
     * anchor.
     */
    override fun observeTooltip(tooltipAnchorId: String, helpMeToUseType: HelpMeToUseType): Flow<*> = emptyFlow<Any>()

    override fun observeEvents(): Flow<*> = emptyFlow<Any>()

    override fun updateTooltipList(tooltipPageList: List<*>) {}
    override fun showTooltipAt(tooltipId: String, helpMeToUseType: HelpMeToUseType, position: Int) {}

    override fun start() {}
}
