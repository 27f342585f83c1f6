/*
 * Listens for local broadcasts that request map edits on a Tuya appliance and turns each intent's
 * extras into a call on TuyaMapsRepository. registerActions subscribes the broadcast receiver to
 * the map actions, and handleIntent dispatches each action to one private method. Each method
 * builds an Rx chain subscribed on the io scheduler and hands the Disposable to addDisposable. Its
 * outcome goes to a callback object, or straight to sendResult, together with a MapDictionary
 * result key. Adding or updating a room also waits for the current map state and reports the saved
 * map's last room.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import timber.log.Timber

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Most repository calls receive appliance, and deleteMap passes its assetId instead; within this
 * class rxActionsDispatcher is used only by addRoom and updateAreaCleaningDetail.
 */
class TuyaMapsEditionsActionsReceiver(
    context: Context,
    private val appliance: AspiIotAppliance,
    private val mapRepository: TuyaMapsRepository,
    val rxActionsDispatcher: MapRxActionsDispatcher,
) : AbsRxActionsReceiver(context) {

    /**
     * Missing id extras fall back to -1 and are passed on unchanged, while a missing room object
     * skips the action silently, sending no result at all.
     */
    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            MapDictionary.Actions.EXPLORE.key -> {
                exploreAllAreas()
            }
            MapDictionary.Actions.SAVE_MAP.key -> {
                syncMap()
            }
            MapDictionary.Actions.DELETE_MAP.key -> {
                val mapId =
                    intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
                deleteMap(mapId)
            }
            MapDictionary.Actions.DECLINE_SUGGESTED_MAP.key -> {
                dismissCurrentMap()
            }
            MapDictionary.Actions.ADD_ROOM.key -> {
                intentReceived.getParcelableExtra<Room>(MapDictionary.Arguments.ROOM_OBJECT.key)?.let {
                    addRoom(it)
                }
            }
            MapDictionary.Actions.UPDATE_AREA.key -> {
                intentReceived.getParcelableExtra<Room>(MapDictionary.Arguments.ROOM_OBJECT.key)?.let {
                    updateAreaCleaningDetail(it)
                }
            }
            MapDictionary.Actions.DELETE_AREA.key -> {
                val areaId =
                    intentReceived.getIntExtra(MapDictionary.Arguments.ROOM_ID.key, -1)
                deleteRoom(areaId)
            }

            MapDictionary.Actions.SPLIT_MAP.key -> {
                val mapId =
                    intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
                // SPLIT_MAP returns without any repository call or result when either split point
                // extra is absent; the area id still defaults to -1.
                val splitPointStart =
                    intentReceived.getParcelableExtra<MapPoint>(MapDictionary.Arguments.SPLIT_POINT_START.key)
                        ?: return
                val splitPointEnd =
                    intentReceived.getParcelableExtra<MapPoint>(MapDictionary.Arguments.SPLIT_POINT_END.key)
                        ?: return
                val areaId =
                    intentReceived.getIntExtra(MapDictionary.Arguments.SPLIT_AREA_ID.key, -1)
                splitMap(mapId, areaId, splitPointStart, splitPointEnd)
            }

            MapDictionary.Actions.MERGE_MAP.key -> {
                val mapId =
                    intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
                val areaId1 =
                    intentReceived.getIntExtra(MapDictionary.Arguments.MERGE_AREA_ID_1.key, -1)
                val areaId2 =
                    intentReceived.getIntExtra(MapDictionary.Arguments.MERGE_AREA_ID_2.key, -1)
                mergeMaps(mapId, areaId1, areaId2)
            }

            MapDictionary.Actions.UPDATE_MAP.key -> {
                val mapId =
                    intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
                // A missing name becomes the empty string and is still sent to renameMap.
                val mapName =
                    intentReceived.getStringExtra(MapDictionary.Arguments.UPDATE_MAP_NAME.key)
                        ?: ""
                updateMap(mapId, mapName)
            }
        }
    }

    /**
     * Both no-go-zone actions are added to the filter, but handleIntent has no branch for them, so
     * they arrive and are ignored. Registration goes through LocalBroadcastManager, so only
     * broadcasts sent inside the same app process reach this receiver.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(MapDictionary.Actions.EXPLORE.key)
        intentFilter.addAction(MapDictionary.Actions.SAVE_MAP.key)
        intentFilter.addAction(MapDictionary.Actions.DELETE_MAP.key)
        intentFilter.addAction(MapDictionary.Actions.DECLINE_SUGGESTED_MAP.key)
        intentFilter.addAction(MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key)
        intentFilter.addAction(MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key)
        intentFilter.addAction(MapDictionary.Actions.ADD_ROOM.key)
        intentFilter.addAction(MapDictionary.Actions.UPDATE_AREA.key)
        intentFilter.addAction(MapDictionary.Actions.DELETE_AREA.key)
        intentFilter.addAction(MapDictionary.Actions.SPLIT_MAP.key)
        intentFilter.addAction(MapDictionary.Actions.MERGE_MAP.key)
        intentFilter.addAction(MapDictionary.Actions.UPDATE_MAP.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    private fun exploreAllAreas() {
        val resultKey = MapDictionary.Results.EXPLORE_MAP
        // The call signals completion rather than a value, so onComplete fires the success
        // callback; both callbacks get the EXPLORE_MAP key and the integer 4.
        val disposable = mapRepository.syncMaps(appliance)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { TuyaMapEditionSuccessCallback(this, resultKey, 4).invoke() },
                onError = { MapErrorHandler(this, resultKey, 4).invoke(it) },
            )
        // Every action method hands its disposable to the base class through addDisposable in the
        // same way.
        addDisposable(disposable)
    }

    private fun syncMap() {
        val resultKey = MapDictionary.Results.SAVE_MAP

        // SAVE_MAP is answered after clearAllMaps completes; the success and error callbacks
        // receive different integers, 1 and 0.
        val disposable = mapRepository.clearAllMaps(appliance)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { TuyaMapEditionSuccessCallback(this, resultKey, 1).invoke() },
                onError = { MapErrorHandler(this, resultKey, 0).invoke(it) },
            )
        addDisposable(disposable)
    }
    private fun deleteMap(mapId: Long) {
        val resultKey = MapDictionary.Results.DELETE_MAP
        // Errors bypass MapErrorHandler and send false directly under DELETE_MAP, logging the map
        // id.
        val disposable = mapRepository.renameRoom(mapId, appliance.assetId)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { TuyaMapEditionSuccessCallback(this, resultKey, 0).invoke() },
                onError = {
                    Timber.e("Tuya # Delete Map # Issued Error $it though robotMapId=$mapId")
                    sendResult(false, resultKey.key)
                },
            )
        addDisposable(disposable)
    }

    private fun dismissCurrentMap() {
        val resultKey = MapDictionary.Results.DECLINE_SUGGESTED_MAP
        // The DECLINE_SUGGESTED_MAP success callback is triggered by completion of
        // observeCurrentMap, not by any emitted value.
        val disposable = mapRepository.observeCurrentMap()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { TuyaMapEditionSuccessCallback(this, resultKey, 2).invoke() },
                onError = { MapErrorHandler(this, resultKey, 3).invoke(it) },
            )
        addDisposable(disposable)
    }

    private fun addRoom(newRoom: Room) {
        val resultKey = MapDictionary.Results.ADD_AREA
        // After saveRoom emits, the chain waits for the dispatcher's current map state and maps it
        // to the saved map's last room. A non-saved state or an empty room list throws
        // ElementNotFoundException into onError; a Saved map with rooms A then B reports B. The
        // success handler gets that room and the error handler the Throwable, both alongside the
        // requested newRoom.
        val disposable = mapRepository.saveRoom(appliance, newRoom)
            .flatMap { rxActionsDispatcher.awaitCurrentMapState() }
            .map(::registeredRoom)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { RoomUpdateHandler(this, resultKey, newRoom, 3).invoke(it) },
                onError = { RoomUpdateHandler(newRoom, this, resultKey, 2).invoke(it) },
            )
        addDisposable(disposable)
    }

    private fun updateAreaCleaningDetail(newRoom: Room) {
        val resultKey = MapDictionary.Results.UPDATE_ROOM
        // This uses the same wait-and-pick chain as addRoom, so the reported room is the saved
        // map's last room, which need not be the room that was updated.
        val disposable = mapRepository.loadRoomMap(appliance, newRoom)
            .flatMap { rxActionsDispatcher.awaitCurrentMapState() }
            .map(::registeredRoom)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { RoomUpdateHandler(this, resultKey, newRoom, 1).invoke(it) },
                onError = { RoomUpdateHandler(newRoom, this, resultKey, 0).invoke(it) },
            )
        addDisposable(disposable)
    }

    private fun deleteRoom(areaId: Int) {
        val resultKey = MapDictionary.Results.DELETE_ROOM
        // areaId, which is -1 when the extra was missing, goes straight to fetchMapByIndex;
        // failures send false under DELETE_ROOM.
        val disposable = mapRepository.fetchMapByIndex(appliance, areaId)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { TuyaMapEditionSuccessCallback(this, resultKey, 3).invoke() },
                onError = {
                    Timber.e("Tuya # Delete Room # Issued Error $it though areaId=$areaId")
                    sendResult(false, resultKey.key)
                },
            )
        addDisposable(disposable)
    }

    private fun splitMap(mapId: Long, areaId: Int, splitPointStart: MapPoint, splitPointEnd: MapPoint) {
        val resultKey = MapDictionary.Results.SPLIT_MAP
        // Success is answered inline with true rather than through a callback object, while
        // failures go to MapErrorHandler with 5.
        val disposable = mapRepository.createVirtualWall(appliance, mapId, areaId, splitPointStart, splitPointEnd)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = {
                    Timber.i("Tuya # Split Room # Successfully split roomId=$areaId")
                    sendResult(true, resultKey.key)
                },
                onError = { MapErrorHandler(this, resultKey, 5).invoke(it) },
            )
        addDisposable(disposable)
    }

    private fun mergeMaps(mapId: Long, areaId1: Int, areaId2: Int) {
        val resultKey = MapDictionary.Results.MERGE_MAP
        // Both merged area ids are handed to TuyaMergeRoomsCallback on completion.
        val disposable = mapRepository.startCleaningRoom(appliance, mapId, areaId1, areaId2)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { TuyaMergeRoomsCallback(areaId1, areaId2, this, resultKey).invoke() },
                onError = { MapErrorHandler(this, resultKey, 1).invoke(it) },
            )
        addDisposable(disposable)
    }

    private fun updateMap(mapId: Long, mapName: String) {
        val resultKey = MapDictionary.Results.UPDATE_MAP
        // The new name and the map id reach RenameMapAction only after renameMap completes.
        val disposable = mapRepository.renameMap(appliance, mapId, mapName)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { RenameMapAction(mapName, this, resultKey, mapId).invoke() },
                onError = { MapErrorHandler(this, resultKey, 2).invoke(it) },
            )
        addDisposable(disposable)
    }

    // the room the robot registered last: the last room of the saved map
    private fun registeredRoom(mapState: CurrentMapState): Room =
        (mapState as? CurrentMapState.Available.Saved)?.currentPermanentMap?.rooms?.lastOrNull()
            ?: throw ElementNotFoundException("Registered room not found")
}
