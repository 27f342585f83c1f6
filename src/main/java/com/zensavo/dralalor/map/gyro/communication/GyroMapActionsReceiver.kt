/*
 * Fetches a gyro map in steps by polling the repository every six seconds, adds each batch of new
 * points to currentGyroMap and broadcasts the full map as a result. A GET request sets the live
 * flag and, in live mode, tells the current IoT appliance that this client is listening. It then
 * starts one interval stream that asks only for points after the last stored index. Outside live
 * mode the stream ends once points exist. A STOP request stops the stream, resets the map and
 * sends listening false. onDestroy also sends listening false.
 */
package com.zensavo.dralalor.map.gyro.communication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteDataSourceSebImpl
import com.zensavo.dralalor.iot.topics.IotPublicationTopic
import com.zensavo.dralalor.iot.utils.getFinalTopicUrl
import com.zensavo.dralalor.map.gyro.repository.GyroMapRepository
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.singleton.IotAppliancesManager

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import java.util.UUID
import java.util.concurrent.TimeUnit

import timber.log.Timber

class GyroMapActionsReceiver(context: Context,
                             private val gyroMapRepository: GyroMapRepository,
                             private val iotAppliancesManager: IotAppliancesManager,
                             private val sebIotRemoteDataSource: AspiIotRemoteDataSourceSebImpl
) : AbsRxActionsReceiver(context) {

    companion object {
        const val GYRO_PULL_INTERVAL_IN_SECONDS = 6L
    }

    private var isLiveMode = false
    private var currentGyroMap = GyroGlobalMap()
    /**
     * A random value per instance, so each receiver has its own identity in the listening
     * messages.
     */
    private val clientId = "#android-" + UUID.randomUUID().toString()


    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter().apply {
            addAction(GyroMapDictionary.Actions.GET_GYRO_MAP.key)
            addAction(GyroMapDictionary.Actions.STOP_LIVE_MODE.key)
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {

        if (intentReceived.action == GyroMapDictionary.Actions.GET_GYRO_MAP.key) {
            // The takeUntil predicate reads this field again on every emission, so a later change
            // takes effect on the running stream.
            isLiveMode = intentReceived.getBooleanExtra(GyroMapDictionary.Arguments.IS_LIVE_MODE.key, false)
            robotGetGyroMap(intentReceived.getStringExtra(GyroMapDictionary.Arguments.MAP_ID.key))

        } else if (intentReceived.action == GyroMapDictionary.Actions.STOP_LIVE_MODE.key) {
            // Resetting the map means the next GET for any id starts again from index -1 and
            // fetches every point.
            isLiveMode = false;
            currentGyroMap = GyroGlobalMap()
            clearDisposable()
            setClientListening(false)
        }
    }

    private fun robotGetGyroMap(mapId: String?) {
        // A missing map id is reported to listeners as a null result, and no polling starts.
        if (mapId == null) {
            publishResults(GyroMapDictionary.Results.GET_GYRO_MAP.key, null)
        } else {

            if (isLiveMode) {
                setClientListening(true)
            }

            // A different map id discards the collected points. The same id keeps them, so a
            // repeated request resumes after the last stored index.
            if (mapId != currentGyroMap.mapId.toString()) {
                currentGyroMap = GyroGlobalMap(mapId.toLong())
            }
            // Disposing first means only one polling stream updates currentGyroMap at a time.
            clearDisposable()
            // The interval fires at once, then every six seconds. concatMap waits for each fetch
            // to finish before starting the next. Each fetch passes the index of the last stored
            // point, or -1 when there are none; for example, after a point with index 41 the next
            // call passes 41. On each emission the new points are appended, the docking pose is
            // replaced and a copy of the whole map is published.
            val disposable = Observable.interval(0, GYRO_PULL_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
                    .concatMap { gyroMapRepository.getGyroMap(mapId, currentGyroMap.map.lastOrNull()?.index ?: -1)
                            .doOnError {
                                // A failed fetch is logged and reported as a null result.
                                // onErrorResumeNext then swallows the error, so the timer keeps
                                // polling.
                                Timber.d(it)
                                publishResults(GyroMapDictionary.Results.GET_GYRO_MAP.key, null)
                            }
                            .toObservable()
                            .onErrorResumeNext(Observable.empty<GyroGlobalMap>())
                    }
                    // Outside live mode, polling stops once some points have been received
                    .takeUntil { !isLiveMode && !currentGyroMap.map.isNullOrEmpty() }
                    .subscribeBy(
                            onError = { e ->
                                Timber.e(e)
                                publishResults(GyroMapDictionary.Results.GET_GYRO_MAP.key, null)
                            },
                            onNext = { map ->
                                currentGyroMap.map += map.map
                                currentGyroMap.dockingPose = map.dockingPose
                                Timber.d("Get Gyro Success, new points size/total size: ${map.map.size}/${currentGyroMap.map.size}")
                                publishResults(GyroMapDictionary.Results.GET_GYRO_MAP.key, currentGyroMap.copy())
                            }
                    )
            // Adding the stream to the container lets clearDisposable cancel it on STOP or on the
            // next GET.
            addToDisposable(disposable)
        }
    }

    private fun setClientListening(listening: Boolean) {
        // For example, {"clientId" : "#android-<uuid>", "listening" : true }.
        val body = """{"clientId" : "$clientId", "listening" : $listening }"""
        // When there is no current appliance, nothing is sent.
        iotAppliancesManager.currentIotAppliance?.let {
            sebIotRemoteDataSource.send(
                    getFinalTopicUrl(it, IotPublicationTopic.CLIENT_LISTENING.topicName),
                    body).subscribe(
                    { Timber.d("setClientListening is done, body : $body") },
                    { Timber.e("setClientListening error, body : $body, error: ${it.message}") }
            )
        }
    }

    override fun onDestroy() {
        // Sends listening false before the base class teardown runs.
        setClientListening(false)
        isLiveMode = false
        super.onDestroy()
    }
}
