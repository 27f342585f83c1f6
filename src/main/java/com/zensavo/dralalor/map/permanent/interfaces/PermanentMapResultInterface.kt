/*
 * Callback contract through which permanent-map operations report back; every method has an empty
 * default body, so an implementer overrides only the results it needs and the rest are dropped
 * silently. Lookups deliver nullable values, where null can stand for no result, while map actions
 * deliver a Boolean outcome.
 */
package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

interface PermanentMapResultInterface {

    fun onMapGetGlobalMapResult(newGlobalMap: PermanentGlobalMap?) {}

    fun onMapInProgressExploreMapResult(inProgressGlobalMap: PermanentGlobalMap?) {}

    fun onMapUpdateMapActionResult(localMapInfo: LocalMapInfo?) {}

    fun onMapExploreActionResult(result: Boolean) {}

    fun onMapMergeActionResult(result: Boolean) {}

    fun onMapSplitActionResult(result: Boolean) {}

    fun onMapSaveMapResult(result: Boolean) {}

    fun onMapGetRobotPositionResult(robotPosition: LocalRobotPosition?) {}

    fun onMapGetRobotCleaningGridResult(cleaningGrid: PMCleaningGrid?) {}

    fun onMapGetAllMapsResult(maps: List<PermanentGlobalMap>?) {}

    fun onMapGetAllTemporaryMapResult(maps: List<PermanentGlobalMap>?) {}

    /**
     * Delete and room results carry the map id next to the outcome, so a listener can match each
     * result to the map it was requested for.
     */
    fun onMapDeleteMapResult(mapId: Long, result: Boolean) {}

    fun onMapAddAreaResult(isAreaAdded: Boolean) {}

    fun onMapUpdateRoomResult(isAreaUpdated: Boolean) {}

    fun onMapDeleteAreaResult(isAreaDeleted: Boolean) {}

    fun onMapGetRoomsResult(mapId: Long, rooms: List<Room>?) {}

    fun onMapGetCurrentMapIdResult(currentMapId: Long?) {}

    fun onResolveSuggestedNoGoZoneResult(isResolutionCompleted: Boolean) {}
}
