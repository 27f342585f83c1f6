/*
 * Requests the current map state from the map dispatcher and reports only whether that request
 * completed or failed, discarding the state value itself.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import io.reactivex.Completable

internal class FetchCurrentMapUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher
) : FetchCurrentMapUseCase {
    override operator fun invoke(): Completable {
        return mapRxActionsDispatcher.awaitCurrentMapState()
            .ignoreElement()
    }
}
