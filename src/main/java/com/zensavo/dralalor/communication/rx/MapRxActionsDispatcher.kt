package com.zensavo.dralalor.communication.rx

import android.content.Intent
import cc.branerex.robartsdk2.datatypes.CommandId
import com.zensavo.dralalor.communication.actiondispatcher.MapActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.MapEditionFunction
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Action
import kotlin.jvm.internal.Ref

class MapRxActionsDispatcher(val mapActionsDispatcher: MapActionsDispatcher, private val currentMapsDataManager: CurrentMapsDataManager) {

    // Registers a result listener for the given result type, unregisters it once it ends or is disposed, and runs the query on subscribe
    private inline fun <reified R : Any> waitingForResult(results: MapDictionary.Results, crossinline query: MapActionsDispatcher.() -> Unit): Single<R> {
        // Shared holder so the dispose action can remove the exact callback that subscribe
        // registered; it stays null if disposal happens before subscribe runs.
        val resultRef = Ref.ObjectRef<MapResultInterface>()
        // Ordering matters: doOnSubscribe runs before the create body, so the query is sent before
        // the listener is added; a result delivered synchronously inside the query would be
        // missed.
        return Single.create(ResultSubscriber(resultRef, results)).doOnDispose(DisposeAction(resultRef))
                .cast(R::class.java)
                .doOnSubscribe { query(mapActionsDispatcher) }
    }

    /**
     * The result arrives as a Boolean flag through onFlagChanged and is turned into completion or
     * error by MapResultHandler.
     */
    fun awaitDeclineSuggestedMap(): Completable =
            waitingForResult<Boolean>(MapDictionary.Results.DECLINE_SUGGESTED_MAP) {
                declineSuggestedMap()
            }.flatMapCompletable { success ->
                // a false flag is a failure
                if (success) Completable.complete() else Completable.error(Throwable("actionDeclineSuggestedMap Error"))
            }

    fun awaitCurrentMapState(): Single<CurrentMapState> =
            waitingForResult<CurrentMapState>(MapDictionary.Results.GET_CURRENT_MAP_STATE) {
                getCurrentMapState()
            }

    /** The temporary map the robot builds, from the same query as the current map state. */
    fun getCurrentTemporaryMap(): Single<PolygonGlobalMap> =
            waitingForResult<PolygonGlobalMap>(MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP) {
                getCurrentMapState()
            }

    /** Sends the action that [actionRunnable] dispatches and waits for its [actionResult] flag. */
    fun awaitMapActionWithResult(actionResult: MapDictionary.Results, actionRunnable: MapActionsDispatcher.() -> Unit): Single<Boolean> =
            waitingForResult<Boolean>(actionResult) { actionRunnable() }

    /** Makes [mapId] the map the robot uses; the result carries the id of the map in use. */
    fun useMap(mapId: Long): Single<Long> =
            waitingForResult<Long>(MapDictionary.Results.USE_MAP) {
                dispatchAction(Intent(MapDictionary.Actions.USE_MAP.key).putExtra(MapDictionary.Arguments.MAP_ID.key, mapId))
            }

    /** Renames the map (the UPDATE_MAP command [MapEditionFunction] sends); the result carries the map's info. */
    fun updateMapName(mapId: Long, mapName: String): Single<LocalMapInfo> =
            waitingForResult<LocalMapInfo>(MapDictionary.Results.UPDATE_MAP) {
                MapEditionFunction(this@MapRxActionsDispatcher, mapId, mapName)(null)
            }

    /** Whether the robot saved the map. */
    fun saveMap(mapId: Long): Single<Boolean> =
            waitingForResult<Boolean>(MapDictionary.Results.SAVE_MAP) {
                saveMap(mapId)
            }

    /** Whether the robot took the split of the room along the line from start to end. */
    fun splitMap(mapId: Long, roomId: Int, start: MapPoint, end: MapPoint): Single<Boolean> =
            waitingForResult<Boolean>(MapDictionary.Results.SPLIT_MAP) {
                splitMap(mapId, roomId, start, end)
            }

    /** Whether the robot took the merge of the two rooms. */
    fun mergeRooms(mapId: Long, firstRoomId: Int, secondRoomId: Int): Single<Boolean> =
            waitingForResult<Boolean>(MapDictionary.Results.MERGE_MAP) {
                mergeMap(mapId, firstRoomId, secondRoomId)
            }

    /** Adds [room] to the map; the result carries the room the robot registered. */
    fun addArea(mapId: Long, room: Room): Single<Room> =
            waitingForResult<Room>(MapDictionary.Results.ADD_AREA) {
                dispatchAction(Intent(MapDictionary.Actions.ADD_ROOM.key).putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
                        .putExtra(MapDictionary.Arguments.ROOM_OBJECT.key, room))
            }

