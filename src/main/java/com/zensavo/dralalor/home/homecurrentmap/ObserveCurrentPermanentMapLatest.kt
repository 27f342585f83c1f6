package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import kotlinx.coroutines.flow.Flow

/**
 * Renders the saved [permanentMap] for one robot status and one list of recognized objects.
 */
internal class ObserveCurrentPermanentMapLatest(
    private val observationActionResultProducer: HomeCurrentMapObservationActionResultProducer,
    private val state: CurrentMapState,
    private val shapeProvider: RobotShapeResourcesProvider,
    private val permanentMap: PolygonGlobalMap
) {
    /**
     * Maps the current cleaning task updates into a [Flow] of [HomeCurrentMapViewModel.HomeCurrentMapActionResult].
     */
    operator fun invoke(zipped: Pair<RobotStateManager.LocalRobotStatusAvailability.Available, List<Any>>): Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult> {

        // The list holds the recognized objects at index 0 and their preferences at index 1, as
        // built by the caller, and is passed on without being inspected here.
        val (localRobotStatusAvailable, recognizedObjects) = zipped

        // A new flow is built on each call, so the caller's flatMapLatest restarts the
        // cleaning-task observation whenever the status or the recognized objects change.
        return observationActionResultProducer.observeCurrentCleaningTaskChanged()
            .mapCurrentPermanentMapStatus(
                state = state,
                shapeProvider = shapeProvider,
                producer = observationActionResultProducer,
                permanentMap = permanentMap,
                robotLocalStatus = localRobotStatusAvailable.robotStatus,
                recognizedObjects = recognizedObjects
            )
    }
}

/**
 * The saved map's result for each cleaning task of the robot ([PermanentMapUpdatedFlow]), with the
 * recognized objects whose type the user shows: [recognizedObjects] holds the objects, then the preferences.
 */
@Suppress("UNCHECKED_CAST")
private fun Flow<LocalCleaningHistoryDetail?>.mapCurrentPermanentMapStatus(
    state: CurrentMapState,
    shapeProvider: RobotShapeResourcesProvider,
    producer: HomeCurrentMapObservationActionResultProducer,
    permanentMap: PolygonGlobalMap,
    robotLocalStatus: LocalRobotStatus,
    recognizedObjects: List<Any>
): Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult> = PermanentMapUpdatedFlow(
    this,
    state,
    producer,
    robotLocalStatus,
    shapeProvider,
    permanentMap,
    SelectedRecognizedObjectsFilter()(
        recognizedObjects[0] as List<RecognizedObject>,
        recognizedObjects[1] as List<RecognizedObjectPreferenceItem>
    )
)
