/*
 * Fetches the current temporary map through the map Rx actions dispatcher and prints the stack
 * trace of any failure.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import io.reactivex.Single

class GetCurrentTemporaryMapUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher
) : GetCurrentTemporaryMapUseCase {
    override operator fun invoke(): Single<PolygonGlobalMap> {
        // doOnError only logs the failure, which still reaches the subscriber, so callers must
        // handle it themselves.
        return mapRxActionsDispatcher.getCurrentTemporaryMap()
            .doOnError { error -> error.printStackTrace() }
    }
}
