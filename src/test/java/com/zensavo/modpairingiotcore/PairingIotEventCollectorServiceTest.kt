package com.zensavo.modpairingiotcore

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiotcore.event.PairingErrorType
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotCustomEvent
import com.zensavo.modpairingiotcore.event.dictionary.PairingIotPageLoad
import com.zensavo.modpairingiotcore.event.service.PairingIotEventCollectorService
import org.junit.Assert.assertEquals
import org.junit.Test

class PairingIotEventCollectorServiceTest {

    private class RecordingCollector : GSEventCollector() {
        val events = mutableListOf<GSEvent>()
        val pageLoads = mutableListOf<GSPageLoadEvent>()
        override fun track(eventToTrack: GSEvent) { events += eventToTrack }
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) { pageLoads += pageLoadEvent }
    }

    @Test
    fun pairingErrorAndPageLoadReachTheAppCollector() {
        val collector = RecordingCollector()
        val service = PairingIotEventCollectorService().apply { eventCollector = collector }

        service.collectEvent(PairingIotCustomEvent.Error(PairingErrorType.WEB_VIEW, null))
        service.collectPageLoad(PairingIotPageLoad.Prerequisite)

        val event = collector.events.single()
        assertEquals("PAIRING_ERROR", event.type)
        assertEquals("destination_seb_analytics", event.getDestination())
        assertEquals(mapOf("error_type" to "WEB_VIEW"), event.parameters)
        assertEquals("PAIRING" to "pairing_checklist", collector.pageLoads.single().let { it.sectionLabel to it.elementType })
    }
}
