/*
 * Contract for sending scheduling page-load and custom events to a GSEventCollector, which must be
 * supplied through setEventCollector before anything is sent.
 */
package com.zensavo.modscheduling.event.service

import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modscheduling.event.dictionary.SchedulingCustomEvent
import com.zensavo.modscheduling.event.dictionary.SchedulingPageLoad

interface SchedulingEventCollectorInterface {

    fun sendPageLoad(pageLoadEvent: SchedulingPageLoad)
    fun sendCustomEvent(customEvent: SchedulingCustomEvent)

    fun setEventCollector(gsEventCollector: GSEventCollector)

}
