/*
 * Connects local broadcasts to the Tuya maps repository. It listens for three map actions, answers
 * each by subscribing to a repository stream and broadcasting the results through BroadcastUtils.
 * Every subscription is kept through addDisposable so teardown can release it. start opens a
 * lasting room-change stream, adds a maps stream only when permanent is set, and then calls
 * clearMap for the appliance id. onDestroy releases the repository first and runs the base
 * teardown only after that finishes.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.utils.retryObservable

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class TuyaMapsActionsReceiver(
    context: Context,
    private val iotApplianceId: String,
    private val permanent: Boolean,
    private val tuyaMapsRepository: TuyaMapsRepository
) : AbsRxActionsReceiver(context) {

    override fun registerReceiver(receiver: BroadcastReceiver) {
        IntentFilter().apply {
            addAction(MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key)
            addAction(MapDictionary.Actions.GET_FRESH_MAP.key)
            addAction(MapDictionary.Actions.USE_MAP.key)
            // Registering with LocalBroadcastManager means only broadcasts sent through the local
            // manager in this process reach the receiver, not system-wide broadcasts.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, this)
        }
    }

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            MapDictionary.Actions.GET_CURRENT_TEMPORARY_MAP.key -> {
                // A found map is broadcast. If the stream completes with no value, map-not-found
                // is broadcast instead. Errors are only logged, so the sender of the action gets
                // no reply.
                addDisposable(tuyaMapsRepository.getActiveMap().subscribeBy(onError = { throwable ->
                    Timber.e(throwable)
                }, onComplete = {
                    BroadcastUtils.dispatchMapNotFound(context)
                }) { room ->
                    BroadcastUtils.dispatchReceivedMap(context, room)
                })
            }

            MapDictionary.Actions.GET_FRESH_MAP.key -> {
                // skip(1) drops the stream's first emission, so the reply is a room change that
                // comes after the request. firstOrError turns that change into a single result,
                // which has 5 seconds to arrive.
                addDisposable(
                    (tuyaMapsRepository.observeRoomChanges() as Observable<Any>)
                        .skip(1L)
                        .firstOrError()
                        .timeout(5L, TimeUnit.SECONDS)
                        .doOnError { throwable -> Timber.e(throwable) }
                        // on timeout or error, fall back to the same stream without a time limit
                        .onErrorResumeNext((tuyaMapsRepository.observeRoomChanges() as Observable<Any>).firstOrError())
                        .subscribeBy(onError = { Timber.e(it) }) { room ->
                            BroadcastUtils.dispatchReceivedMap(context, room)
                        }
                )
            }

            MapDictionary.Actions.USE_MAP.key -> {
                // If the MAP_ID extra is missing, the value is -1, and that value is still passed
                // on to deleteMap.
                val extra = intentReceived.getLongExtra(MapDictionary.Arguments.MAP_ID.key, -1)
                addDisposable(tuyaMapsRepository.deleteMap(extra).subscribeBy(onError = {
                    Timber.e(it, "Can't delete the map")
                }, onComplete = {
                    BroadcastUtils.dispatchOnRoomClean(context)
                })
                )
            }
        }
    }

    override fun start() {
        super.start()
        // This subscription lasts as long as the receiver and broadcasts each room change, not
        // only replies to GET_FRESH_MAP.
        addDisposable(
            tuyaMapsRepository.observeRoomChanges().retryObservable().subscribeBy(onError = { Timber.e(it) }) { room ->
                BroadcastUtils.dispatchReceivedMap(context, room)
            }
        )

        // Only permanent receivers also relay the list of maps.
        if (permanent) {
            addDisposable(
                tuyaMapsRepository.observeMaps().subscribeBy(onError = {
                }) { maps ->
                    BroadcastUtils.dispatchOnPermanentMapReceived(context, maps)
                }
            )
        }
        // This runs after the subscriptions above are set up, for the appliance id given at
        // construction.
        tuyaMapsRepository.clearMap(iotApplianceId)
    }

    override fun onDestroy() {
        Timber.i("Tuya # TuyaPermanentMapActionsReceiver # onDestroy")
        // Errors from the repository release are logged and then turned into completion by
        // onErrorComplete, so the base teardown in onComplete still runs when the release fails.
        addDisposable(
            tuyaMapsRepository
                .onDestroy()
                .doOnError { throwable -> Timber.e(throwable) }
                .onErrorComplete()
                .subscribeBy(onError = { throwable ->
                    Timber.e(throwable)
                }, onComplete = {
                    // the receiver's own teardown runs once the repository is released
                    super.onDestroy()
                })
        )
    }

    /**
     * This exposes the base onDestroy outside the override, because the companion object cannot
     * call super on a receiver instance.
     */
    private fun superOnDestroy() = super.onDestroy()

    companion object {
        /** Runs the receiver's own teardown once its repository is released. */
        @JvmStatic
        fun invokeSuperOnDestroy(receiver: TuyaMapsActionsReceiver): Any {
            receiver.superOnDestroy()
            return Unit
        }
    }
}
