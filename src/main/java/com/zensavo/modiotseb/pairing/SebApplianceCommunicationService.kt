package com.zensavo.modiotseb.pairing

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every call returns a cold Rx type, so nothing reaches the appliance until it is subscribed.
 */
interface SebApplianceCommunicationService {

    /**
     * Send the wifi credentials to the appliance
     */
    fun connectToWifi(
        ssid: String,
        password: String
    ): Completable

    /**
     * Disconnect from the appliance
     */
    fun disconnectFromAppliance(): Completable

    /**
     * Fetch appliance information
     *
     * @param host the host name, without its https:// prefix
     */
    fun fetchApplianceInfo(host: String): Single<*>
}
