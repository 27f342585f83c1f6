/*
 * Two function-object handlers turn tooltip callbacks into user intents on the fragment's view
 * model, sharing the same tooltip list and fragment. One takes a tooltip index when a tooltip is
 * shown and reports it together with its tooltip. The other, on close, reports the ids of every
 * anchor in the list.
 */
package com.zensavo.dralalor.map.permanent.activity

import com.zensavo.modtooltips.model.TooltipStepData
import com.zensavo.modtooltips.model.TooltipWithAnchor

class PermanentMapEditionTooltipHandler(
    private val tooltips: List<TooltipWithAnchor>,
    private val fragment: PermanentMapEditionFragment
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // The cast throws if the callback passes something other than an Int, and the index must
        // be within the list's bounds.
        val tooltipIndex = p1 as Int
        val tooltip = tooltips[tooltipIndex].tooltip
        fragment.viewModel.onUserIntent(
            PermanentMapEditionContract.PermanentMapEditionUserIntent.TooltipDisplayed(
                tooltipIndex,
                tooltip
            )
        )
    }
}

class PermanentMapEditionCloseTooltipsHandler(
    private val tooltips: List<TooltipWithAnchor>,
    private val fragment: PermanentMapEditionFragment
) : (TooltipStepData) -> Boolean {
    override fun invoke(p1: TooltipStepData): Boolean {
        val anchors = tooltips.map {
            it.anchor
        }
        fragment.viewModel.onUserIntent(
            PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnCloseTooltips(
                anchors.map {
                    // toSet drops duplicate anchor ids.
                    it.id
                }.toSet()
            )
        )
        // Always returns false, whatever step data is passed.
        return false
    }
}
