/*
 * Turns a room add or an area update into an Android intent and sends it through the context of
 * the map actions dispatcher held by the Rx dispatcher. It is invoked with a Disposable, which it
 * ignores. Both branches put the map id and the room under the same extra keys, so the action
 * string is the only difference between them.
 */
package com.zensavo.dralalor.communication.rx

import android.content.Intent
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.disposables.Disposable

/**
 * On subscription, sends the add-room (kind 0) or update-area intent for the given map.
 */
class MapRoomActionFunction(val dispatcher: MapRxActionsDispatcher, val mapId: Long, val room: Room, val kind: Int) : Function1<Disposable, Unit> {
    /**
     * The Disposable is not read. Each call sends exactly one intent, so a second call sends the
     * request again.
     */
    override fun invoke(it: Disposable) {
        // Only kind 0 gives ADD_ROOM. Every other value, including negatives, gives UPDATE_AREA;
        // for example, kind 1 and kind 7 both send an update.
        when (kind) {
            0 -> {
                val mapActionsDispatcher = dispatcher.mapActionsDispatcher
                val intent = Intent(MapDictionary.Actions.ADD_ROOM.key)
                intent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
                intent.putExtra(MapDictionary.Arguments.ROOM_OBJECT.key, room)
                AbsActionsDipatcher.sendIntent(mapActionsDispatcher.context, intent)
            }
            else -> {
                val mapActionsDispatcher = dispatcher.mapActionsDispatcher
                val intent = Intent(MapDictionary.Actions.UPDATE_AREA.key)
                intent.putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
                intent.putExtra(MapDictionary.Arguments.ROOM_OBJECT.key, room)
                AbsActionsDipatcher.sendIntent(mapActionsDispatcher.context, intent)
            }
        }
    }
}
