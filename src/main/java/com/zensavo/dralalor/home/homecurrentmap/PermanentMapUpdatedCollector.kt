/*
 * Turns each cleaning-history value from an upstream flow into one CurrentPermanentMapUpdated
 * result for the home map. The saved map state, robot status, shape resources, global map and
 * recognized objects are fixed at construction, so only the cleaning task changes between
 * emissions. Each emit turns the grid and robot-position availabilities into nullable values,
 * collects temporary-zone room ids, maps the robot mode to a position status and picks a
 * docking-station drawable. It then emits the combined result.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.coroutines.flow.FlowCollector

class PermanentMapUpdatedCollector(
    private val collector: FlowCollector<HomeCurrentMapViewModel.HomeCurrentMapActionResult.CurrentPermanentMapUpdated>,
    private val mapState: CurrentMapState,
    private val producer: HomeCurrentMapObservationActionResultProducer,
    private val robotStatus: LocalRobotStatus,
    private val shapeProvider: RobotShapeResourcesProvider,
    private val globalMap: PolygonGlobalMap,
    private val recognizedObjects: List<RecognizedObject>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value is accepted and means there is no current cleaning task, so the zone ids
        // are null too.
        val currentCleaningHistoryDetail = value as LocalCleaningHistoryDetail?
        val savedMapData = mapState as CurrentMapState.Available.Saved
        val cleaningGrid = when (val cleaningGridAvailability = savedMapData.cleaningGridAvailability) {
            is LocalCleaningGridAvailability.Available -> cleaningGridAvailability.cleaningGrid
            is LocalCleaningGridAvailability.Unavailable -> null
        }
        // Rooms of the current task cleaned as temporary zones, null when there are none
        val zoneRooms = when (val mapData = currentCleaningHistoryDetail?.mapData) {
            is LocalCleaningHistoryDetail.MapData.WithMapId -> mapData.roomTasks
                .map { it.room }
                .filter { listOf(RoomState.TEMPORARY_ZONE).contains(it.roomState) }
                .ifEmpty { null }
            is LocalCleaningHistoryDetail.MapData.WithGlobalMap,
            is LocalCleaningHistoryDetail.MapData.NoMapData,
            null -> null
        }
        // Copies the zone room ids into an ArrayList, so two zone rooms give a two-element list
        // and no zones give null rather than an empty list.
        val restrictedArea = zoneRooms?.map { it.roomId }?.let { ArrayList(it) }

        // Holds the robot position from the saved map, or null when it is unavailable, and is
        // passed on as robotPosition.
        val currentRobotStatus = when (val robotPositionAvailability = savedMapData.robotPositionAvailability) {
            is LocalRobotPositionAvailability.Available -> robotPositionAvailability.robotPosition
            is LocalRobotPositionAvailability.Unavailable -> null
        }
        // Docking is drawn as cleaning, and any mode not listed here falls through to a null
        // status.
        val robotPositionStatus = when (robotStatus.mode) {
            RobotStatusMode.CLEANING,
            RobotStatusMode.DOCKING -> MapRobotLiveComponent.RobotPositionStatus.CLEANING
            RobotStatusMode.STOPPED -> MapRobotLiveComponent.RobotPositionStatus.STOP
            RobotStatusMode.PAUSED -> MapRobotLiveComponent.RobotPositionStatus.PAUSE
            // A lifted robot is drawn the same way as a robot in error.
            RobotStatusMode.LIFTED,
            RobotStatusMode.ERROR -> MapRobotLiveComponent.RobotPositionStatus.ERROR
            else -> null
        }
        // Only a robot sitting in its dock gets the plugged-dock drawable; in every other case the
        // override is null.
        val dockingStationImageResource = if (robotStatus.chargingState.robotIsInItsDockingStation()) {
            shapeProvider.drawables.getDrawable("ic_plugged_dock_station")
        } else {
            null
        }
        // Exactly one result is emitted for each upstream value, so the output follows the
        // cleaning-history stream one to one.
        collector.emit(
            HomeCurrentMapViewModel.HomeCurrentMapActionResult.CurrentPermanentMapUpdated(
                cleaningTask = currentCleaningHistoryDetail,
                robotShapeResourcesProvider = shapeProvider,
                robotPositionStatus = robotPositionStatus,
                robotPosition = currentRobotStatus,
                cleaningGrid = cleaningGrid,
                currentMap = globalMap,
                dockingStationImageOverride = dockingStationImageResource,
                limitedZoneIds = restrictedArea,
                recognizedObjects = recognizedObjects
            )
        )
    }
}
