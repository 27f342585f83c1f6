package com.zensavo.modpairingiotcore.event.service

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad

/**
 * What the pairing screens and their view models report: their events and page loads, and the
 * app's collector for the events they build themselves.
 */
interface PairingIotEventCollectorInterface {
    val eventCollector: GSEventCollector

    fun collectEvent(event: PairingIotCustomEvent)

    fun collectPageLoad(pageLoad: PairingIotPageLoad)
}
