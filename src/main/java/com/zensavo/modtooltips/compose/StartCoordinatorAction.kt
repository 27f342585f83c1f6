/*
 * Starts the coordinator: under its mutex, pending tooltips minus disabled and already shown ones
 * are emitted as the tooltips state.
 */
package com.zensavo.modtooltips.compose

import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class StartCoordinatorAction(
    private val coordinator: ComposeTooltipCoordinatorImpl,
) {
    suspend fun run() {
        try {
            coordinator.mutex.withLock {
                val newEmittedTooltips = coordinator.removeDisabledAndShownTooltips(coordinator.pendingTooltips)
                coordinator.emitAndResetCurrentIndex(coordinator.tooltipsState, newEmittedTooltips)
                // Set last, so a throw in either call above leaves started false; the error is
                // only logged.
                coordinator.started = true
            }
        } catch (error: Throwable) {
            Timber.e("ComposeTooltipCoordinator # An error occurred while starting the coordinator: $error")
        }
    }
}
