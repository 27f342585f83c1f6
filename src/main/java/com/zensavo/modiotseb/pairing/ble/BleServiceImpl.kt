package com.zensavo.modiotseb.pairing.ble

import com.jakewharton.rxrelay2.PublishRelay
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.subjects.BehaviorSubject

/**
 * Initialize our Ble service impl.
 *
 * @param rxBleClient The client to interact with bluetooth.
 */
internal class BleServiceImpl(
    private val rxBleClient: RxBleClient
) : BleService {

    /**
     * Starts at false, so a new subscriber gets false at once, before any notification
     * subscription is reported.
     */
    private val subscribedToNotifications = BehaviorSubject.createDefault(false)

    /**
     * Global relay of this service.
     */
    private val relay: PublishRelay<Any> = PublishRelay.create()

    override fun getRelay() = relay

    /**
     * Each flag defaults to null, which stays distinct from an explicit false.
     */
    data class SubscribedNotifications(
        val deviceStatus: Boolean? = null,
        val wifiStatus: Boolean? = null,
        val deviceCodeStatus: Boolean? = null
    )
}
