/*
 * Turns a (previous, new) appliance availability pair into the home screen's current map results.
 * Robots that support maps follow permanent map state updates. Other robots follow the current
 * gyro map id from the robot status and observe that gyro map. With no appliance, nothing is
 * emitted. In both map branches, flatMapLatest cancels the inner observation of the previous value
 * when a new distinct one arrives.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.extension.throttleOldestByDelay
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow

internal suspend fun FlowCollector<HomeCurrentMapActionResult>.emitCurrentMap(
    availabilityPair: Pair<AspiIotApplianceAvailability, AspiIotApplianceAvailability>,
    producer: HomeCurrentMapObservationActionResultProducer
) {
    // previousAvailability only decides whether Loading is emitted first; newAvailability picks
    // the branch.
    val (previousAvailability, newAvailability) = availabilityPair
    // The chosen flow is cold, so building it here subscribes to nothing until the emitAll at the
    // end.
    val flow: Flow<HomeCurrentMapActionResult> = when (newAvailability) {
        is AspiIotApplianceAvailability.Available -> {
            val appliance = newAvailability.iotAppliance
            val robotConfig = appliance.robotConfig
            // Appliance and robotConfig are captured once, so a later availability change needs a
            // new call to this function.
            flow {
                // Loading is only shown when an appliance was already available
                when (previousAvailability) {
                    is AspiIotApplianceAvailability.NoAppliance -> Unit
                    is AspiIotApplianceAvailability.Available -> emit(HomeCurrentMapActionResult.Loading)
                }
                // Only one of the two upstreams is ever subscribed per call, chosen by
                // isMapSupported.
                emitAll(
                    if (robotConfig.isMapSupported) {
                        val provider = robotConfig.resourcesProvider
                        // distinctUntilChanged stops an equal repeated map state from restarting
                        // the permanent map observation, and the combined results then pass
                        // through throttleOldestByDelay.
                        producer.currentMapsDataManager.mapStateUpdates
                            .asFlow()
                            .distinctUntilChanged()
                            .flatMapLatest(permanentMapTransform(producer, provider, appliance.assetId))
                            .throttleOldestByDelay()
                    } else {
                        val provider = robotConfig.resourcesProvider
                        // Only Available statuses are kept, mapped to currentGyroMapId, and
                        // repeats are skipped. For ids A, A, B, two observations start and the
                        // first is cancelled at B; a null id leads to stopping live mode.
                        GyroStateChangedFlow(
                            producer.robotStateManager
                                .robotStatusAvailabilityUpdates()
                                .asFlow()
                                .gyroStateFilterIsInstance()
                                .gyroMapTransform()
                                .distinctUntilChanged()
                                .flatMapLatest { mapKey ->
                                    flow<HomeCurrentMapActionResult.GyroStateChanged> {
                                        // Each key gets its own inner flow, so even the stop wait
                                        // for an empty key is cancelled if a new key arrives.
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
    // This suspends until the chosen flow completes; for NoAppliance it returns at once.
    emitAll(flow)
}

/**
 * The transform of each current map state into its map results
 * ([ObserveCurrentPermanentMapFlatMapLatest] for the given appliance).
 */
private fun permanentMapTransform(
    producer: HomeCurrentMapObservationActionResultProducer,
    provider: RobotShapeResourcesProvider,
    applianceId: String
): suspend (CurrentMapState) -> Flow<HomeCurrentMapActionResult> = { mapState ->
    flow { ObserveCurrentPermanentMapFlatMapLatest(producer, provider, applianceId)(this, mapState) }
}

/** The robot's available statuses. */
private fun Flow<LocalRobotStatusAvailability>.gyroStateFilterIsInstance(): Flow<LocalRobotStatusAvailability.Available> =
    filterIsInstance()

/** The gyro map key of each status: the robot's current gyro map id. */
private fun Flow<LocalRobotStatusAvailability.Available>.gyroMapTransform(): Flow<String?> =
    map { it.robotStatus.currentGyroMapId }
