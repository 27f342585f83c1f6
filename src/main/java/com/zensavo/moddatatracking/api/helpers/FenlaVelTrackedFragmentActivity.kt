package com.zensavo.moddatatracking.api.helpers

import androidx.fragment.app.FragmentActivity
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.events.EventMobilePageLoad
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import org.koin.android.ext.android.inject

/**
 * Custom tracked fragment activity to simplify data tracking.
 */
abstract class FenlaVelTrackedFragmentActivity : FragmentActivity() {

    private val trackingApi: FenlaVelApi by inject()

    /**
     * The section label of the fragment activity.
     */
    abstract val sectionLabel: String?

    /**
     * The element type of the fragment activity.
     */
    abstract val elementType: String?

    override fun onStart() {
        super.onStart()
        // A null label or type skips tracking and just flushes the logger. Runs on every onStart,
        // so returning to this activity records another page load event.
        if (elementType == null || sectionLabel == null) FenlaVelLogger.flushIfEnabled() else {
            val eventMobilePageLoad =
                EventMobilePageLoad(elementType as String, sectionLabel as String, null, null)
            trackingApi.trackEvent(eventMobilePageLoad)
        }
    }
}
