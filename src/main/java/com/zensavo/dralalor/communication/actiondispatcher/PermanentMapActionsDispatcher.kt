package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * Class for dispatching broadcast action orders to CommunicationService
 */
class PermanentMapActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    /**
     * Sends EXPLORE action order to CommunicationService
     */
    fun actionExplore() {
        // Sends with no extras; like every method here, it returns before the service acts, and
        // any outcome arrives through a separate receiver.
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.EXPLORE.key))
    }

    /**
     * Sends SAVE_MAP action order to CommunicationService
     */
    fun actionPMSaveMap(mapId: Long) {
        // mapId goes in as a Long extra, so the receiver must read it as a Long; reading it as an
        // Int would return the default instead.
        val intent = Intent(PermanentMapDictionary.Actions.SAVE_MAP.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends DELETE_MAP action order to CommunicationService
     */
    fun actionDeleteMap(mapId: Long) {
        val intent = Intent(PermanentMapDictionary.Actions.DELETE_MAP.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends CONFIRM_SUGGESTED_NO_GO_ZONE action order to CommunicationService
     */
    fun actionConfirmSuggestedNoGoZone(mapId: Long, confirmedZoneId: Int) {
        // The zone id is an Int extra under its own key, separate from the Long map id.
        val intent = Intent(PermanentMapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.CONFIRMED_ZONE_ID.key, confirmedZoneId)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends DECLINE_SUGGESTED_NO_GO_ZONE action order to CommunicationService
     */
    fun actionDeclineSuggestedNoGoZone(mapId: Long, declinedZonedId: Int) {
        // Uses DECLINED_ZONE_ID, a different key from the confirm order, so the two cannot be
        // confused by the receiver.
        val intent = Intent(PermanentMapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.DECLINED_ZONE_ID.key, declinedZonedId)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends ADD_ROOM action order to CommunicationService
     */
    fun actionAddRoom(mapId: Long, room: Room) {
        // Room is put as an extra, so it must be Parcelable or Serializable, and the receiver gets
        // its own copy, not this instance.
        val intent = Intent(PermanentMapDictionary.Actions.ADD_ROOM.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.ROOM_OBJECT.key, room)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends UPDATE_AREA action order to CommunicationService
     */
    fun actionUpdateRoom(mapId: Long, area: Room) {
        // Sent under the UPDATE_AREA action but with the same ROOM_OBJECT key as ADD_ROOM; only
        // the action tells the two apart.
        val intent = Intent(PermanentMapDictionary.Actions.UPDATE_AREA.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.ROOM_OBJECT.key, area)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends DELETE_AREA action order to CommunicationService
     */
    fun actionDeleteArea(mapId: Long, areaId: Int) {
        // The area id goes under the ROOM_ID key, so the receiver must read that key for this
        // action.
        val intent = Intent(PermanentMapDictionary.Actions.DELETE_AREA.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.ROOM_ID.key, areaId)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends GET CURRENT MAP ID action order to CommunicationService
     */
    fun actionGetCurrentMapId() {
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.GET_CURRENT_MAP_ID.key))
    }

    /**
     * Sends GET_ALL_MAPS action order to CommunicationService
     */
    fun actionGetAllMaps() {
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.GET_ALL_MAPS.key))
    }

    /**
     * Sends GET_ALL_TEMPORARY_MAPS action order to CommunicationService
     */
    fun actionGetAllTemporaryMaps() {
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.GET_ALL_TEMPORARY_MAPS.key))
    }

    /**
     * Sends START_LIVE_EXPLORE action order to CommunicationService
     */
    fun actionStartLiveExplore() {
        // Starts a continuous flow of updates; pair it with actionStopLiveExplore so the flow does
        // not keep running.
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.START_LIVE_EXPLORE.key))
    }

    /**
     * Sends STOP_LIVE_EXPLORE action order to CommunicationService
     */
    fun actionStopLiveExplore() {
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.STOP_LIVE_EXPLORE.key))
    }

    /**
     * Sends CHECK_ROBOT_POSITION action order to CommunicationService
     */
    fun actionCheckRobotPosition() {
        // Pair with actionDisableCheckRobotPosition so position checking stops when it is no
        // longer shown.
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.CHECK_ROBOT_POSITION.key))
    }

    /**
     * Sends STOP_CHECK_ROBOT_POSITION action order to CommunicationService
     */
    fun actionDisableCheckRobotPosition() {
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.STOP_CHECK_ROBOT_POSITION.key))
    }

    /**
     * Sends CHECK_ROBOT_CLEANING_GRID action order to CommunicationService
     */
    fun actionCheckRobotCleaningGrid() {
        // Pair with actionDisableCheckRobotCleaningGrid. actionGetLastRobotCleaningGrid asks for
        // the last grid instead of starting a check.
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.CHECK_ROBOT_CLEANING_GRID.key))
    }

    /**
     * Sends GET LAST ROBOT CLEANING GRID action order to CommunicationService
     */
    fun actionGetLastRobotCleaningGrid() {
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.GET_LAST_ROBOT_CLEANING_GRID.key))
    }

    /**
     * Sends STOP_CHECK_ROBOT_CLEANING_GRID action order to CommunicationService
     */
    fun actionDisableCheckRobotCleaningGrid() {
        sendBroadcast(context, Intent(PermanentMapDictionary.Actions.STOP_CHECK_ROBOT_CLEANING_GRID.key))
    }

    /**
     * Sends GET_GLOBAL_MAP action order to CommunicationService
     */
    fun actionGetGlobalMapFromId(mapId: Long) {
        val intent = Intent(PermanentMapDictionary.Actions.GET_GLOBAL_MAP.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends GET_ROOMS action order to CommunicationService
     */
    fun actionGetRoomsFromMapId(mapId: Long) {
        val intent = Intent(PermanentMapDictionary.Actions.GET_ROOMS.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends SPLIT_MAP action order to CommunicationService
     */
    fun actionSplitMapArea(mapId: Long, areaId: Int, startPoint: MapPoint, endPoint: MapPoint) {
        // Start and end points are MapPoint extras, so MapPoint must be parcelable or
        // serializable. Both points and the area id should refer to the given map.
        val intent = Intent(PermanentMapDictionary.Actions.SPLIT_MAP.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.SPLIT_AREA_ID.key, areaId)
            putExtra(PermanentMapDictionary.Arguments.SPLIT_POINT_START.key, startPoint)
            putExtra(PermanentMapDictionary.Arguments.SPLIT_POINT_END.key, endPoint)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends MERGE_MAP action order to CommunicationService
     */
    fun actionMergeMapArea(mapId: Long, areaId1: Int, areaId2: Int) {
        // The order of the two area ids is passed through as-is under separate keys; nothing here
        // checks that they differ.
        val intent = Intent(PermanentMapDictionary.Actions.MERGE_MAP.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.MERGE_AREA_ID_1.key, areaId1)
            putExtra(PermanentMapDictionary.Arguments.MERGE_AREA_ID_2.key, areaId2)
        }
        sendBroadcast(context, intent)
    }

    /**
     * Sends UPDATE_MAP action order to CommunicationService
     */
    fun actionUpdateFloorName(mapId: Long, floorName: String) {
        // Sent under UPDATE_MAP; the floor name is the only change carried, with no check for
        // empty input.
        val intent = Intent(PermanentMapDictionary.Actions.UPDATE_MAP.key).apply {
            putExtra(PermanentMapDictionary.Arguments.MAP_ID.key, mapId)
            putExtra(PermanentMapDictionary.Arguments.UPDATE_MAP_FLOOR_NAME.key, floorName)
        }
        sendBroadcast(context, intent)
    }
}
