/*
 * Builds one intent per map edit or query, keyed by MapDictionary actions, and hands each to the
 * inherited dispatchAction. Answers come back later through separate result actions, not as return
 * values. Every map-scoped call carries the map id as a Long, while room and area ids travel as
 * Ints.
 */
package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.common.model.MapPoint

class MapActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    fun deleteArea(roomId: Int, mapId: Long) {
        val actionIntent = Intent(MapDictionary.Actions.DELETE_AREA.key)
        actionIntent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
        // Extras are typed, so receivers must read MAP_ID as a Long and ROOM_ID as an Int, or they
        // get the default value.
        actionIntent.putExtra(MapDictionary.Arguments.ROOM_ID.key, roomId)

        dispatchAction(actionIntent)
    }

    fun declineSuggestedMap() {
        dispatchAction(Intent(MapDictionary.Actions.DECLINE_SUGGESTED_MAP.key))
    }

    /** Answered by the SAVE_MAP result. */
    fun saveMap(mapId: Long) {
        val actionIntent = Intent(MapDictionary.Actions.SAVE_MAP.key)
        actionIntent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)

        dispatchAction(actionIntent)
    }

    /** Answered by the DELETE_MAP result. */
    fun deleteMap(mapId: Long) {
        val actionIntent = Intent(MapDictionary.Actions.DELETE_MAP.key)
        actionIntent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)

        dispatchAction(actionIntent)
    }

    /** Answered by the SPLIT_MAP result. */
    fun splitMap(mapId: Long, roomId: Int, start: MapPoint, end: MapPoint) {
        val actionIntent = Intent(MapDictionary.Actions.SPLIT_MAP.key)
        actionIntent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
        // The room id goes under SPLIT_AREA_ID, so receivers read it as the area to split.
        actionIntent.putExtra(MapDictionary.Arguments.SPLIT_AREA_ID.key, roomId)
        // putExtra accepts a MapPoint only if MapPoint is Parcelable or Serializable.
        actionIntent.putExtra(MapDictionary.Arguments.SPLIT_POINT_START.key, start)
        actionIntent.putExtra(MapDictionary.Arguments.SPLIT_POINT_END.key, end)

        dispatchAction(actionIntent)
    }

    /** Answered by the MERGE_MAP result. */
    fun mergeMap(mapId: Long, firstRoomId: Int, secondRoomId: Int) {
        val actionIntent = Intent(MapDictionary.Actions.MERGE_MAP.key)
        actionIntent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
        actionIntent.putExtra(MapDictionary.Arguments.MERGE_AREA_ID_1.key, firstRoomId)
        actionIntent.putExtra(MapDictionary.Arguments.MERGE_AREA_ID_2.key, secondRoomId)

        dispatchAction(actionIntent)
    }

    /** Answered by the GET_CURRENT_MAP_STATE result. */
    fun getCurrentMapState() {
        // Sends the GET_CURRENT_TEMPORARY_MAP action key, with no extras.
        dispatchAction(Intent(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key))
    }
}
