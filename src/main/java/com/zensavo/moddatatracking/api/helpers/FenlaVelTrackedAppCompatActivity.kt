package com.zensavo.moddatatracking.api.helpers

import androidx.appcompat.app.AppCompatActivity
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.events.EventMobilePageLoad
import com.zensavo.moddatatracking.api.utils.FenlaVelLogger
import org.koin.android.ext.android.inject

/**
 * Custom tracked activity to simplify data tracking.
 */
abstract class FenlaVelTrackedAppCompatActivity : AppCompatActivity() {

    private val trackingApi: FenlaVelApi by inject()

    /**
     * The section label of the activity.
     */
    abstract val sectionLabel: String?

    /**
     * The element type of the activity.
     */
    abstract val elementType: String?

    /**
     * The label and id of the element the activity shows, when it shows one.
     */
    var elementLabel: String? = null
    var elementId: String? = null

    override fun onStart() {
        super.onStart()
        // Without both labels nothing is tracked, only the logger flush. The casts assume each
        // getter returns the same non-null value on its second read, otherwise a cast exception
        // follows.
        if (elementType == null || sectionLabel == null) FenlaVelLogger.flushIfEnabled() else {
            val eventMobilePageLoad =
                EventMobilePageLoad(elementType as String, sectionLabel as String, elementLabel, elementId)
            trackingApi.trackEvent(eventMobilePageLoad)
        }
    }
}
