/*
 * Supplies the Wifi list for the selection screen. Each refresh click, at most one per second,
 * starts a scan filtered by the flow's minimum signal strength and emits the scan result. If a
 * scan fails, waiting for Wifi stops before the error travels downstream, where exitOnError
 * receives it.
 */
package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.dralalor.fragments.iot_connection.DeferredActionInvoker
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.WifiListSelectionContract
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource

import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDoOnEach

import java.util.concurrent.TimeUnit

class BranerexWifiListSelectionService(val branerexWifiCommunicationRepository: BranerexApplianceWifiCommunicationRepository,
                                     val wifiDataSource: PairingIotWifiDataSource,
                                     val globalFlowInterface: GlobalFlowInterface,
                                     val errorHandler: PairingErrorHandler?)
    : WifiListSelectionContract.Service {
    /**
     * The cast throws ClassCastException at construction if the flow's pairing type is not Wifi.
     */
    val wifiPairingType = globalFlowInterface.pairingType as PairingType.Wifi

    override fun observeSelection(refreshClicks: ObservableDoOnEach<*>, exitOnError: DeferredActionInvoker): Observable<*> =
            refreshClicks.throttleFirst(1, TimeUnit.SECONDS)
                    .flatMapSingle {
                        wifiDataSource.scanWiFiList(wifiPairingType.minSignalStrength)
                                .doOnError {
                                    wifiDataSource.stopWaitingForWifi()
                                }
                    }.doOnError { exitOnError(it) }
}
