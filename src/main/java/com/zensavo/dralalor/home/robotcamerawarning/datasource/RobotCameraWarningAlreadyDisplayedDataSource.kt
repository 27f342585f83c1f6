/*
 * Records and reports whether the robot camera warning has already been shown.
 */
package com.zensavo.dralalor.home.robotcamerawarning.datasource

interface RobotCameraWarningAlreadyDisplayedDataSource {
    fun markAsDisplayed()

    fun isAlreadyDisplayed(): Boolean
}
