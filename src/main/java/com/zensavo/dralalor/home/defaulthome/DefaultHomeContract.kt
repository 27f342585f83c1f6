/*
 * Defines the MVP contract for the home screen. The presenter drives the view through these calls
 * to show cleaning statistics, the gyro map in live or static mode, the robot position, alerts,
 * the notification badge, the tutorial and in-app feedback. Presenter adds no members beyond
 * BasePresenter.
 */
package com.zensavo.dralalor.home.defaulthome

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.home.alert.AlertViewConfiguration
import com.zensavo.dralalor.interfaces.contracts.BasePresenter
import com.zensavo.dralalor.interfaces.contracts.BaseView
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap

interface DefaultHomeContract {
    interface View: BaseView<Presenter> {
        /**
         * Both statistic values are nullable, so the view must handle a missing value.
         */
        fun updateCleaningDurationText(elapsedTimeInMinute: Long?)

        fun updateCleanedSurfaceText(cleanedSurface: Int?)

        fun displayGyroMap(newGyroMap: GyroGlobalMap, isLiveMode: Boolean)

        fun hideStatistics()

        fun showAlert(alertViewConfiguration: AlertViewConfiguration)

        fun hideAlert()

        fun startLoading()

        /**
         * Visibility depends on two inputs: the robot status, which may be null, and whether a
         * gyro map is available.
         */
        fun manageElementsVisibility(robotStatus: LocalRobotStatus?, gyroMapAvailable: Boolean)

        fun loadTutorial()

        @Suppress("EXPERIMENTAL_API_USAGE")
        fun updateRobotPositionStatus(robotPositionStatus: MapRobotLiveComponent.RobotPositionStatus)

        fun hideRobotPosition()

        fun showRobotPosition()

        /**
         * The only view method that returns a value. It lets the presenter check the position
         * component's state.
         */
        fun isRobotPositionComponentAdded(): Boolean

        fun stopLiveMode()

        /**
         * The badge text arrives already formatted as a String.
         */
        fun showNotificationCenterNewEventsBadge(badgeText: String)

        fun hideNotificationCenterNewEventsBadge()

        fun launchAppFeedback()
    }

    interface Presenter: BasePresenter
}
