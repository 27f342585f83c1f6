package com.zensavo.dralalor.analytics

import com.zensavo.moddatatracking.api.helpers.FenlaVelTrackedSupportFragment

/**
 * Tracked base fragment exposing the section label and element type of the screen.
 */
open class DralalorTrackedFragment : FenlaVelTrackedSupportFragment() {

    /**
     * Screens set these to label their page load; null leaves them unlabeled.
     */
    override var sectionLabel: String? = null // Nullable property override
    override var elementType: String? = null // Nullable property override

}
