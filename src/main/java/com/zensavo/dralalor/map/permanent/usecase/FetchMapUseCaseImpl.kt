package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.PermanentMapRxActionsDispatcher
import io.reactivex.Completable

/**
 * see [FetchMapUseCase]
 *
 * @property permanentMapRxActionsDispatcher : Used to get access to the rx actions to fetch the map data
 */
class FetchMapUseCaseImpl(
    private val permanentMapRxActionsDispatcher: PermanentMapRxActionsDispatcher
) : FetchMapUseCase {
    /**
     * Only completion or failure reaches the caller; the rooms emitted by the dispatcher action
     * are dropped by ignoreElement, so a caller needing the rooms has to read them elsewhere.
     */
    override fun invoke(mapId: Long): Completable =
        permanentMapRxActionsDispatcher.actionGetRoomsFromMapId(mapId).ignoreElement()
}
