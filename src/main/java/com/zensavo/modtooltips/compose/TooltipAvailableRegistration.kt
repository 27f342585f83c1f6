/*
 * Registers one tooltip with a shared coordinator. Under the coordinator's mutex it builds an
 * enabled entry and adds it to the pending list, or replaces a pending entry with the same
 * tooltipId and type. Once the coordinator has started, it also merges the entry into the current
 * tooltips state, filters out disabled and shown entries, and emits the result with the index
 * reset. Any throwable is logged, not rethrown.
 */
package com.zensavo.modtooltips.compose

import com.zensavo.dralalor.LogMessages
import com.zensavo.modtooltips.model.HelpMeToUseType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * position becomes the entry's order, and each registration always marks the entry as enabled.
 */
internal class TooltipAvailableRegistration(
    private val coordinator: ComposeTooltipCoordinatorImpl,
    private val tooltipId: String,
    private val type: HelpMeToUseType,
    private val position: Int,
) {

    suspend fun registerTooltip() {
        try {
            // The read, edit and emit all happen inside one lock, so two concurrent registrations
            // cannot both start from the same snapshot and drop each other's entry.
            coordinator.mutex.withLock {
                val tooltipIdWithTypeState = ComposeTooltipCoordinatorImpl.TooltipIdWithTypeState(
                    tooltipId = tooltipId,
                    type = type,
                    order = position,
                    isEnabled = true
                )

                // This is a mutable copy of the current snapshot. Edits reach the state only
                // through emitAndResetCurrentIndex.
                val tooltipsList = coordinator.tooltipsState.first().toMutableList()

                // Entries match on tooltipId and type only. Order and isEnabled do not count.
                val isInPendingList: Boolean = coordinator.pendingTooltips.any {
                    it.tooltipId == tooltipIdWithTypeState.tooltipId && it.type == tooltipIdWithTypeState.type
                }
                val isInMainList: Boolean = tooltipsList.any {
                    it.tooltipId == tooltipIdWithTypeState.tooltipId && it.type == tooltipIdWithTypeState.type
                }

                // This reads only the first emission of shown ids for this type. It is true when
                // this tooltipId has already been shown.
                val isTooltipIdShown: Boolean =
                    coordinator.getShownTooltipsUseCase.observeShownTooltips(type)
                        .map { shownTooltipIds ->
                            shownTooltipIds.contains(tooltipId)
                        }
                        .first()

                if (!isInPendingList) {
                    coordinator.pendingTooltips.add(tooltipIdWithTypeState)
                    // Before start, a new tooltip only waits in the pending list and nothing is
                    // emitted. A shown or already listed tooltip is pending but is not appended.
                    if (coordinator.started && !isTooltipIdShown && !isInMainList) {
                        tooltipsList.add(tooltipIdWithTypeState)
                        val filteredTooltips =
                            coordinator.removeDisabledAndShownTooltips(tooltips = tooltipsList)
                        coordinator.emitAndResetCurrentIndex(
                            state = coordinator.tooltipsState,
                            tooltips = filteredTooltips
                        )
                    }
                } else {
                    // Replace the already registered entry with the new state
                    coordinator.pendingTooltips.replaceAll {
                        if (it.tooltipId == tooltipIdWithTypeState.tooltipId && it.type == tooltipIdWithTypeState.type) {
                            tooltipIdWithTypeState
                        } else {
                            it
                        }
                    }
                    if (coordinator.started) {
                        // When the entry is shown but absent from the main list, replaceAll
                        // matches nothing and the list stays unchanged. When it is present, a
                        // re-registration with a new position updates its order.
                        if (!isTooltipIdShown && !isInMainList) {
                            tooltipsList.add(tooltipIdWithTypeState)
                        } else {
                            tooltipsList.replaceAll {
                                if (it.tooltipId == tooltipIdWithTypeState.tooltipId && it.type == tooltipIdWithTypeState.type) {
                                    tooltipIdWithTypeState
                                } else {
                                    it
                                }
                            }
                        }
                        // The list is filtered and emitted on every started re-registration, even
                        // when it did not change.
                        val filteredTooltips =
                            coordinator.removeDisabledAndShownTooltips(tooltips = tooltipsList)
                        coordinator.emitAndResetCurrentIndex(
                            state = coordinator.tooltipsState,
                            tooltips = filteredTooltips
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // withLock has already released the mutex by the time this log runs.
            Timber.e(
                LogMessages.concat(
                    "ComposeTooltipCoordinator # An error occurred while registering a new tooltip: ",
                    t
                )
            )
        }
    }

}
