/*
 * Listens on the bus for tracker packets and passes each payload to the Crashlytics or Analytics
 * helper chosen by its type. The init block both subscribes and publishes an identity packet
 * naming TrackerPacket, so handling starts as soon as the object is built.
 */
package com.zensavo.dralalor.firebase

import android.content.Context
import com.zensavo.dralalor.communication.rx.RobotInfoRxActionsDispatcher
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.autobus.BusPassenger
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.autobus.packet.IdentityPacket
import com.zensavo.moddatatracking.integration.autobus.TrackerPacket
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifFirebaseGSEvent
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * This class dispatch user tracker events
 */
class DralalorUserTrackerEventDispatcher(
    autoBus: IAutoBus<BusPacket>,
    private val context: Context,
    private val robotInfoRxActionsDispatcher: RobotInfoRxActionsDispatcher,
    private val waitForRobotReady: WaitForRobotReadyUseCase
) : BusPassenger<BusPacket> {

    private var observer: ConsumerSingleObserver<*>? = null

    init {
        // Each packet from this listener is cast to TrackerPacket before it is handled.
        autoBus.listen(TrackerPacket::class.java)
            .subscribe { handleEvent(it as TrackerPacket) }
        // The identity packet lists TrackerPacket as the handled type under the name
        // DralalorUserTrackerHandler, with an empty second list.
        autoBus.publish(
            IdentityPacket(
                listOf(TrackerPacket::class.java),
                mutableListOf(),
                "DralalorUserTrackerHandler"
            )
        )
    }

    private fun handleEvent(trackerPacket: TrackerPacket) {
        // Branches are tested in order and only the first match runs. A payload that matches none
        // of the three types is dropped without being logged.
        when (val payload = trackerPacket.payload) {
            is PairingOverWifFirebaseGSEvent -> FirebaseCrashlyticsHelper.recordPairingError(payload)
            is GSPageLoadEvent -> FirebaseAnalyticsHelper.logPageLoad(context, payload)
            is GSEvent -> FirebaseAnalyticsHelper.logEvent(context, payload)
        }
    }
}
