/*
 * Saves a map on the robot and, once the dispatcher reports success, refetches all permanent maps.
 * A false result becomes an IllegalStateException thrown from await, so the refetch is then
 * skipped.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await

internal class SaveMapUseCaseImpl(
    private val dispatcher: MapRxActionsDispatcher,
    private val fetchAllPermanentMapsWithTimeout: FetchAllPermanentMapsWithTimeoutUseCase,
) : SaveMapUseCase {

    override suspend fun saveMap(mapId: Long) {
        dispatcher.saveMap(mapId)
            .flatMapCompletable { isSaved ->
                if (isSaved) {
                    Completable.complete()
                } else {
                    Completable.error(IllegalStateException("Map $mapId could not be saved"))
                }
            }
            .await()
        fetchAllPermanentMapsWithTimeout()
    }
}
