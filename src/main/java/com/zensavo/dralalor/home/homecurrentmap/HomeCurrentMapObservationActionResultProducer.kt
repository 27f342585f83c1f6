/*
 * Turns robot and map state into flows for the home current-map view model. The view model
 * observes the selected appliance's availability and, given the previous and current appliance,
 * asks for a flow of map action results whose body emitCurrentMap builds with this producer passed
 * in. Cleaning-task availability from the robot state relay is bridged from Rx into a flow of
 * nullable task details. A companion helper checks map results by appliance id, so a result tagged
 * with another appliance becomes Loading instead.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult.CurrentPermanentMapUpdated
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult.GyroStateChanged
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult.Loading
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult.ObstaclesOnlyMapUpdated
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult.PixelizedMapChanged
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult.RecognizedObjectSelection
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult.RoomsOnlyMapUpdated
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.RobotStateManager.LocalCleaningTaskAvailability
import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/**
 * The four internal dependencies are visible across the module, including to emitCurrentMap, which
 * receives this producer. The appliance use case stays private and is reached only through
 * observeCurrentIotApplianceUseCase.
 */
class HomeCurrentMapObservationActionResultProducer(
    internal val robotStateManager: RobotStateManager,
    internal val currentMapsDataManager: CurrentMapsDataManager,
    internal val gyroMapActionsRxDispatcher: GyroMapActionsRxDispatcher,
    internal val observeRecognizedObjectPreferencesUseCase: ObserveRecognizedObjectPreferencesUseCase,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase
) {

    /** The selected appliance's availability, as the view model pairs it with the previous one. */
    fun observeCurrentIotApplianceUseCase(): Flow<AspiIotApplianceAvailability> = observeCurrentIotAppliance()

    /** The map results of the appliance now selected (`emitCurrentMap`). */
    fun observeCurrentMap(
        previousIotAppliance: AspiIotApplianceAvailability,
        iotAppliance: AspiIotApplianceAvailability
    ): Flow<HomeCurrentMapActionResult> = flow { emitCurrentMap(previousIotAppliance to iotAppliance, this@HomeCurrentMapObservationActionResultProducer) }

    /**
     * asFlow turns the relay into a cold flow that subscribes when collected and disposes when
     * collection stops, so each value the relay pushes becomes one emission.
     */
    fun observeCurrentCleaningTaskChanged(): Flow<LocalCleaningHistoryDetail?> =
        robotStateManager.cleaningTaskAvailabilityRelay.asFlow().map {
            // The when covers both availability cases, so an Unavailable task reads as null and
            // collectors need only a null check.
            when (it) {
                is LocalCleaningTaskAvailability.Unavailable -> null
                is LocalCleaningTaskAvailability.Available -> it.cleaningTask
            }
        }

    companion object {
        // A map result that belongs to another appliance than mapKey (the appliance the observation
        // was started for) is replaced by Loading.
        @JvmStatic
        fun ignoreStaleResult(
            producer: HomeCurrentMapObservationActionResultProducer,
            action: HomeCurrentMapActionResult,
            mapKey: String?
        ): HomeCurrentMapActionResult {
            // Only the five results that carry a currentMap have an appliance id.
            // RecognizedObjectSelection and Loading have none, so they always pass through
            // unchanged.
            val actionMapKey = when (action) {
                is CurrentPermanentMapUpdated -> action.currentMap.iotApplianceId
                is ObstaclesOnlyMapUpdated -> action.currentMap.iotApplianceId
                is PixelizedMapChanged -> action.currentMap.iotApplianceId
                is RoomsOnlyMapUpdated -> action.currentMap.iotApplianceId
                is GyroStateChanged -> action.currentMap.iotApplianceId
                is RecognizedObjectSelection, Loading -> null
            }
            // A null mapKey also counts as a mismatch. For example, a RoomsOnlyMapUpdated with id
            // "A" becomes Loading against mapKey "B" or null, but is returned as is when mapKey is
            // "A".
            return if (actionMapKey != null && actionMapKey != mapKey) {
                Loading
            } else {
                action
            }
        }
    }
}
