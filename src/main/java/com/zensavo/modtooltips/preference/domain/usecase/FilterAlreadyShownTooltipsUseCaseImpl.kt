package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.coroutines.rx.createSingle
import io.reactivex.internal.operators.single.SingleMap
import kotlinx.coroutines.flow.first

/**
 * An empty shown list keeps every tooltip; matching uses wrappedContent.id equality.
 */
class FilterAlreadyShownTooltipsUseCaseImpl constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val getShownTooltips: GetShownTooltipsUseCase
) : FilterAlreadyShownTooltipsUseCase {

    // Drops the tooltips whose ids were already stored as shown
    override fun filter(visibleTooltips: List<HelpMeToUseWrapper>): SingleMap<List<String>, List<HelpMeToUseWrapper>> =
        SingleMap(createSingle(dispatcherProvider.io) {
            // Takes one snapshot of the MapEdition ids, so later saves never re-emit this Single.
            getShownTooltips.observeShownTooltips(DralaLorHelpMeToUseType.MapEdition).first()
        }) { shownTooltipsList -> visibleTooltips.filterNot { it.wrappedContent.id in shownTooltipsList } }
}
