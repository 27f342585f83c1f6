/*
 * Broadcast receiver that turns local map intents into calls on BranerexMapsRepository for the
 * held appliance. It reports each outcome through sendResult, via BranerexMapCallbacks,
 * BranerexMapResultCallback, BranerexDeclineMapCallback and MapIdErrorHandler. Every subscription
 * goes through the inherited addDisposable. start begins a long-lived observation of the maps
 * stream, and unregister stops the repository poller after the base class unregisters.
 * registerActions subscribes the given receiver to exactly the six actions handled in
 * handleIntent.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository
import com.zensavo.modcore.extension.rx.retryWithDelayObservable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BranerexMapActionsReceiver(context: Context,
                               protected val iotAppliance: AspiIotAppliance,
                               protected val mapsRepository: BranerexMapsRepository) : AbsRxActionsReceiver(context) {

    /**
     * Any other action is ignored. The ID extras default to -1 when absent, and that value is
     * passed to the repository unchanged.
     */
    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            // The three handlers cover a map value, an error, and completion without a value. The
            // last case goes to BranerexDeclineMapCallback with code 1.
            MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key -> {
                addDisposable(
                        mapsRepository.getCurrentMap(iotAppliance)
                                .subscribeBy(
                                        onSuccess = BranerexMapCallbacks(this, BranerexMapCallbacks.Companion.FireType.CURRENT_MAP),
                                        onError =  BranerexMapCallbacks(this, BranerexMapCallbacks.Companion.FireType.CURRENT_MAP_ERROR),
                                        onComplete =  BranerexDeclineMapCallback(this, 1)
                                )
                )
            }
            // A failure here reports the Unavailable state rather than null, so listeners always
            // get a map state. The fresh state is the maps stream's first one (the map infos are
            // no map state).
            MapDictionary.Actions.GET_FRESH_MAP.key -> {
                addDisposable(
                        mapsRepository.observeMaps(iotAppliance).firstOrError()
                                .subscribeBy(
                                        onSuccess = BranerexMapCallbacks(this, BranerexMapCallbacks.Companion.FireType.CURRENT_MAP_STATE),
                                        onError =  BranerexMapCallbacks(this, BranerexMapCallbacks.Companion.FireType.FETCH_ALL_MAPS_ERROR)
                                )
                )
            }
            MapDictionary.Actions.USE_MAP.key -> {
                // Completion of refreshMapsWithDelay reports through BranerexMapResultCallback
                // with code 2. A failure sends null under USE_MAP.
                val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1L)
                addDisposable(
                        mapsRepository.refreshMapsWithDelay(iotAppliance, mapId)
                                .subscribeBy(
                                        onComplete = BranerexMapResultCallback(mapId, this, 2),
                                        onError =  MapIdErrorHandler(mapId, this, MapIdErrorHandler.Companion.OnErrorAction.ON_USE_MAP_ERROR)
                                )
                )
            }
            MapDictionary.Actions.SAVE_MAP.key -> {
                // The MAP_ID extra is read into areaId and passed to deleteMapAfterDelay.
                // Completion reports code 0, and a failure sends false under SAVE_MAP.
                val areaId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1L)
                addDisposable(
                        mapsRepository.deleteMapAfterDelay(iotAppliance, areaId)
                                .subscribeBy(
                                        onComplete = BranerexMapResultCallback(areaId, this, 0),
                                        onError =  MapIdErrorHandler(areaId, this, MapIdErrorHandler.Companion.OnErrorAction.ON_SAVE_MAP_ERROR)
                                )
                )
            }
            MapDictionary.Actions.DELETE_MAP.key -> {
                // delayCompletion receives only the ID, not the appliance. Completion reports code
                // 1, and a failure sends false under DELETE_MAP.
                val mapId = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1L)
                addDisposable(
                        mapsRepository.delayCompletion(mapId)
                                .subscribeBy(
                                        onComplete = BranerexMapResultCallback(mapId, this, 1),
                                        onError =  MapIdErrorHandler(mapId, this, MapIdErrorHandler.Companion.OnErrorAction.ON_DELETE_MAP_ERROR)
                                )
                )
            }
            MapDictionary.Actions.DECLINE_SUGGESTED_MAP.key -> {
                // Completion reports through BranerexDeclineMapCallback with code 0, and a failure
                // sends false under DECLINE_SUGGESTED_MAP.
                addDisposable(
                        mapsRepository.updateMaps(iotAppliance)
                                .subscribeBy(
                                        onComplete = BranerexDeclineMapCallback(this, 0),
                                        onError = BranerexMapCallbacks(this, BranerexMapCallbacks.Companion.FireType.DECLINE_SUGGESTED_MAP_ERROR)
                                )
                )
            }
        }
    }

    /**
     * Map observation runs only between start and unregister.
     */
    override fun start() {
        super.start()
        // retryWithDelayObservable is given Int.MAX_VALUE, 5 and TimeUnit.SECONDS. Errors that get
        // past it are only logged with Timber, and each emitted state is sent under
        // GET_CURRENT_MAP_STATE by the ALL_MAPS callback.
        addDisposable(
                mapsRepository.observeMaps(iotAppliance)
                    .retryWithDelayObservable(Int.MAX_VALUE, 5, TimeUnit.SECONDS)
                    .subscribeBy(
                            onNext = BranerexMapCallbacks(this, BranerexMapCallbacks.Companion.FireType.ALL_MAPS),
                            onError = Timber::e
                    )
        )
    }

    /**
     * Stops the repository poller after the base class unregister.
     */
    override fun unregister() {
        super.unregister()
        mapsRepository.deactivatePoller()
    }

    override fun registerActions(receiver: BroadcastReceiver) {
        // This filter must list every action handled in handleIntent, because an action missing
        // here never reaches it through LocalBroadcastManager.
        IntentFilter().apply {
            addAction(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key)
            addAction(MapDictionary.Actions.GET_FRESH_MAP.key)
            addAction(MapDictionary.Actions.USE_MAP.key)
            addAction(MapDictionary.Actions.SAVE_MAP.key)
            addAction(MapDictionary.Actions.DELETE_MAP.key)
            addAction(MapDictionary.Actions.DECLINE_SUGGESTED_MAP.key)
        }.let { LocalBroadcastManager.getInstance(context).registerReceiver(receiver,it) }
    }

}
