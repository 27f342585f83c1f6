package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Service to encapsulate all logic for connecting to the robot's HOTSPOT
 * (Wifi 'setup' mode, before being available on the Robot's configured Wifi network)
 */
class BranerexHotspotProductConnectionService(
        val branerexWifiCommunicationRepository: BranerexApplianceWifiCommunicationRepository,
        val wifiDataSource: PairingIotWifiDataSource,
        val globalFlowInterface: GlobalFlowInterface,
        val pairingErrorHandler: PairingErrorHandler) : ProductConnectionContract.Service {
    /**
     * Returns the robot identity pair, despite the method name.
     */
    override fun scanWifiNetworks(): Single<WifiScanResponse> =
            branerexWifiCommunicationRepository.getApplianceInformation()

    override fun getSsids(): Single<java.util.ArrayList<CommunicationSSID>> =
            branerexWifiCommunicationRepository.getSsids()

    override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) { }

    /**
     * Both arguments are ignored. The credentials come from the current pairing type instead.
     */
    override fun connectToWifi(
            ssidCommunication: String?,
            timeOutSsids: List<String>?): Maybe<CommunicationSSID> {
        // Throws ClassCastException when the pairing type is not Wifi.
        val ssid = (globalFlowInterface.pairingType as PairingType.Wifi).ssid
        val password = (globalFlowInterface.pairingType as PairingType.Wifi).password
        // Takes only the first emitted element, or 1 if the source is empty, and drops its value.
        // The resulting Maybe completes empty about 2 seconds later.
        return wifiDataSource
            .connectWithPassword(ssid, password)
            .single(1L)
            .doOnError(pairingErrorHandler.invoke<RuntimeException>(FunctionId.BACKEND_ERROR))
            .ignoreElement()
            .toMaybe()
            .delay(2L.coerceAtLeast(0L), TimeUnit.SECONDS, Schedulers.computation())
    }

    /**
     * Connection and disconnection need no work for this service, so both complete at once.
     */
    override fun connect(): Completable = Completable.complete()

    override fun disconnect(): Completable = Completable.complete()
}
