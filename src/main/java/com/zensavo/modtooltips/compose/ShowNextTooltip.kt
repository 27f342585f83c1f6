/*
 * Moves the tooltip sequence forward while holding the coordinator's mutex. It saves the current
 * tooltip as shown, then jumps to the next enabled tooltip or clears the list when none is left.
 * Errors are logged.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.dralalor.LogMessages
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal suspend fun ComposeTooltipCoordinatorImpl.showNextTooltip() {
    runCatching {
        mutex.withLock {
            val currentIndex = currentIndex.first()
            val tooltips = tooltipsState.first()

            val lastStep = tooltips.getOrNull(currentIndex)
            lastStep?.run { setShownTooltipsUseCase.save(setOf(tooltipId), type) }

            // Disabled entries are skipped, so index 0 over [enabled, disabled, enabled] moves to
            // 2, and no later match gives -1.
            val nextIndex = tooltips
                .withIndex()
                .firstOrNull { (index, value) -> index > currentIndex && value.isEnabled }?.index
                ?: -1

            if (nextIndex == -1) {
                emitAndResetCurrentIndex(tooltipsState, emptyList())
            } else {
                this.currentIndex.emit(nextIndex)
            }
        }
    }.onFailure {
        Timber.e(LogMessages.message("ComposeTooltipCoordinator # An error occurred while displaying the next tooltip: ", it))
    }
}
