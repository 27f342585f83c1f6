/*
 * Declines the suggested map through the map dispatcher, suspending until that Rx action finishes
 * and rethrowing any error it reports.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import kotlinx.coroutines.rx2.await

internal class DeclineTemporaryMapUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher
) : DeclineTemporaryMapUseCase {

    override suspend fun declineTemporaryMap() {
        mapRxActionsDispatcher.awaitDeclineSuggestedMap().await()
    }
}
