package com.zensavo.modeventcollector

import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GSTrackablePageLoadActivityTest {

    class RecordingCollector : GSEventCollector() {
        val pages = mutableListOf<GSPageLoadEvent>()
        override fun track(eventToTrack: GSEvent) {}
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {
            pages += pageLoadEvent
        }
    }

    class TrackedActivity : GSTrackablePageLoadActivity() {
        val page = GSPageLoadEvent("home", "page")
        override fun getEventCollector() = collector
        override fun getPageLoadEvent() = page
    }

    @Test
    fun eachResumeOfAPageSendsItsPageLoadEventToTheCollector() {
        val controller = Robolectric.buildActivity(TrackedActivity::class.java).setup()
        controller.pause().resume()

        val page = controller.get().page
        assertEquals(listOf(page, page), collector.pages)
    }

    companion object {
        val collector = RecordingCollector()
    }
}
