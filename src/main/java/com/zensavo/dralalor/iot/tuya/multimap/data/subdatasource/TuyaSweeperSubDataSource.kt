/*
 * Keeps the latest sweeper frame received over P2P for one appliance and exposes it as a stream.
 * observe opens the connection and, once the connect callback emits the P2P instance, starts a
 * one-shot download whose frames go into mapRelay. onDestroy clears the subscriptions, resets the
 * relay and closes the connection. sweeperP2P holds the current instance so that both the stream's
 * cancel action and onDestroy can close it.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaSweeperData
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaSweeperData.TuyaSweeperDataType
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.utils.ClearableBehaviorRelay
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKitSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperP2P
import com.calverex.smart.sweepe.p2p.manager.DownloadType
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TuyaSweeperSubDataSource constructor(
    private val iotAppliancesManager: IotAppliancesManager,
) : TuyaMapRemoteSubDataSource<TuyaSweeperData> {

    val id: TuyaMapRemoteSubDataSourceId = TuyaMapRemoteSubDataSourceId.SWEEPER_DATA
    @JvmField internal val mapRelay: ClearableBehaviorRelay<TuyaSweeperData?> = ClearableBehaviorRelay(null)

    /**
     * Set in observe. The cancel action clears it only while it still refers to that same
     * instance, so a newer instance from a later observe call stays referenced.
     */
    var sweeperP2P: IThingSweeperP2P? = null
    @JvmField internal val disposables = CompositeDisposable()

    /**
     * Connects to the robot by P2P and relays each frame it sends; a connection or download
     * failure is logged and ends the stream.
     */
    fun observe(iotApplianceId: String) {
        Observable.create<Any> { emitter ->
            val p2p = ThingOptimusSdk.getManager(IThingSweeperKitSdk::class.java).getSweeperP2PInstance(iotApplianceId)
            if (p2p == null) {
                emitter.onError(TuyaSweeperP2PConnectionFailedException("Tuya Fail to connect by P2P: no P2P instance"))
            } else {
                sweeperP2P = p2p
                emitter.setCancellable {
                    if (sweeperP2P === p2p) sweeperP2P = null
                    // Runs when the subscription is disposed, for example by disposables.clear().
                    // The connection is destroyed only if checkP2PActive reports it active.
                    if (p2p.checkP2PActive()) p2p.onDestroyP2P()
                }
                p2p.connectDeviceByP2P(SweeperP2PConnectCallback(emitter, p2p))
            }
        }
            .switchMap { p2p ->
                Observable.create<Any> { emitter ->
                    (p2p as IThingSweeperP2P).startObserverSweeperDataByP2P(
                        DownloadType.P2PDownloadTypeOnce,
                        SweeperP2PStartCallback(emitter),
                        SweeperP2PDataReceiver(emitter),
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = { Timber.e(it, "Tuya # TuyaSweeperDataPoint # P2P # $iotApplianceId") }) {
                // The connect item is consumed by switchMap, so every item reaching here comes
                // from SweeperP2PDataReceiver, and the cast relies on that.
                mapRelay.setValue(it as TuyaSweeperData)
            }
            .addTo(disposables)
    }

    /**
     * Stops the P2P data and closes the connection if it is still active.
     */
    fun onDestroy() {
        // Clearing first disposes the stream, whose cancel action may already destroy the
        // connection and null sweeperP2P. In that case the block below does nothing.
        disposables.clear()
        mapRelay.reset()
        sweeperP2P?.let { p2p ->
            sweeperP2P = null
            if (p2p.checkP2PActive()) {
                p2p.onDestroyP2P()
            }
        }
    }

    fun observeMapData(): Observable<TuyaSweeperData> {

        val observable1: Observable<TuyaSweeperData> = mapRelay.observe()
        // If the relay stays silent for 10 seconds, an empty map is emitted first
        val observable2: Observable<TuyaSweeperData> = Completable
            .timer(10L, TimeUnit.SECONDS)
            .andThen(
                mapRelay.observe()
                    .startWith(TuyaSweeperData(TuyaSweeperDataType.Map, ""))
                    .doOnSubscribe { Timber.d("Tuya # sweeper map data # no map data within 10 s: empty map first") }
            )

        // amb follows whichever source emits first. If the relay emits within 10 s, observable1
        // wins and no empty frame is sent; otherwise observable2 sends the empty Map frame and
        // then follows the relay.
        return Observable.amb(listOf(observable1, observable2))
    }
}
