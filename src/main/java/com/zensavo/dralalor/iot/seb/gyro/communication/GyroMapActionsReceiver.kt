/*
 * Handles local broadcasts for gyro map actions and answers them with maps fetched through
 * GyroMapRepository. OBSERVE_GYRO_MAP publishes a listening=true message for this client on the
 * appliance topic, then fetches the map repeatedly until the listening flag drops. GET_GYRO_MAP
 * fetches once, and STOP_LIVE_MODE publishes listening=false. The listening flag is shared between
 * intent handling and the computation-scheduler poll, and stopListening clears it, which ends the
 * poll. Fetch failures are replaced by an empty map for the appliance, so a failed fetch does not
 * error the stream.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepository
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.iot.topics.IotPublicationTopic
import com.zensavo.dralalor.iot.utils.buildApplianceTopic

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

import timber.log.Timber

class GyroMapActionsReceiver(
    context: Context,
    val iotAppliance: AspiIotAppliance,
    val gyroMapRepository: GyroMapRepository,
    val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl
) : AbsRxActionsReceiver(context) {

    /**
     * Written by intent handling and stopListening and read by takeWhile on a computation thread,
     * hence volatile.
     */
    @Volatile
    var listening = false

    /**
     * Random per-instance id placed in each listening payload to identify this receiver.
     */
    private val clientId = "#android-" + UUID.randomUUID().toString()

    var globalMap = PixelizedGlobalMap(iotAppliance.assetId)

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            GyroMapDictionary.Actions.OBSERVE_GYRO_MAP.key -> {
                listening = true
                val mapId = intentReceived.getStringExtra(GyroMapDictionary.Arguments.MAP_ID.key)
                // With no map id, the action answers with a null GET_GYRO_MAP result instead of
                // polling.
                if (mapId == null) {
                    sendResult(null, GyroMapDictionary.Results.GET_GYRO_MAP.key)
                } else {
                    // Drops earlier subscriptions, so a repeated observe request replaces the old
                    // poll instead of adding a second one.
                    clearDisposables()
                    val routine = if (!listening) {
                        stopListening()
                    } else {
                        // A failed publish is turned into completion, so polling still starts.
                        setClientListening(true)
                            .onErrorComplete()
                    }
                    // Polls the gyro map every 6 seconds while the client is listening
                    val refresh: Observable<PixelizedGlobalMap> = Observable.interval(0, 6, TimeUnit.SECONDS, Schedulers.computation())
                        .flatMapSingle { robotGetGyroMap(mapId, null) }
                        .takeWhile { listening }
                    // For example, fetches happen at 0 s, 6 s and 12 s. If STOP_LIVE_MODE arrives
                    // at 8 s, the 12 s fetch still runs, but takeWhile drops its result and the
                    // stream completes.
                    addDisposable(routine.doOnComplete { Timber.d("Client $clientId listening to gyro map $mapId") }
                        .andThen(refresh)
                        .subscribeBy(
                            onNext = { GyroMapReceiverCallback(this, 1).invoke(it) },
                            onError = { Timber.e(it) },
                            onComplete = { Timber.d("Gyro map observation completed") }
                        ))
                }
            }
            // A single fetch, which never reaches onError because robotGetGyroMap maps errors to
            // an empty map.
            GyroMapDictionary.Actions.GET_GYRO_MAP.key -> {
                val mapId = intentReceived.getStringExtra(GyroMapDictionary.Arguments.MAP_ID.key)
                if (mapId == null) {
                    sendResult(null, GyroMapDictionary.Results.GET_GYRO_MAP.key)
                } else {
                    addDisposable(
                        robotGetGyroMap(mapId, null)
                            .subscribeBy(
                                onError = { Timber.e(it) },
                                onSuccess = { GyroMapReceiverCallback(this, 3).invoke(it) }))


                }
            }
            // Subscribed without adding to the disposables. stopListening already turns publish
            // errors into completion.
            GyroMapDictionary.Actions.STOP_LIVE_MODE.key -> stopListening().subscribe()
        }
    }

    /**
     * Waits up to five seconds for the listening=false publish. A timeout or error becomes
     * completion, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        stopListening().timeout(5, TimeUnit.SECONDS).onErrorComplete().subscribeBy(
            onError = Timber.Forest::e,
            onComplete = { super.onDestroy() }
        )
    }

    /**
     * Registers exactly the three actions that handleIntent handles, on the local broadcast
     * manager.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(GyroMapDictionary.Actions.OBSERVE_GYRO_MAP.key)
        filter.addAction(GyroMapDictionary.Actions.GET_GYRO_MAP.key)
        filter.addAction(GyroMapDictionary.Actions.STOP_LIVE_MODE.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    /**
     * A null index becomes -1 for the repository. Any error is logged at debug level and replaced
     * by an empty PixelizedGlobalMap for this asset, so this Single does not emit onError.
     */
    internal fun robotGetGyroMap(mapId: String, index: Int?): Single<PixelizedGlobalMap> {
        return gyroMapRepository.getGyroMap(index ?: -1, iotAppliance.assetId, mapId)
            .doOnError(Timber.Forest::d)
            .onErrorReturnItem(PixelizedGlobalMap(iotAppliance.assetId))
    }



    /**
     * Builds the JSON by string templating, for example {"clientId" : "#android-…", "listening" :
     * true }, and publishes it to the appliance's CLIENT_LISTENING topic.
     */
    private fun setClientListening(listening: Boolean): Completable {
        val payload = "{\"clientId\" : \"$clientId\", \"listening\" : $listening }"
        return sebIotRemoteDataSource.publish(
            iotAppliance.buildApplianceTopic(
                IotPublicationTopic.CLIENT_LISTENING.topicName
            ), payload
        )
            .doOnSubscribe { Timber.d("client listening event $payload") }
            .doOnComplete { Timber.d("publish listening $payload") }
    }

    /**
     * Clears the flag on subscription, before the publish finishes, so the poll stops even if the
     * publish fails. Publish errors become completion.
     */
    private fun stopListening(): Completable {

        return setClientListening(false)
            .doOnSubscribe { listening = false }
            .onErrorComplete()
            .doOnComplete { Timber.d("stopped listening") }
    }

    companion object
}
