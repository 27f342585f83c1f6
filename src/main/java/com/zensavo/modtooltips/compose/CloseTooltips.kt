/*
 * Saves every tooltip in the current state as shown, with ids grouped by type, then clears the
 * list. A failure is logged and not rethrown.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.dralalor.LogMessages
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun ComposeTooltipCoordinatorImpl.closeTooltips() {
    runCatching {
        val tooltips = tooltipsState.first()

        // Each type gets one save call, so three tooltips of two types cause two calls.
        tooltips.groupBy { it.type }.forEach { (type, tooltips) ->
            setShownTooltipsUseCase.save(
                tooltips
                    .map { it.tooltipId }
                    .toSet(),
                type
            )
        }
        emitAndResetCurrentIndex(tooltipsState, emptyList())
    }.onFailure {
        Timber.e(LogMessages.message("ComposeTooltipCoordinator # An error occurred while closing the tooltips: ", it))
    }
}
