/*
 * Routes app events to analytics back ends by destination. Analytics destinations go both to
 * Firebase Analytics and, after conversion to a CustomEvent, to the FenlaVel tracking API. The
 * Firebase destination records only pairing errors to Crashlytics, and any other destination is
 * just logged as a warning. Page loads go to Firebase and to FenlaVel as EventMobilePageLoad.
 */
package com.zensavo.dralalor.analytics

import android.content.Context

import com.zensavo.dralalor.firebase.FirebaseAnalyticsHelper
import com.zensavo.dralalor.firebase.FirebaseCrashlyticsHelper
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.events.CustomEvent
import com.zensavo.moddatatracking.api.events.EventMobilePageLoad
import com.zensavo.moddatatracking.api.utils.FenlaVelException
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modpairingiotoverwifi.error.PairingOverWifFirebaseGSEvent

import org.koin.core.context.GlobalContext
import timber.log.Timber

class DralalorEventCollector constructor(
        private val context: Context,
        private val fenlaVelApi: FenlaVelApi
) : GSEventCollector() {

    override fun track(event: GSEvent) {
        Timber.d("Collect event : type: %s, params: %s", event.type, event.parameters.toString())
        try {
            // Four destination strings share one branch, and an event whose destination matches
            // none of these cases is dropped with a warning.
            when (event.getDestination()) {
                "SPECIFIC_EVENT_DESTINATION_SEBANA",
                "destination_seb_analytics",
                "FENLAVEL_SEBANALYTICS",
                "SCHEDULING_DESTINATION_SEBANA" -> {
                    FirebaseAnalyticsHelper.logEvent(context, event as GSEvent)
                    fenlaVelApi.trackEvent(toCustomEvent(event))
                }
                "destination_firebase" -> {
                    // Other events sent to this destination are ignored without a log.
                    if (event is PairingOverWifFirebaseGSEvent) {
                        FirebaseCrashlyticsHelper.recordPairingError(event)
                    }
                }
                else -> {
                    Timber.w("The event " + event.type + " is not handled / Added in this Aspi Version !")
                }
            }
        } catch (exception: Exception) {
            // A failure in Firebase logging or in the conversion is logged and swallowed, so it
            // never reaches the caller. If Firebase logging throws, FenlaVel tracking of that
            // event is skipped too.
            Timber.e(exception, "An Exception occurred from event collection")
        }
    }

    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {
        Timber.d("Collect page load : %s - %s ",
                pageLoadEvent.sectionLabel,
                pageLoadEvent.elementType)
        try {
            FirebaseAnalyticsHelper.logPageLoad(context, pageLoadEvent as GSPageLoadEvent)
        } catch (exception: Exception) {
            Timber.e(exception, "An Exception occurred from event collection")
        }

        // Built outside the try, so the FenlaVel page load is still sent when Firebase logging
        // failed, but an exception from here reaches the caller.
        val pageLoadTrackingEvent = EventMobilePageLoad(pageLoadEvent.elementType,
                pageLoadEvent.sectionLabel,
                pageLoadEvent.elementLabel,
                pageLoadEvent.elementId)
        fenlaVelApi.trackEvent(pageLoadTrackingEvent)
    }

    companion object {
        /**
         * Convert GSEvent to fenlavel CustomEvent (remove all incompatible parameters)
         * @param event : event to convert
         * @return CustomEvent with the supported parameters of the input
         */
        fun toCustomEvent(event: GSEvent): CustomEvent {
            // Each supported parameter value is stored as its toString text; for example, Int 3
            // becomes "3".
            val trackingEvent = CustomEvent(event.type)

            for (entry in event.parameters.entries) {
                // Keys are cast to String, so a non-String key throws ClassCastException, which
                // track catches and logs.
                val key = entry.key as String
                val param = entry.value
                // Only these value types are copied; any other value is left out and, once the
                // tracking API is initialized, logged as a throwable, while the other keys are still kept.
                if (param is String
                        || param is Int
                        || param is Float
                        || param is Double
                        || param is Boolean
                        || param is List<*>
                        || param is Array<*>
                        || param is Map<*, *>) {
                    trackingEvent.parameters.put(key, param.toString())
                } else {
                    // Reached for null and for types such as Long or Short: a Long 5L, for
                    // example, is dropped. The tracking API is fetched from Koin's global context.
                    FenlaVelLogger.flushIfEnabled()
                    val trackingApi: FenlaVelApi = GlobalContext.get().get()
                    if (trackingApi.isInitialized()) {
                        FenlaVelApi.logThrowable(FenlaVelException("javaClassType is not supported! Verify if the Event is well implemented and match with event int the event dictionary\""))
                    }
                }
            }
            return trackingEvent
        }
    }

}
