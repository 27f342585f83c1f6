package com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import kotlinx.coroutines.rx2.await

/**
 * Asks the robot to use the chosen map and waits for its answer; choosing the map already in use
 * sends nothing.
 */
class UpdateSelectedPermanentMapUseCaseImpl(
    private val currentMapsDataManager: CurrentMapsDataManager,
    private val mapRxActionsDispatcher: MapRxActionsDispatcher
) : UpdateSelectedPermanentMapUseCase {

    override suspend fun invoke(nextCurrentMapId: Long) {
        if (nextCurrentMapId != currentMapsDataManager.getCurrentMapId()) {
            mapRxActionsDispatcher.useMap(nextCurrentMapId).await()
        }
    }
}
