/*
 * Decodes the results of permanent-map requests that arrive as local broadcasts and forwards each
 * one to a non-null listener fixed at construction. The register step collects eighteen result
 * actions in three groups (map edits, map queries and map actions) into one filter.
 * handleIntentReceived walks an if/else chain on the action and reads the payload from an extra
 * keyed by the same action string. Query results yield a Parcelable, a Parcelable list, a map id
 * or null when the extra is missing. Edit and action results yield a Boolean that falls back to
 * false, so an absent extra reports failure. Actions outside the chain are ignored.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

/**
 * <p> Receiver that handles results about the permanent map.
 */
class PermanentMapResultReceiver(
    context: Context,
    private val permanentMapResultInterface: PermanentMapResultInterface
) : AbsResultsReceiver(context) {

    //---------------------------------------------------------------------------------------------
    //region Methods | Registers

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        // Every action added below has a branch in handleIntentReceived. An action added here
        // without one would be received and then dropped.
        val intentFilter = IntentFilter()
        // Map module action code
        intentFilter.addAction(PermanentMapDictionary.Results.SAVE_MAP.key)
        intentFilter.addAction(PermanentMapDictionary.Results.DELETE_MAP.key)
        intentFilter.addAction(PermanentMapDictionary.Results.ADD_AREA.key)
        intentFilter.addAction(PermanentMapDictionary.Results.UPDATE_ROOM.key)
        intentFilter.addAction(PermanentMapDictionary.Results.DELETE_ROOM.key)
        intentFilter.addAction(PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key)

        // Get map module results code
        intentFilter.addAction(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID.key)
        intentFilter.addAction(PermanentMapDictionary.Results.GET_ROBOT_POSITION.key)
        intentFilter.addAction(PermanentMapDictionary.Results.GET_ALL_MAPS.key)
        intentFilter.addAction(PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS.key)
        intentFilter.addAction(PermanentMapDictionary.Results.GET_GLOBAL_MAP.key)
        intentFilter.addAction(PermanentMapDictionary.Results.GET_IN_PROGRESS_GLOBAL_MAP.key)
        intentFilter.addAction(PermanentMapDictionary.Results.GET_ROOMS.key)
        intentFilter.addAction(PermanentMapDictionary.Results.GET_CLEANING_GRID.key)

        // Action map module code
        intentFilter.addAction(PermanentMapDictionary.Results.SPLIT_MAP.key)
        intentFilter.addAction(PermanentMapDictionary.Results.MERGE_MAP.key)
        intentFilter.addAction(PermanentMapDictionary.Results.EXPLORE_MAP.key)
        intentFilter.addAction(PermanentMapDictionary.Results.UPDATE_MAP.key)


        // Registration goes through LocalBroadcastManager, so only broadcasts sent within this app
        // process with one of the actions above are delivered.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)

    }

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Methods | Handlers

    public override fun handleIntentReceived(intentReceived: Intent) {
        // Because the listener is non-null, no null check comes before the branches, unlike in the
        // history and remote receivers.
        if (intentReceived.action == PermanentMapDictionary.Results.GET_CURRENT_MAP_ID.key) {

            // Get map module results code
            var mapId: Long? = null
            // mapId stays null when the extra is absent. When it is present, getLongExtra returns
            // -1 only if the value is not a Long, so a result carrying 42L reaches the listener as
            // 42.
            if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID.key)) {
                mapId = intentReceived.getLongExtra(PermanentMapDictionary.Results.GET_CURRENT_MAP_ID.key, -1)
            }
            permanentMapResultInterface.onMapGetCurrentMapIdResult(mapId)

        } else if (intentReceived.action == PermanentMapDictionary.Results.GET_ALL_MAPS.key) {

            // An absent extra passes null to the listener, not an empty list.
            permanentMapResultInterface.onMapGetAllMapsResult(
                if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_ALL_MAPS.key))
                    intentReceived.getParcelableArrayListExtra(PermanentMapDictionary.Results.GET_ALL_MAPS.key)
                else null
            )

        } else if (intentReceived.action == PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS.key) {

            // Temporary maps have their own action and callback but the same list handling, which
            // gives null when the extra is absent.
            permanentMapResultInterface.onMapGetAllTemporaryMapResult(
                if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS.key))
                    intentReceived.getParcelableArrayListExtra(PermanentMapDictionary.Results.GET_ALL_TEMPORARY_MAPS.key)
                else null
            )

        } else if (intentReceived.action == PermanentMapDictionary.Results.GET_ROBOT_POSITION.key) {

            // The Parcelable query results below follow the same pattern: null unless the extra is
            // present.
            var robotPosition: LocalRobotPosition? = null
            if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_ROBOT_POSITION.key)) {
                robotPosition = intentReceived.getParcelableExtra(PermanentMapDictionary.Results.GET_ROBOT_POSITION.key)
            }
            permanentMapResultInterface.onMapGetRobotPositionResult(robotPosition)

        } else if (intentReceived.action == PermanentMapDictionary.Results.GET_CLEANING_GRID.key) {

            var cleaningGrid: PMCleaningGrid? = null
            if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_CLEANING_GRID.key)) {
                cleaningGrid = intentReceived.getParcelableExtra(PermanentMapDictionary.Results.GET_CLEANING_GRID.key)
            }
            permanentMapResultInterface.onMapGetRobotCleaningGridResult(cleaningGrid)

        } else if (intentReceived.action == PermanentMapDictionary.Results.SAVE_MAP.key) {

            // A missing extra reads as false, so a SAVE_MAP broadcast with no payload is reported
            // as a failed save.
            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.SAVE_MAP.key, false)
            permanentMapResultInterface.onMapSaveMapResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.DELETE_MAP.key) {

            // The map id comes from the argument key MAP_ID, not the result key, and falls back to
            // -1 when absent. A delete result without it reaches the listener as (-1,
            // isSuccessful).
            val mapId = intentReceived.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1)
            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.DELETE_MAP.key, false)
            permanentMapResultInterface.onMapDeleteMapResult(mapId, isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key) {

            // Resolving a suggested no-go zone reports only success or failure, and false when the
            // extra is absent.
            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key, false)
            permanentMapResultInterface.onResolveSuggestedNoGoZoneResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.ADD_AREA.key) {

            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.ADD_AREA.key, false)
            permanentMapResultInterface.onMapAddAreaResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.UPDATE_ROOM.key) {

            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.UPDATE_ROOM.key, false)
            permanentMapResultInterface.onMapUpdateRoomResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.DELETE_ROOM.key) {

            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.DELETE_ROOM.key, false)
            // Room deletion results are routed to the listener's area-deletion callback with the
            // Boolean success flag.
            permanentMapResultInterface.onMapDeleteAreaResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.GET_GLOBAL_MAP.key) {

            // The finished global map and the in-progress one below use separate actions but the
            // same PermanentGlobalMap type, and each goes to its own callback.
            var globalMap: PermanentGlobalMap? = null
            if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_GLOBAL_MAP.key)) {
                globalMap = intentReceived.getParcelableExtra(PermanentMapDictionary.Results.GET_GLOBAL_MAP.key)
            }

            permanentMapResultInterface.onMapGetGlobalMapResult(globalMap)

        } else if (intentReceived.action == PermanentMapDictionary.Results.GET_IN_PROGRESS_GLOBAL_MAP.key) {

            var globalMap: PermanentGlobalMap? = null
            if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_IN_PROGRESS_GLOBAL_MAP.key)) {
                globalMap = intentReceived.getParcelableExtra(PermanentMapDictionary.Results.GET_IN_PROGRESS_GLOBAL_MAP.key)
            }

            permanentMapResultInterface.onMapInProgressExploreMapResult(globalMap)

        } else if (intentReceived.action == PermanentMapDictionary.Results.GET_ROOMS.key) {

            // As with DELETE_MAP, the id of the map the rooms belong to is read from the MAP_ID
            // argument, with -1 as the default. It is passed together with a room list that is
            // null when its extra is absent.
            val mapId = intentReceived.getLongExtra(PermanentMapDictionary.Arguments.MAP_ID.key, -1)
            permanentMapResultInterface.onMapGetRoomsResult(
                mapId,
                if (intentReceived.hasExtra(PermanentMapDictionary.Results.GET_ROOMS.key))
                    intentReceived.getParcelableArrayListExtra(PermanentMapDictionary.Results.GET_ROOMS.key)
                else null
            )

        } else if (intentReceived.action == PermanentMapDictionary.Results.SPLIT_MAP.key) {

            // The split, merge and explore results each report only a Boolean, which is false when
            // the extra is missing.
            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.SPLIT_MAP.key, false)
            permanentMapResultInterface.onMapSplitActionResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.MERGE_MAP.key) {

            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.MERGE_MAP.key, false)
            permanentMapResultInterface.onMapMergeActionResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.EXPLORE_MAP.key) {

            val isSuccessful = intentReceived.getBooleanExtra(PermanentMapDictionary.Results.EXPLORE_MAP.key, false)
            permanentMapResultInterface.onMapExploreActionResult(isSuccessful)

        } else if (intentReceived.action == PermanentMapDictionary.Results.UPDATE_MAP.key) {

            // UPDATE_MAP returns the resulting map info, not a Boolean. Null means that no
            // LocalMapInfo extra was attached.
            var newMap: LocalMapInfo? = null
            if (intentReceived.hasExtra(PermanentMapDictionary.Results.UPDATE_MAP.key)) {
                newMap = intentReceived.getParcelableExtra(PermanentMapDictionary.Results.UPDATE_MAP.key)
            }
            permanentMapResultInterface.onMapUpdateMapActionResult(newMap)

        }
    }

    //endregion
}
