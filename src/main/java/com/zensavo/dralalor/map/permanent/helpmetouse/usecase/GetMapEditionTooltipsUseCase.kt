package com.zensavo.dralalor.map.permanent.helpmetouse.usecase

import com.zensavo.modtooltips.model.TooltipAnchor
import com.zensavo.modtooltips.model.TooltipWithAnchor

/**
 * get the proper tooltips from the anchors
 */
interface GetMapEditionTooltipsUseCase {
    /**
     * Anchors with no matching tooltip configuration are left out, so the result can be shorter
     * than the input.
     */
    fun buildTooltips(anchors: List<TooltipAnchor>): ArrayList<TooltipWithAnchor>
}
