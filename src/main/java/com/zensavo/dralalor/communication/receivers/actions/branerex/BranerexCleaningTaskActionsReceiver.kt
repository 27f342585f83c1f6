/*
 * Answers the GET_CLEANING_TASK local broadcast by reading the robot's current map through the
 * repository and chaining further Rx work through CleaningTaskCallbacks. The reply itself is sent
 * when a map-state update reaches onCurrentMapStateChanged through the owned MapResultReceiver. At
 * that point the shared cleaningHistoryDetail field is copied with the cleaned surface and sent
 * back, and if nothing has set it, the result sent is null. registerActions must run before any
 * map state can reach this object. unregister tears down both the Rx subscriptions and the map
 * receiver.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.results.MapResultReceiver
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository

import io.reactivex.Single

class BranerexCleaningTaskActionsReceiver(
    context: Context,
    val iotAppliance: AspiIotAppliance,
    private val mapsRepository: BranerexMapsRepository
) : AbsRxActionsReceiver(context), MapResultInterface {

    /**
     * Read and replaced on each saved-map state that has an available grid; if it is still null
     * then, the copy stays null.
     */
    var cleaningHistoryDetail: LocalCleaningHistoryDetail? = null

    /**
     * Passes this object as the MapResultInterface, so map results land in the callbacks below.
     */
    private val mapResultReceiver: MapResultReceiver = MapResultReceiver(context, this)

    /**
     * Only the cleaning task action is handled. The robot's current map is read, then the task
     * history, whose latest entry is mapped against the map's rooms.
     */
    override fun handleIntent(intentReceived: Intent) {
        if (intentReceived.action == CleaningTaskDictionary.Actions.GET_CLEANING_TASK.key) {
            // toObservable().toList() gathers the map stream into one Single list before flatMap,
            // and the subscription is kept so that unregister disposes it.
            addDisposable(mapsRepository.getCurrentMap(iotAppliance)
                .toObservable()
                .toList()
                .flatMap { CleaningTaskCallbacks(this, 0)(it) as Single<*> }
                .subscribe({ CleaningTaskCallbacks(this, 2)(it!!) }, { CleaningTaskCallbacks(this, 1)(it) }))
        }
    }

    override fun registerActions(receiver: BroadcastReceiver) {
        // Only GET_CLEANING_TASK is registered, and only with LocalBroadcastManager, so in-process
        // local broadcasts are the only trigger.
        receiver.let {
            val filter = IntentFilter()
            filter.addAction(CleaningTaskDictionary.Actions.GET_CLEANING_TASK.key)
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(it, filter)
        }

        mapResultReceiver.register()
    }

    /**
     * super.unregister disposes the Rx subscriptions before the map receiver stops.
     */
    override fun unregister() {
        super.unregister()
        mapResultReceiver.unregister()
    }

    /**
     * Visibility changes are ignored.
     */
    override fun onVisibilityChanged(visible: Boolean) {}

    /**
     * Valid wraps any history payload, including null, while Invalid carries none.
     */
    sealed class HistoryValidity {
        data class Valid(val historyData: Any?) : HistoryValidity()
        data object Invalid : HistoryValidity()
    }

    /**
     * This callback and the MapResultInterface callbacks after it are empty; only
     * current-map-state changes affect this receiver.
     */
    override fun onRoomsLoaded(rooms: ArrayList<RecognizedObject>?) {
        // Do nothing
    }

    override fun onItemStateChanged(id: Long, newState: Boolean) {
        // Do nothing
    }

    override fun onRoomLoaded(room: Room?) {
        // Do nothing
    }

    override fun onRoomSelected(room: Room?) {
        // Do nothing
    }

    override fun onPolygonMapLoaded(map: PolygonGlobalMap?) {
        // Do nothing
    }

    override fun onEnabledChanged(enabled: Boolean) {
        // Do nothing
    }

    override fun onMapIdReceived(mapId: Long?) {
        // Do nothing
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Do nothing
    }

    override fun onErrorVisibilityChanged(visible: Boolean) {
        // Do nothing
    }

    override fun onCleaningGridLoaded(cleaningGrid: LocalCleaningGrid?) {
        // Do nothing
    }

    override fun onMapInfoLoaded(mapInfo: LocalMapInfo?) {
        // Do nothing
    }

    override fun onRefreshChanged(isRefreshing: Boolean) {
        // Do nothing
    }

    override fun onProgressVisibilityChanged(isVisible: Boolean) {
        // Do nothing
    }

    override fun onFlagChanged(flag: Boolean) {
        // Do nothing
    }

    override fun onCurrentMapStateChanged(currentMapState: CurrentMapState?) {
        // Only a saved map with an available cleaning grid sends a result. Every other state,
        // including null, is ignored, and the request gets no answer from here.
        when (currentMapState) {
            is CurrentMapState.Available.Unsaved -> {}

            is CurrentMapState.Available.Saved ->
                when (currentMapState.cleaningGridAvailability) {
                    is LocalCleaningGridAvailability.Available ->
                        with((currentMapState.cleaningGridAvailability as LocalCleaningGridAvailability.Available).cleaningGrid) {
                            // Example: cellSize 50 and 400 cleaned cells give 50 * 400 / 1000 = 20
                            // for cleaningAreaSurfaceInSquareMeter.
                            cleaningHistoryDetail = cleaningHistoryDetail?.copy(
                                // The grid's surface as the home screen counts it: cell size times cleaned cells / 1000.
                                cleaningAreaSurfaceInSquareMeter = cellSize * alreadyCleaned.size / 1000
                            )

                            // Sent even when cleaningHistoryDetail is null, under the
                            // GET_CLEANING_TASK result key.
                            sendResult(
                                cleaningHistoryDetail,
                                CleaningTaskDictionary.Results.GET_CLEANING_TASK.key
                            )
                        }
                    is LocalCleaningGridAvailability.Unavailable -> {}
                }
            is CurrentMapState.Available.NoMap -> {}
            is CurrentMapState.Available.Error -> {}
            is CurrentMapState.WaitingNew -> {}
            is CurrentMapState.Unavailable -> {}
            null -> {}
        }
    }
}
