package com.zensavo.moddatatracking.api.helpers

import androidx.fragment.app.Fragment
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.events.EventMobilePageLoad
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import org.koin.android.ext.android.inject

/**
 * Custom tracked fragment to simplify data tracking.
 */
abstract class FenlaVelTrackedSupportFragment : Fragment() {

    private val trackingApi: FenlaVelApi by inject()

    /**
     * The section label of the fragment.
     */
    abstract val sectionLabel: String?

    /**
     * The element type of the fragment.
     */
    abstract val elementType: String?

    override fun onStart() {
        super.onStart()
        // Fires on each fragment start, so coming back to it tracks again; when either label is
        // null only the logger flush happens. The casts rely on both getters staying non-null.
        if (elementType == null || sectionLabel == null) FenlaVelLogger.flushIfEnabled() else {
            val eventMobilePageLoad =
                EventMobilePageLoad(elementType as String, sectionLabel as String, null, null)
            trackingApi.trackEvent(eventMobilePageLoad)
        }
    }
}
