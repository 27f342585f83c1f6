package com.zensavo.modiotseb.pairing.hotspot

import com.zensavo.modcore.iot.pairing.global.GlobalFlowInterface
import com.zensavo.modcore.iot.pairing.global.PairingType
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection.ProductConnectionContract
import com.zensavo.modcore.iot.pairing.overwifi.wifi.PairingIotWifiDataSource
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SebHotspotProductConnectionService(
    val globalFlowInterface: GlobalFlowInterface,
    val errorHandler: PairingErrorHandler?,
    val wifiDataSource: PairingIotWifiDataSource,
    val sebHotspotCommunicationService: SebHotspotCommunicationService
) : ProductConnectionContract.Service {

    override fun attachViewModel(viewModel: ProductConnectionContract.ViewModel) {
        // Nothing to do
    }

    /**
     * Connection is handled by connectToWifi, so this completes immediately.
     */
    override fun connect(): Completable =
        Completable.complete()

    override fun disconnect(): Completable =
        Completable.complete()

    override fun getSsids(): Single<*> =
        sebHotspotCommunicationService.repository.getSsids()

    /**
     * The ssidName and ssids arguments are ignored; ssid and password come from the current Wifi
     * pairing type. A failure joining the ssid is reported as out of range, then swallowed by
     * onErrorComplete, so the password connection is always attempted. Any failure there reports
     * a wrong-credential code, then propagates.
     */
    override fun connectToWifi(ssidName: String?, ssids: List<*>?): Maybe<*> =
        wifiDataSource.connectToSsid(getWifiPairingType().ssid)
            .doOnError {
                // Reported when the hotspot ssid connection fails, before the error is
                // swallowed.
                errorHandler?.handleStatusCode(DeviceStatus.WIFI_ERR_OUT_OF_RANGE.code)
            }
            .delay(2, TimeUnit.SECONDS)
            .onErrorComplete()
            .andThen(wifiDataSource.connectWithPassword(getWifiPairingType().ssid, getWifiPairingType().password))
            .doOnSuccess { errorHandler?.handleStatusCode(DeviceStatus.CONNECTED.code) }
            .doOnError { errorHandler?.handleStatusCode(DeviceStatus.WIFI_ERR_WRONG_CREDENTIAL.code) }
            .ignoreElement()
            .toMaybe<Any>()
            .delay(2, TimeUnit.SECONDS)

    /**
     * Returns appliance information rather than a list of networks.
     */
    override fun scanWifiNetworks(): Single<*> =
        sebHotspotCommunicationService.repository.getApplianceInformation()

    /**
     * Current pairing type, expected to be a Wifi pairing
     */
    internal fun getWifiPairingType(): PairingType.Wifi =
        globalFlowInterface.pairingType as PairingType.Wifi

}
