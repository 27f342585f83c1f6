package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.extension.throttleOldestByDelay
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow

/**
 * Emits the map states for the latest availability transition; no appliance yields an empty flow.
 */
internal suspend fun FlowCollector<HomeCurrentMapActionResult>.emitCurrentMap(
    availabilityPair: Pair<AspiIotApplianceAvailability, AspiIotApplianceAvailability>,
    producer: HomeCurrentMapObservationActionResultProducer
) {
    val (previousAvailability, newAvailability) = availabilityPair
    // The when is exhaustive over both availability kinds, so a new kind must be handled here.
    val flow: Flow<HomeCurrentMapActionResult> = when (newAvailability) {
        is AspiIotApplianceAvailability.Available -> {
            val appliance = newAvailability.iotAppliance
            val robotConfig = appliance.robotConfig
            flow {
                // Loading is only shown when an appliance was already available
                when (previousAvailability) {
                    is AspiIotApplianceAvailability.NoAppliance -> Unit
                    is AspiIotApplianceAvailability.Available -> emit(HomeCurrentMapActionResult.Loading)
                }
                // Map-capable robots use the permanent map source; others derive a map key from
                // robot states.
                emitAll(
                    if (robotConfig.isMapSupported()) {
                        val provider = robotConfig.getResourcesProvider()
                        // Repeated identical current maps are skipped, and a new map cancels the
                        // previous transform through flatMapLatest.
                        producer.currentMapsDataManager.currentMapObservable
                            .asFlow()
                            .distinctUntilChanged()
                            .flatMapLatest(permanentMapTransform(producer, provider, appliance.assetId))
                            .throttleOldestByDelay()
                    } else {
                        val provider = robotConfig.getResourcesProvider()
                        GyroStateChangedFlow(
                            producer.remoteRobotControl
                                .observeStates()
                                .asFlow()
                                .gyroStateFilterIsInstance()
                                .gyroMapTransform()
                                .distinctUntilChanged()
                                .flatMapLatest { mapKey ->
                                    flow<HomeCurrentMapActionResult.GyroStateChanged> {
                                        // A null or empty key emits nothing and only waits for
                                        // live mode to stop.
                                        observeGyroMapChanges(mapKey, producer, provider)
                                    }
                                },
                            producer,
                            appliance.assetId
                        )
                    }
                )
            }
        }
        is AspiIotApplianceAvailability.NoAppliance -> emptyFlow()
    }
    // Suspends until the selected flow completes or the collector is cancelled.
    emitAll(flow)
}
