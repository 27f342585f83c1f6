package com.zensavo.modiotseb.pairing.hotspot

import app.pairing.hotspot.PairingResultFunction
import app.pairing.wifi.ApplianceWifiCallback
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modiotseb.pairing.SebApplianceCommunicationService
import com.zensavo.modiotseb.pairing.appliancewificommunication.SebApplianceWifiCommunicationRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Wifi communication service
 *
 * @property repository : Appliance wifi communication repository
 * @property errorHandler : Error handler for this pairing
 */
 class SebHotspotCommunicationService (
    val repository: SebApplianceWifiCommunicationRepository,
    internal val errorHandler : PairingErrorHandler?
): SebApplianceCommunicationService {

    /**
     * Connect to Wifi ssid: asks the appliance to join the network, retrying twice on error,
     * then fetches the appliance information.
     *
     * @param ssidName : SSID name to connect to
     * @param wifiPassword : Wifi password
     * @return : Completable on success
     */
    override fun connectToWifi(ssidName: String, wifiPassword: String): Completable =
        repository
            .connect(ssidName, wifiPassword)
            .doOnError { errorHandler?.addError(GlobalFlowErrorElement.Appliance.ConnectRequestFailed.HotspotNotReachable, it) }
            .retry(2)
            .onErrorResumeNext { error: Throwable -> Single.error(error) }
            .flatMap { PairingResultFunction(this, 1)(ApplianceWifiCallback(repository, 5)(it)!!) as Single<*> }
            .flatMap { repository.getApplianceInformation() }
            .ignoreElement()

    /**
     * Pairs the appliance with the given host name, retrying twice on error,
     * then fetches the appliance information.
     *
     * @param hostName : Host name to pair with
     * @return : Appliance information Single
     */
    override fun fetchApplianceInfo(hostName: String): Single<*> =
        repository.pairAppliance(hostName)
            .doOnError { errorHandler?.addError(GlobalFlowErrorElement.Appliance.PairRequestFailed.HotspotNotReachable, it) }
            .retry(2)
            .onErrorResumeNext { error: Throwable -> Single.error(error) }
            .flatMap { PairingResultFunction(this, 4)(ApplianceWifiCallback(repository, 6)(it)!!) as Single<*> }
            .flatMap { repository.getApplianceInformation() }

    /**
     * Disconnect from appliance
     *
     * @return : Completable on success
     */
    override fun disconnectFromAppliance(): Completable =
        repository.waitForDisconnection()
            .doOnError { errorHandler?.addError(GlobalFlowErrorElement.Appliance.GetConnectedRequestFailed.HotspotNotReachable, it) }
            .retry(2)
            .onErrorResumeNext { error: Throwable -> Single.error(error) }
            .flatMap { repository.getApplianceInformation() }
            .ignoreElement()
}
