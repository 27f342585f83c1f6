/*
 * Declares operations to start tooltip handling, show or hide tooltips keyed by id and type,
 * observe tooltips and events as flows, and replace or reset the tooltip list.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.model.HelpMeToUseType
import kotlinx.coroutines.flow.Flow

interface ComposeTooltipCoordinator {

    fun start()

    fun showTooltip(helpMeToUseId: String, helpMeToUseType: HelpMeToUseType)

    fun showTooltipAt(helpMeToUseId: String, helpMeToUseType: HelpMeToUseType, position: Int)

    fun hideTooltip()

    /**
     * The flow's element type is a star projection, so collectors get untyped values and must cast
     * them to use them.
     */
    fun observeTooltip(helpMeToUseId: String, helpMeToUseType: HelpMeToUseType): Flow<*>

    fun observeEvents(): Flow<*>

    fun updateTooltipList(tooltipPageList: List<*>)

    fun resetTooltips()
}
