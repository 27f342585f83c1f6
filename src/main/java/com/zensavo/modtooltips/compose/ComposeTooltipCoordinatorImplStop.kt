/*
 * Stops the coordinator by clearing the started flag and emptying the tooltip list together,
 * inside one mutex-locked step.
 */
package com.zensavo.modtooltips.compose

import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal suspend fun ComposeTooltipCoordinatorImpl.stop() {
    try {
        mutex.withLock {
            started = false

            tooltipsState.value = emptyList()
        }
    } catch (e: Throwable) {
        Timber.e(
            "ComposeTooltipCoordinator # " + "An error occurred while stopping the coordinator: " + e
        )
    }
}
