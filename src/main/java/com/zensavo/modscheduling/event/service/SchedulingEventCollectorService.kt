/*
 * Forwards scheduling page loads and custom events to a GSEventCollector and silently drops any
 * Unknown event; setEventCollector must run before the first send.
 */
package com.zensavo.modscheduling.event.service

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modscheduling.event.SchedulingGSEvent
import com.zensavo.modscheduling.event.dictionary.SchedulingCustomEvent
import com.zensavo.modscheduling.event.dictionary.SchedulingPageLoad
import com.zensavo.modeventcollector.events.GSPageLoadEvent

class SchedulingEventCollectorService: SchedulingEventCollectorInterface {
    /**
     * Unset until setEventCollector runs; sending a non-Unknown event before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventCollector: GSEventCollector

    override fun sendPageLoad(pageLoadEvent: SchedulingPageLoad) {
        if (pageLoadEvent !is SchedulingPageLoad.Unknown) {
            val pageName: String = pageLoadEvent.name
            // Page loads are tagged with the fixed section SCHEDULING plus the event's name.
            eventCollector.trackPageLoad(GSPageLoadEvent("SCHEDULING", pageName))
        }
    }

    override fun sendCustomEvent(customEvent: SchedulingCustomEvent) {
        if(customEvent !is SchedulingCustomEvent.Unknown) {
            val name = customEvent.name
            val parameters = customEvent.parameters
            val event = SchedulingGSEvent(name, "SCHEDULING_DESTINATION_SEBANA")
            // Copies the custom event's parameters into the new event's own map before tracking.
            event.parameters.putAll(parameters)
            eventCollector.track(event)
        }
    }

    override fun setEventCollector(gsEventCollector: GSEventCollector) {
        this.eventCollector = gsEventCollector
    }
}
