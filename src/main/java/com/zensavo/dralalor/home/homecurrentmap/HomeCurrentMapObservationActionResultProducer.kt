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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class HomeCurrentMapObservationActionResultProducer(
    private val robotStateDataSource: RobotStateManager,
    private val currentMapsDataSource: CurrentMapsDataManager,
    private val gyroMapActionsRxDispatcher: GyroMapActionsRxDispatcher,
    private val observeRecognizedObjectPreferences: ObserveRecognizedObjectPreferencesUseCase,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase
) {

    /**
     * Maps task availability to a nullable detail: Unavailable emits null, Available emits its
     * cleaning task.
     */
    fun observeCurrentCleaningTaskChanged(): Flow<LocalCleaningHistoryDetail?> =
        robotStateDataSource.getCurrentCleaningHistoryDetail().map {
            when (it) {
                is LocalCleaningTaskAvailability.Unavailable -> null
                is LocalCleaningTaskAvailability.Available -> it.cleaningTask
            }
        }

    /**
     * Emits null whenever the produced map's id differs from selectedMapKey, so collectors must
     * accept null results.
     */
    private fun gyroMapFlow(
        robotShapeResourceProvider: RobotShapeResourcesProvider,
        selectedMapKey: String
    ): Flow<HomeCurrentMapActionResult?> = combine(
        currentMapsDataSource.observe(),
        observeRecognizedObjectPreferences.execute(),
        observeCurrentIotAppliance.execute()
    ) { currentMap, displayedRecognizedObjects, iotAppliance ->
        CurrentGyroMapAndShowRecognizedObject(
            currentMap,
            displayedRecognizedObjects,
            robotShapeResourceProvider.getRelativePositionToCenterResource(iotAppliance.applianceCode)
        )
    }
        .filterNot { it.currentGyroMap.roomsOnlyMap == null && it.currentGyroMap.obstaclesOnlyMap == null }
        .map { (currentGyroMap, displayedRecognizedObjects, relativeToCenterOffset) ->
            when {
                // Permanent map wins over the temporary maps; the upstream filterNot guarantees at
                // least one of roomsOnlyMap or obstaclesOnlyMap is non-null, which is what makes
                // the !! in the later branches hold.
                currentGyroMap.hasPermanentMapDisplayableStatus() -> currentGyroMap
                    .getCurrentPermanentMap()
                    .mapViewModel(
                        robotShapeResourceProvider.getRobotShape(),
                        relativeToCenterOffset,
                        displayedRecognizedObjects
                    )
                    .takeIf { selectedMapKey == null || it.mapId == selectedMapKey }
                    ?.let {
                        if (currentGyroMap.isCurrentTaskOnGoing()) {
                            // During a task, a fully synced map with an uneditable zone is still
                            // shown pixelized with the partial-map status instead of as a live
                            // permanent map.
                            if (it.syncStatus == MapSyncStatus.fully && it.hasUnEditableZone) {
                                PixelizedMapChanged(it, SyncStatusModel(SyncMapCommonDisplayable.PARTIAL_MAP))
                            } else {
                                CurrentPermanentMapUpdated(it, SyncStatusModel(SyncMapDuringTaskDisplayable))
                            }
                        } else {
                            // Outside an ongoing task the permanent map is always shown pixelized
                            // with the common sync status.
                            PixelizedMapChanged(it, SyncStatusModel(SyncMapCommonDisplayable.COMMON))
                        }
                    }
                // Rooms-only takes precedence over obstacles-only when both are present and the
                // permanent map is not displayable.
                currentGyroMap.hasRoomOnlyTemporaryMapDisplayableStatus() -> currentGyroMap
                    .roomsOnlyMap!!
                    .mapViewModel(
                        robotShapeResourceProvider.getRobotShape(),
                        relativeToCenterOffset,
                        displayedRecognizedObjects
                    )
                    .takeIf { selectedMapKey == null || it.mapId == selectedMapKey }
                    ?.let {
                        // Temporary rooms-only map always carries the during-task sync status.
                        RoomsOnlyMapUpdated(
                            it,
                            SyncStatusModel(SyncMapDuringTaskDisplayable)
                        )
                    }
                else -> currentGyroMap
                    .obstaclesOnlyMap!!
                    .mapViewModel(
                        robotShapeResourceProvider.getRobotShape(),
                        relativeToCenterOffset,
                        displayedRecognizedObjects
                    )
                    .takeIf { selectedMapKey == null || it.mapId == selectedMapKey }
                    ?.let {
                        ObstaclesOnlyMapUpdated(
                            it,
                            SyncStatusModel(SyncMapDuringTaskDisplayable)
                        )
                    }
            }
        }

    fun observeCurrentGyroMap(robotShapeResourcesProvider: RobotShapeResourcesProvider): Flow<HomeCurrentMapActionResult?> =
        robotStateDataSource.getRobotStatusAvailability()
            .filterIsInstance<LocalRobotStatusAvailability.Available>()
            .map { it.robotStatus.mapKey }
            .flatMapLatest {
                // Only Available robot statuses reach here; Unavailable emissions are dropped and
                // the last map pipeline keeps running.
                gyroMapFlow(
                    robotShapeResourcesProvider,
                    it
                )
            }

    /**
     * Snapshot of one combine emission; destructured by position in the map step, so field order
     * matters.
     */
    private data class CurrentGyroMapAndShowRecognizedObject(
        val currentGyroMap: CurrentPermanentMap,
        val currentDisplayedRecognizedObject: RecognizedObjectPreferences,
        val relativeToCenterOffset: Int
    )

    companion object {
        // A map result that belongs to another map than mapKey is replaced by Loading.
        @JvmStatic
        fun ignoreStaleResult(
            producer: HomeCurrentMapObservationActionResultProducer,
            action: HomeCurrentMapActionResult,
            mapKey: String?
        ): HomeCurrentMapActionResult {
            // Exhaustive when: adding a new action result type fails compilation here until its
            // map key is handled.
            val actionMapKey = when (action) {
                is CurrentPermanentMapUpdated -> action.currentMap.mapId
                is ObstaclesOnlyMapUpdated -> action.currentMap.mapId
                is PixelizedMapChanged -> action.currentMap.mapId
                is RoomsOnlyMapUpdated -> action.currentMap.mapId
                is GyroStateChanged -> action.currentMap.mapId
                is RecognizedObjectSelection, Loading -> null
            }
            // Results without a map id (RecognizedObjectSelection, Loading) always pass through; a
            // null mapKey turns every map-bearing result into Loading.
            return if (actionMapKey != null && actionMapKey != mapKey) {
                Loading
            } else {
                // Matching or absent map keys keep the action unchanged.
                action
            }
        }
    }
}
