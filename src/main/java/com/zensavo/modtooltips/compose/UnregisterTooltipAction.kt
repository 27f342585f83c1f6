package com.zensavo.modtooltips.compose

import com.zensavo.modtooltips.model.HelpMeToUseType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class UnregisterTooltipAction(
    private val coordinator: ComposeTooltipCoordinatorImpl,
    private val tooltipId: String,
    private val type: HelpMeToUseType,
) {
    suspend fun run() {
        try {
            // Held for the whole read-modify-emit sequence so concurrent start and unregister
            // actions cannot interleave between reading tooltipsState and emitting.
            coordinator.mutex.withLock {
                // pendingTooltips is the latest state while tooltipsState is a copy emitted to the client (registry has been modified since the last emission)
                val currentEmittedTooltips = coordinator.tooltipsState.first().toMutableList()

                // Remove of the tooltip to the pending tooltips
                coordinator.pendingTooltips.replaceAll(
                    TooltipHideOperator(
                        idToHide = tooltipId,
                        typeToHide = type,
                        isToHide = false,
                    ),
                )

                // As long as the coordinator has not started, no value is emitted
                if (coordinator.started) {
                    // The tooltip is removed from the tooltips
                    currentEmittedTooltips.replaceAll(
                        TooltipHideOperator(
                            idToHide = tooltipId,
                            typeToHide = type,
                            isToHide = true,
                        ),
                    )
                    // Filtering runs after the hide flag is set, so the marked entry is already
                    // flagged when removeDisabledAndShownTooltips sees it.
                    val newEmittedTooltips = coordinator.removeDisabledAndShownTooltips(currentEmittedTooltips)
                    coordinator.emitAndResetCurrentIndex(coordinator.tooltipsState, newEmittedTooltips)
                }
            }
        } catch (error: Throwable) {
            // Cancellation is passed on to the caller; any other failure is only logged.
            if (error is CancellationException) throw error
            Timber.e("ComposeTooltipCoordinator # An error occurred while unregistering a tooltip: $error")
        }
    }
}
