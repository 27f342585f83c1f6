/*
 * Adapts the appliance endpoints to the shared ApplianceWifiCommunicationDataSource contract,
 * turning appliance-specific beans into common ones, and adds calls for connecting, pairing and
 * reading connection status. Only the SSID request records failures in the optional
 * PairingErrorHandler and sets a scheduler. The other calls leave scheduling and error handling to
 * their subscribers.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication

import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationApplianceInformation
import com.zensavo.modcore.iot.pairing.appliancewificommunication.bean.CommunicationSSID
import com.zensavo.modcore.iot.pairing.appliancewificommunication.repository.ApplianceWifiCommunicationDataSource
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnect
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnectBody
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnected
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationPair
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationPairBody
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Remote repository dedicated to wifi communication with the appliance.
 */
class SebApplianceWifiCommunicationRepository(
    internal val sebRemoteDataSource: SebApplianceWifiCommunicationRemoteDataSource,
    internal val errorHandler: PairingErrorHandler?
) : ApplianceWifiCommunicationDataSource {

    /**
     * Keeps only the MAC address and firmware version from the nested info object, and either may
     * be null. Errors pass through unrecorded.
     */
    override fun getApplianceInformation(): Single<CommunicationApplianceInformation> = sebRemoteDataSource.getApplianceInformation()
            .map { return@map CommunicationApplianceInformation(it.info.macAddress, it.info.firmwareVersion) }

    /**
     * doOnError only records the failure as GetWifiListRequestFailed, and the error still reaches
     * the subscriber; nothing is recorded when errorHandler is null. subscribeOn acts on the whole
     * chain, so the request is subscribed on the computation scheduler.
     */
    override fun getSsids(): Single<List<CommunicationSSID>> = sebRemoteDataSource.getSsids()
            .doOnError { errorHandler?.addError(GlobalFlowErrorElement.Appliance.GetWifiListRequestFailed, it) }
            .map { it.ssids.toCommon() }
            .subscribeOn(Schedulers.computation())

    /**
     * Sends the home network's credentials to the appliance, which answers with its status.
     */
    fun connect(ssid: String, password: String): Single<CommunicationConnect> =
        sebRemoteDataSource.connect(CommunicationConnectBody(ssid, password))

    /**
     * Asks the appliance to pair with the given IoT host.
     */
    fun pairAppliance(hostName: String): Single<CommunicationPair> =
        sebRemoteDataSource.pair(CommunicationPairBody(hostName))

    /**
     * The appliance's connection status, which it gives before it leaves its hotspot.
     */
    fun waitForDisconnection(): Single<CommunicationConnected> = sebRemoteDataSource.getConnected()
}
