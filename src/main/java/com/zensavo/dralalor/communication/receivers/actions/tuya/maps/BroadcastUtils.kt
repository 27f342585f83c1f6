package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import android.content.Context
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

/**
 * The Tuya map receiver's results, broadcast under the keys the map result receivers read.
 */
object BroadcastUtils {

    /** The robot's current map state answers the current map request, its temporary map (explored, not saved) the temporary map's. */
    fun dispatchReceivedMap(context: Context, mapState: Any?) =
        publish(context, if (mapState is PolygonGlobalMap) MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key else MapDictionary.Results.GET_CURRENT_MAP_STATE.key, mapState)

    /** No active map: the robot has no map, which is not an error. */
    fun dispatchMapNotFound(context: Context) =
        publish(context, MapDictionary.Results.GET_CURRENT_MAP_STATE.key, CurrentMapState.Available.NoMap)

    /** The maps were cleared: the app waits for a new map. */
    fun dispatchOnRoomClean(context: Context) =
        publish(context, MapDictionary.Results.GET_CURRENT_MAP_STATE.key, CurrentMapState.WaitingNew)

    /** The objects the robot recognized (the repository's observeMaps), read by the current maps' result receiver. */
    fun dispatchOnPermanentMapReceived(context: Context, maps: Any?) =
        publish(context, MapDictionary.Results.GET_RECOGNIZED_OBJECTS.key, maps)

    private fun publish(context: Context, key: String, value: Any?) =
        object : AbsActionsReceiver(context) {}.publishResults(key, value)
}
