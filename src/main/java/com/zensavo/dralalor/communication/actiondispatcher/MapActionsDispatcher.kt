package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary

class MapActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    /**
     * The map id goes in as a Long and the room id as an Int, so the receiver must read them with
     * the matching getter types.
     */
    fun deleteArea(roomId: Int, mapId: Long) {
        val actionIntent = Intent(MapDictionary.Actions.DELETE_AREA.key)
        actionIntent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
        actionIntent.putExtra(MapDictionary.Arguments.ROOM_ID.key, roomId)

        dispatchAction(actionIntent)
    }

    fun declineSuggestedMap() {
        dispatchAction(Intent(MapDictionary.Actions.DECLINE_SUGGESTED_MAP.key))
    }

    /** Answered by the GET_CURRENT_MAP_STATE result. */
    fun getCurrentMapState() {
        dispatchAction(Intent(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key))
    }
}
