/*
 * Stores the displayed flag as a boolean preference through GSGenericPrefHelper. This class only
 * ever writes true.
 */
package com.zensavo.dralalor.home.robotcamerawarning.datasource

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

/**
 * Changing this key would orphan flags already stored under it, and the warning would count as not
 * yet shown.
 */
private const val ROBOT_CAMERA_WARNING_ALREADY_DISPLAYED = "robot_camera_warning_already_displayed"

class RobotCameraWarningAlreadyDisplayedRepository : RobotCameraWarningAlreadyDisplayedDataSource {
    override fun markAsDisplayed() {
        GSGenericPrefHelper.writeToPref(
            true,
            ROBOT_CAMERA_WARNING_ALREADY_DISPLAYED,
        )
    }

    /**
     * Returns false until markAsDisplayed has written the key, because false is the default for a
     * missing entry.
     */
    override fun isAlreadyDisplayed(): Boolean =
        GSGenericPrefHelper.getPrefs().getBoolean(
            ROBOT_CAMERA_WARNING_ALREADY_DISPLAYED,
            false,
        )
}
