package com.zensavo.modtooltips.preference.domain.usecase

import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.model.TooltipAnchor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * An empty shown list keeps every tooltip; matching uses the anchor's id.
 */
class FilterAlreadyShownTooltipsUseCaseImpl constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val getShownTooltips: GetShownTooltipsUseCase
) : FilterAlreadyShownTooltipsUseCase {

    // Drops the tooltips whose ids were already stored as shown
    override suspend fun invoke(anchors: List<TooltipAnchor>): List<TooltipAnchor> =
        withContext(dispatcherProvider.ioDispatcher) {
            // Takes one snapshot of the MapEdition ids.
            val shownTooltipsList = getShownTooltips.observeShownTooltips(DralaLorHelpMeToUseType.MapEdition).first()
            anchors.filterNot { it.id in shownTooltipsList }
        }
}
