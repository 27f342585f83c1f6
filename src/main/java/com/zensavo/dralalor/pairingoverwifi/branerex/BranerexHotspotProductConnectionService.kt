package com.zensavo.dralalor.pairingoverwifi.branerex

import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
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
    override fun scanWifiNetworks(): Single<*> =
            branerexWifiCommunicationRepository.getApplianceInformation()

    override fun getSsids(): Single<*> =
            branerexWifiCommunicationRepository.getSsids()

    override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) { }

    /**
     * Both arguments are ignored. The credentials come from the current pairing type instead.
     */
    override fun connectToWifi(ssidName: String?, ssids: List<*>?): Maybe<*> {
        // Throws ClassCastException when the pairing type is not Wifi.
        val ssid = (globalFlowInterface.pairingType as PairingType.Wifi).ssid
        val password = (globalFlowInterface.pairingType as PairingType.Wifi).password
        // The joined network's answer is dropped: the resulting Maybe completes empty about 2
        // seconds later. A failure is reported as the generic connection error.
        return wifiDataSource
            .connectWithPassword(ssid, password)
            .doOnError { pairingErrorHandler.addError(GlobalFlowErrorElement.Appliance.ConnectRequestFailed.GenericError, it) }
            .ignoreElement()
            .toMaybe<Any>()
            .delay(2L.coerceAtLeast(0L), TimeUnit.SECONDS, Schedulers.computation())
    }

    /**
     * Connection and disconnection need no work for this service, so both complete at once.
     */
    override fun connect(): Completable = Completable.complete()

    override fun disconnect(): Completable = Completable.complete()
}
