/*
 * Selects a permanent map through the data manager, but only when the requested id differs from
 * the one already selected.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase

import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager

internal class UpdateSelectedPermanentMapUseCaseImpl(
        private val permanentMapDataManager: PermanentMapDataManager) : UpdateSelectedPermanentMapUseCase {

    override fun invoke(newPermanentMapId: Long) {
        // Reselecting the current map does nothing: with currentMapId 5, invoke(5) makes no call,
        // while invoke(7) calls newMapSelected(7).
        if (newPermanentMapId != permanentMapDataManager.currentMapId) {
            permanentMapDataManager.newMapSelected(newPermanentMapId)
        }
    }
}
