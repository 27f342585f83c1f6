package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.modtooltips.model.TooltipAnchor

interface FilterAlreadyShownTooltipsUseCase {
    /**
     * Gives the given anchors minus those whose ids are stored as shown.
     */
    suspend operator fun invoke(anchors: List<TooltipAnchor>): List<TooltipAnchor>
}
