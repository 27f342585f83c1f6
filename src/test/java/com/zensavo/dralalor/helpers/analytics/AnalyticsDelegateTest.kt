package com.zensavo.dralalor.helpers.analytics

import com.zensavo.dralalor.analytics.dictionary.DralalorPageLoadEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegateImpl
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class AnalyticsDelegateTest {

    private class RecordingCollector : GSEventCollector() {
        val events = mutableListOf<GSEvent>()
        val pages = mutableListOf<GSPageLoadEvent>()
        override fun track(eventToTrack: GSEvent) {
            events += eventToTrack
        }
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {
            pages += pageLoadEvent
        }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun eventsButtonTouchesAndPageLoadsReachTheCollectorForTheAnalyticsDestination() {
        val collector = RecordingCollector()
        startKoin { modules(module { single<GSEventCollector> { collector } }) }
        val delegate = AnalyticsDelegateImpl()

        delegate.sendEvent(DralalorPageLoadEvent.CarpetSettings)
        delegate.sendButtonTouchInside("start_cleaning")
        delegate.sendPageLoad("settings", "theme_management")

        val (event, touch) = collector.events
        assertEquals("MOBILEPAGELOAD", event.type)
        assertEquals("SPECIFIC_EVENT_DESTINATION_SEBANA", event.getDestination())
        assertEquals(mapOf("section_label" to "carpet", "element_type" to "carpet_management"), event.parameters)
        assertEquals("BUTTON_TOUCHED_INSIDE", touch.type)
        assertEquals(mapOf("action" to "start_cleaning"), touch.parameters)
        val page = collector.pages.single()
        assertEquals("settings" to "theme_management", page.sectionLabel to page.elementType)
    }
}
