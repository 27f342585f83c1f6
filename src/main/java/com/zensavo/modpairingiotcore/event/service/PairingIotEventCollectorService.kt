package com.zensavo.modpairingiotcore.event.service

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEventImpl
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad

/**
 * Hands the pairing events to the app's collector given by the pairing configuration: custom
 * events go to the analytics destination the pairing errors use, page loads as they are.
 */
class PairingIotEventCollectorService : PairingIotEventCollectorInterface {
    override lateinit var eventCollector: GSEventCollector

    override fun collectEvent(event: PairingIotCustomEvent) {
        eventCollector.track(object : GSEventImpl(event.eventName, "destination_seb_analytics") {
            init {
                parameters.putAll(event.parameters)
            }
        })
    }

    override fun collectPageLoad(pageLoad: PairingIotPageLoad) {
        eventCollector.trackPageLoad(GSPageLoadEvent(pageLoad.sectionLabel, pageLoad.elementType))
    }
}
