package com.zensavo.modscheduling.event

import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modscheduling.event.dictionary.SchedulingCustomEvent
import com.zensavo.modscheduling.event.service.SchedulingEventCollectorService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SchedulingEventTest {

    private class Collector : GSEventCollector() {
        val events = mutableListOf<GSEvent>()
        override fun track(eventToTrack: GSEvent) { events += eventToTrack }
        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
    }

    @Test
    fun aCreatedScheduleIsTrackedWithItsDaysTimesReminderAndProduct() {
        val collector = Collector()
        val service = SchedulingEventCollectorService().apply { setEventCollector(collector) }
        val schedule = Schedule(
            "s1", "morning", true, ScheduleTime(7, 5), null, listOf(SchedulingDay.MON, SchedulingDay.SUN),
            Reminder(true), emptyMap(), "robot"
        )

        service.sendCustomEvent(SchedulingCustomEvent.ScheduleCreation(schedule, mapOf("power" to "eco")))

        val event = collector.events.single() as SchedulingGSEvent
        assertEquals("SCHEDULE", event.type)
        // Monday is reported as 1 and Sunday as 7; a schedule without stop time has no end hour.
        assertEquals(listOf(1, 7), event.parameters["days"])
        assertEquals("07:05", event.parameters["start_hour"])
        assertFalse(event.parameters.containsKey("end_hour"))
        assertEquals(true, event.parameters["notification"])
        assertEquals("robot", event.parameters["product_id"])
        assertEquals("eco", event.parameters["power"])
    }
}
