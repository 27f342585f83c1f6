package com.zensavo.moddatatracking.api.helpers

import android.app.Activity
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.events.EventMobilePageLoad
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import org.koin.android.ext.android.inject

/**
 * Custom tracked activity to simplify data tracking.
 */
abstract class FenlaVelTrackedActivity : Activity() {

    private val trackingApi: FenlaVelApi by inject()

    /**
     * The section label of the activity.
     */
    abstract val sectionLabel: String?

    /**
     * The element type of the activity.
     */
    abstract val elementType: String?

    override fun onStart() {
        super.onStart()
        // With a missing label or type no event is sent and only the logger is flushed. The casts
        // hold because both values were just read as non-null; an open getter that changes between
        // reads would throw.
        if (elementType == null || sectionLabel == null) FenlaVelLogger.flushIfEnabled() else {
            val eventMobilePageLoad =
                EventMobilePageLoad(elementType as String, sectionLabel as String, null, null)
            trackingApi.trackEvent(eventMobilePageLoad)
        }
    }
}
