/*
 * Drives gyro map observation for one map key. With a non-empty key it forwards the dispatcher's
 * requested map stream, minus null and empty maps, as GyroStateChanged results. Otherwise it only
 * runs GyroMapStopLiveModeAction and emits nothing.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapStopLiveModeAction
import io.reactivex.internal.operators.completable.CompletableFromAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

internal suspend fun FlowCollector<HomeCurrentMapActionResult.GyroStateChanged>.observeGyroMapChanges(
    mapKey: String?,
    producer: HomeCurrentMapObservationActionResultProducer,
    provider: RobotShapeResourcesProvider
) {
    // Both null and "" take the stop branch, so losing the key never requests a map.
    return if (!mapKey.isNullOrEmpty()) {
        // This suspends until the converted Rx stream ends or the collecting coroutine is
        // cancelled, for example by flatMapLatest receiving a new key.
        emitAll(
            GyroStateChangedFilterFlow(
                producer.gyroMapActionsRxDispatcher.requestGyroMap(mapKey).asFlow(),
                provider
            )
        )
    } else {
        // The action runs when the completable is awaited; the call suspends until it completes,
        // and a failure is thrown here.
        CompletableFromAction(GyroMapStopLiveModeAction(producer.gyroMapActionsRxDispatcher, 1)).await()
        // Nothing is emitted here, we only wait for the stop to be done
    }
}
