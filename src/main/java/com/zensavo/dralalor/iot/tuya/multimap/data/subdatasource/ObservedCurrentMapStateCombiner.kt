/*
 * Serves as the combine function that the current map sub data source passes to combineLatest,
 * with a new instance for each polygon map it receives. On each emission it checks the latest
 * robot position and cleaning grid against that map, writes the inputs back into the sub data
 * source, and returns the saved map state.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

import io.reactivex.functions.BiFunction

/**
 * Combines the robot position and cleaning grid availabilities
 * into a saved [CurrentMapState] of [polygonMap], keeping each one
 * only when it belongs to that map, and stores the received
 * availabilities in [outer].
 */
class ObservedCurrentMapStateCombiner(
    private val outer: TuyaCurrentMapSubDataSource,
    private val polygonMap: PolygonGlobalMap
) : BiFunction<LocalRobotPositionAvailability, LocalCleaningGridAvailability, CurrentMapState> {

    /**
     * Compares map ids case by case: with polygonMap.mapId 4, a grid or position whose mapId is 3
     * becomes Unavailable, one with mapId 4 passes through, and an Unavailable input stays
     * Unavailable.
     */
    override fun apply(
        robotPosition: LocalRobotPositionAvailability,
        gridAvailability: LocalCleaningGridAvailability
    ): CurrentMapState {
        val updatedGridAvailability = when (gridAvailability) {
            LocalCleaningGridAvailability.Unavailable -> gridAvailability
            is LocalCleaningGridAvailability.Available ->
                if (gridAvailability.cleaningGrid.mapId == polygonMap.mapId) {
                    gridAvailability
                } else {
                    LocalCleaningGridAvailability.Unavailable
                }
        }
        val updatedPositionAvailability = when (robotPosition) {
            LocalRobotPositionAvailability.Unavailable -> robotPosition
            is LocalRobotPositionAvailability.Available ->
                if (robotPosition.robotPosition.mapId == polygonMap.mapId) {
                    robotPosition
                } else {
                    LocalRobotPositionAvailability.Unavailable
                }
        }

        // The sub data source receives the inputs as they arrived, not the values checked against
        // polygonMap, and each call overwrites both fields.
        outer.apply {
            this.robotPositionAvailability = robotPosition
            this.cleaningGridAvailability = gridAvailability
        }

        // The map itself is never rejected: every call returns a Saved state for polygonMap, even
        // when both availabilities ended up Unavailable.
        return CurrentMapState.Available.Saved(
            currentPermanentMap = polygonMap,
            cleaningGridAvailability = updatedGridAvailability,
            robotPositionAvailability = updatedPositionAvailability
        )
    }
}
