/*
 * Turns event-collector events into Firebase Analytics calls and reports the login state as a user
 * property. Dependencies are injected lazily through Koin on first use, so Koin must be started
 * before logLoginState runs. Both log methods build a Bundle and log it under the event's own type
 * or a fixed page-load name.
 */
package com.zensavo.dralalor.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

private const val ELEMENT_TYPE = "element_type"
private const val SECTION_LABEL = "section_label"
private const val PAGE_LOAD = "MOBILEPAGELOAD"
private const val IS_LOGGED_IN = "is_logged_in"

object FirebaseAnalyticsHelper : KoinComponent {
    private val aspiUserDataSource by inject<AspiUserDataSource>()

    private val localeService by inject<GSLocaleService>()

    fun logEvent(context: Context, event: GSEvent) {
        val bundle = Bundle()
        // Every parameter value is stored as its string form, so a value of 3 reaches Analytics as
        // "3".
        event.parameters.entries.forEach { entry ->
            bundle.putString(entry.key, entry.value.toString())
        }

        FirebaseAnalytics.getInstance(context).logEvent(event.type, bundle)
    }

    fun logPageLoad(context: Context, pageLoadEvent: GSPageLoadEvent) {
        val bundle = Bundle()
        bundle.putString(ELEMENT_TYPE, pageLoadEvent.elementType)
        bundle.putString(SECTION_LABEL, pageLoadEvent.sectionLabel)
        FirebaseAnalytics.getInstance(context).logEvent(PAGE_LOAD, bundle)
    }

    fun logLoginState(context: Context) {
        IS_LOGGED_IN.let {
            // blockingGet waits on the calling thread until the session check emits a value, and
            // it rethrows any error from that check.
            val loggedIn = aspiUserDataSource.isSessionValid().blockingGet()

            Timber.d("%s:%s", it, loggedIn)
            FirebaseAnalytics.getInstance(context).setUserProperty(it, loggedIn.toString())
        }
    }
}
