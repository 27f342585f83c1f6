/*
 * Turns the local broadcasts that answer map requests into calls on a MapResultInterface. These
 * cover the temporary and current map, saving, deleting, splitting, merging and exploring maps,
 * rooms and areas, suggested maps and no-go zones, map use and recognized objects.
 * registerReceiver subscribes through LocalBroadcastManager for fifteen result actions, and
 * onReceive has a branch for each. Each branch reads the payload stored under the action's own
 * key, or under the map-id argument, and calls one callback method. Unlike the other result
 * receivers, the callback here is non-null and fixed at construction, so every matching broadcast
 * is delivered.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * The callback is a non-null val: each matched action always produces exactly one call on it.
 */
class MapResultReceiver(context: Context, val mapResultInterface: MapResultInterface) :
    AbsResultsReceiver(context) {
    override fun onReceive(intentReceived: Intent) {
        when {
            intentReceived.action == MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key -> {
                // onPolygonMapLoaded is called in both branches. A missing extra is reported as an
                // explicit null, so the callback can clear a shown map.
                if (intentReceived.hasExtra(MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key)) {
                    val localPolygonMap = intentReceived.getParcelableExtra<PolygonGlobalMap>(
                        MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key
                    )
                    mapResultInterface.onPolygonMapLoaded(localPolygonMap)
                } else {
                    mapResultInterface.onPolygonMapLoaded(null)
                }
            }
            // Boolean results such as this save flag fall back to false when the extra is missing,
            // so a missing payload looks the same as an explicit false.
            intentReceived.action == MapDictionary.Results.SAVE_MAP.key -> {
                mapResultInterface.onVisibilityChanged(
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.SAVE_MAP.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.DELETE_MAP.key -> {
                // The map id comes from the MAP_ID argument key, not the action key. A missing id
                // arrives as -1L together with the success flag.
                mapResultInterface.onItemStateChanged(
                    intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1L),
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.DELETE_MAP.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.DECLINE_SUGGESTED_MAP.key -> {
                mapResultInterface.onFlagChanged(
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.DECLINE_SUGGESTED_MAP.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key -> {
                mapResultInterface.onProgressVisibilityChanged(
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.ADD_AREA.key -> {
                // Parcelable room results yield null when the extra is absent. The two room
                // actions go to different callbacks: onRoomSelected for an added area,
                // onRoomLoaded for an updated room.
                val room = if (intentReceived.hasExtra(MapDictionary.Results.ADD_AREA.key))
                    intentReceived.getParcelableExtra<Room>(
                        MapDictionary.Results.ADD_AREA.key
                    )
                else null
                mapResultInterface.onRoomSelected(room)
            }
            intentReceived.action == MapDictionary.Results.UPDATE_ROOM.key -> {
                val room = if (intentReceived.hasExtra(MapDictionary.Results.UPDATE_ROOM.key))
                    intentReceived.getParcelableExtra<Room>(
                        MapDictionary.Results.UPDATE_ROOM.key
                    )
                else null
                mapResultInterface.onRoomLoaded(room)
            }
            // Room deletion reports only a boolean under the action key. No room id is read.
            intentReceived.action == MapDictionary.Results.DELETE_ROOM.key -> {
                mapResultInterface.onRefreshChanged(
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.DELETE_ROOM.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.GET_CURRENT_MAP_STATE.key -> {
                // The current map state is passed through as a CurrentMapState, or as null when
                // absent.
                val localCurrentMapState = if (intentReceived.hasExtra(MapDictionary.Results.GET_CURRENT_MAP_STATE.key)) intentReceived.getParcelableExtra<CurrentMapState>(
                    MapDictionary.Results.GET_CURRENT_MAP_STATE.key
                ) else null
                mapResultInterface.onCurrentMapStateChanged(localCurrentMapState)
            }
            // Split, merge and explore each forward only their boolean flag, each to its own
            // callback.
            intentReceived.action == MapDictionary.Results.SPLIT_MAP.key -> {
                mapResultInterface.onErrorVisibilityChanged(
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.SPLIT_MAP.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.MERGE_MAP.key -> {
                mapResultInterface.onEnabledChanged(
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.MERGE_MAP.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.EXPLORE_MAP.key -> {
                mapResultInterface.onLoadingChanged(
                    intentReceived.getBooleanExtra(
                        MapDictionary.Results.EXPLORE_MAP.key,
                        false
                    )
                )
            }
            intentReceived.action == MapDictionary.Results.UPDATE_MAP.key -> {
                // Updated map info is passed through as a LocalMapInfo, or as null when absent.
                val localMapInfo = if (intentReceived.hasExtra(MapDictionary.Results.UPDATE_MAP.key)) intentReceived.getParcelableExtra<LocalMapInfo>(
                    MapDictionary.Results.UPDATE_MAP.key
                ) else null
                mapResultInterface.onMapInfoLoaded(localMapInfo)
            }
            intentReceived.action == MapDictionary.Results.USE_MAP.key -> {
                // A missing extra gives null instead of the -1L fallback, so onMapIdReceived can
                // tell "no id sent" apart from a numeric id.
                val mapId = if (intentReceived.hasExtra(MapDictionary.Results.USE_MAP.key)) intentReceived.getLongExtra(
                    MapDictionary.Results.USE_MAP.key,
                    -1L
                ) else null
                mapResultInterface.onMapIdReceived(mapId)
            }
            intentReceived.action == MapDictionary.Results.GET_RECOGNIZED_OBJECTS.key -> {
                // The recognized-object list is passed to onRoomsLoaded as RecognizedObject items.
                // A missing extra gives null, not an empty list.
                val rooms = if (intentReceived.hasExtra(MapDictionary.Results.GET_RECOGNIZED_OBJECTS.key)) intentReceived.getParcelableArrayListExtra<RecognizedObject>(
                    MapDictionary.Results.GET_RECOGNIZED_OBJECTS.key
                )
                else null
                mapResultInterface.onRoomsLoaded(rooms)
            }
        }
    }

    /**
     * The filter order differs from the branch order in onReceive. The order does not matter, but
     * each handled action must appear here; both lists currently hold the same fifteen actions.
     */
    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(MapDictionary.Results.SAVE_MAP.key)
        filter.addAction(MapDictionary.Results.DELETE_MAP.key)
        filter.addAction(MapDictionary.Results.DECLINE_SUGGESTED_MAP.key)
        filter.addAction(MapDictionary.Results.ADD_AREA.key)
        filter.addAction(MapDictionary.Results.UPDATE_ROOM.key)
        filter.addAction(MapDictionary.Results.DELETE_ROOM.key)
        filter.addAction(MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key)
        filter.addAction(MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key)
        filter.addAction(MapDictionary.Results.GET_CURRENT_MAP_STATE.key)
        filter.addAction(MapDictionary.Results.SPLIT_MAP.key)
        filter.addAction(MapDictionary.Results.MERGE_MAP.key)
        filter.addAction(MapDictionary.Results.EXPLORE_MAP.key)
        filter.addAction(MapDictionary.Results.UPDATE_MAP.key)
        filter.addAction(MapDictionary.Results.USE_MAP.key)
        filter.addAction(MapDictionary.Results.GET_RECOGNIZED_OBJECTS.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
