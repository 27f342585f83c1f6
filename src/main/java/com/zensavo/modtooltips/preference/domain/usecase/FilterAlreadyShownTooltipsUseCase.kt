package com.zensavo.modtooltips.preference.domain.usecase

import io.reactivex.internal.operators.single.SingleMap

interface FilterAlreadyShownTooltipsUseCase {
    /**
     * Emits the given tooltips minus those whose ids are stored as shown.
     */
    fun filter(visibleTooltips: List<HelpMeToUseWrapper>): SingleMap<List<String>, List<HelpMeToUseWrapper>>
}
