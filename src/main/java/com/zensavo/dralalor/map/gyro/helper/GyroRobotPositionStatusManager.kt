package com.zensavo.dralalor.map.gyro.helper

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent.RobotPositionStatus

private val LocalRobotStatus.isRobotCleaning
    get() = this.mode?.robotIsCleaning() ?: false

/**
 * Keeps the latest robot status and history detail so the robot's position state can be worked out
 * whichever view is shown.
 */
class GyroRobotPositionStatusManager {
    private var lastHistoryDetail: LocalCleaningHistoryDetail? = null
    private var lastStatus: LocalRobotStatus? = null

    private fun isRobotCleaning(): Boolean = lastStatus?.isRobotCleaning ?: false

    fun newStatus(newStatus: LocalRobotStatus?) {
        // A null status is ignored, so the previous status is kept.
        newStatus?.let { status ->
            lastStatus = status

            // Once the robot is cleaning, any stored history detail no longer applies and is
            // dropped.
            if (isRobotCleaning()) {
                lastHistoryDetail = null
            }
        }
    }

    fun newHistoryDetail(newHistoryDetail: LocalCleaningHistoryDetail) {
        lastHistoryDetail = newHistoryDetail
    }

    /**
     * If robot is currently cleaning, it is absolutely cleaning.
     * If no history detail has been set or if last view was loaded for robot live, the robot status can be used to compute position.
     * If the last shown view was history and if there is a history detail, the reason for going back to history should come from the history detail.
     * @param isRobotLiveMapAlreadyDisplayed: indicates if this function is called while the current view is robot live or history
     */
    fun computeRobotPositionStatus(isRobotLiveMapAlreadyDisplayed: Boolean): RobotPositionStatus? {
        return when {
            isRobotCleaning() -> RobotPositionStatus.CLEANING
            // Only an error mode in the live status gives ERROR; any other mode gives null.
            lastHistoryDetail == null || isRobotLiveMapAlreadyDisplayed -> lastStatus?.mode?.takeIf { it.isAnErrorMode() }?.let { RobotPositionStatus.ERROR }
            // The non-null assertion holds because the branch above already handled a null history
            // detail.
            lastHistoryDetail!!.localRobotStatus?.mode == RobotStatusMode.ERROR -> RobotPositionStatus.ERROR
            else -> null
        }
    }
}