    /** Updates the map's [room] (same id); the result carries the room the robot updated. */
    fun updateRoom(mapId: Long, room: Room): Single<Room> =
            waitingForResult<Room>(MapDictionary.Results.UPDATE_ROOM) {
                dispatchAction(Intent(MapDictionary.Actions.UPDATE_AREA.key).putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
                        .putExtra(MapDictionary.Arguments.ROOM_OBJECT.key, room))
            }

    /**
     * After a map edition: asks the current map state, and again (up to three times) while it is no available map.
     * No command is sent for the wait, so its command id holds none.
     */
    fun waitForValidMapIfNeeded(): Single<CommandId> =
            awaitCurrentMapState().map { state ->
                if (state !is CurrentMapState.Available) throw IllegalStateException("No valid map: $state")
                CommandId(null)
            }.retry(3)

    private inner class ResultSubscriber(
            private val resultRef: Ref.ObjectRef<MapResultInterface>,
            private val results: MapDictionary.Results
    ) : SingleOnSubscribe<Any> {

        override fun subscribe(emitter: SingleEmitter<Any>) {
            // A fresh callback per subscription, so each subscriber gets its own emitter and
            // listener entry.
            val callback = ResultCallback(results, emitter)
            currentMapsDataManager.listeners.add(callback)
            emitter.setCancellable { currentMapsDataManager.listeners.remove(callback) }
            resultRef.element = callback
        }
    }

    /**
     * Removes the callback on dispose; the emitter's cancellable also removes it after success or
     * error.
     */
    private inner class DisposeAction(private val resultRef: Ref.ObjectRef<MapResultInterface>) : Action {
        override fun run() {
            val resultCallback = resultRef.element
            // Null when the Single was disposed before its create body ran, so there is nothing to
            // unregister.
            if (resultCallback != null) {
                currentMapsDataManager.listeners.remove(resultCallback)
            }
        }
    }

    private class ResultCallback(
            private val results : MapDictionary.Results,
            private val emitter: SingleEmitter<Any>
    ) : MapResultInterface {

        override fun onRoomSelected(room: Room?) {
            dispatchResult(MapDictionary.Results.ADD_AREA, room)
        }

        override fun onCurrentMapStateChanged(mapState: CurrentMapState?) {
            dispatchResult(MapDictionary.Results.GET_CURRENT_MAP_STATE, mapState)
        }

        private fun dispatchResult(result: MapDictionary.Results, value: Any?) {
            // Every callback receives every listener event; only the one matching the awaited
            // result type completes the Single, the rest are ignored.
            if(results != result) return

            // A null payload is treated as a failure for that result type; the IfActive helpers
            // make later or repeated events no-ops once the Single has finished or been disposed.
            if (value == null)
                emitter.errorSingleIfActive(Exception("PermanentMapResultError With type $result"))
            else
                emitter.successSingleIfActive(value)
        }

        /**
         * Cleaning grid and room list events map to no result type and never complete a Single.
         */
        override fun onCleaningGridLoaded(cleaningGrid: LocalCleaningGrid?) {

        }

        override fun onLoadingChanged(isLoading: Boolean) {
            dispatchResult(MapDictionary.Results.EXPLORE_MAP, isLoading)
        }

        override fun onMapIdReceived(mapId: Long?) {
            dispatchResult(MapDictionary.Results.USE_MAP, mapId)
        }

        override fun onMapInfoLoaded(map: LocalMapInfo?) {
            dispatchResult(MapDictionary.Results.UPDATE_MAP, map)
        }

        override fun onProgressVisibilityChanged(isVisible: Boolean) {
            dispatchResult(MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE, isVisible)
        }

        override fun onRefreshChanged(isRefreshing: Boolean) {
            dispatchResult(MapDictionary.Results.DELETE_ROOM, isRefreshing)
        }

        override fun onRoomLoaded(room: Room?) {
            dispatchResult(MapDictionary.Results.UPDATE_ROOM, room)
        }

        override fun onEnabledChanged(isEnabled: Boolean) {
            dispatchResult(MapDictionary.Results.MERGE_MAP, isEnabled)
        }

        override fun onErrorVisibilityChanged(isVisible: Boolean) {
            dispatchResult(MapDictionary.Results.SPLIT_MAP, isVisible)
        }

        override fun onRoomsLoaded(rooms: ArrayList<RecognizedObject>?) {
            // nothing
        }

        override fun onFlagChanged(flag: Boolean) {
            dispatchResult(MapDictionary.Results.DECLINE_SUGGESTED_MAP, flag)
        }

        override fun onVisibilityChanged(isVisible: Boolean) {
            dispatchResult(MapDictionary.Results.SAVE_MAP , isVisible)
        }

        override fun onPolygonMapLoaded(map: PolygonGlobalMap?) {
            dispatchResult(MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP, map)
        }

        /**
         * The item id is dropped; only the checked state is emitted for DELETE_MAP.
         */
        override fun onItemStateChanged(itemId: Long, isChecked: Boolean) {
            dispatchResult(MapDictionary.Results.DELETE_MAP, isChecked)
        }
    }
}
