/*
 * Singleton that turns analytics calls into collector events. Generic events get their parameters
 * copied in, button touches are tagged with their action, and page loads go straight through. All
 * three go through one GSEventCollector that is resolved from the global Koin container. Koin must
 * be started before the first send, because resolution is deferred until then.
 */
package com.zensavo.dralalor.helpers.analytics

import com.zensavo.dralalor.analytics.EventParamKey
import com.zensavo.dralalor.analytics.EventType
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.analytics.events.generic.DralalorGSEvent
import com.zensavo.dralalor.analytics.events.generic.ButtonTouchInside
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSPageLoadEvent

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext

object AnalyticsHelper : KoinComponent {

    /**
     * Lazy injection means the lookup runs on first access, not when the object is created.
     */
    val eventCollector: GSEventCollector by inject()

    fun sendEvent(event: DralalorAnalyticsEvent) {
        val type = event.type
        val params = event.params

        DralalorGSEvent(type, "SPECIFIC_EVENT_DESTINATION_SEBANA").apply {
            // putAll overwrites any parameter already set under the same key with the event's
            // value.
            parameters.putAll(params)
        }.also {
            eventCollector.track(it)
        }
    }

    fun sendButtonTouchInside(paramAction: String) {

        val type = EventType.BUTTONTOUCHEDINSIDE.key

        ButtonTouchInside(
            type,
            "SPECIFIC_EVENT_DESTINATION_SEBANA"
        ).apply {
            parameters.put(EventParamKey.BUTTON_ACTION.key, paramAction)
        }.also {
            eventCollector.track(it)
        }
    }

    fun sendPageLoad(sectionLabel: String, elementType: String) {

        eventCollector.trackPageLoad(GSPageLoadEvent(sectionLabel, elementType))
    }

    /**
     * Pins injection to the globally started Koin instance, which throws IllegalStateException if
     * Koin was never started.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
