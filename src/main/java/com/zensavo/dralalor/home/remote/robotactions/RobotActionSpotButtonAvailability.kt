/*
 * Enables the spot button only when the config supports time setting, actions are not blocked and
 * the robot mode reports no cleaning session.
 */
package com.zensavo.dralalor.home.remote.robotactions

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig

internal class RobotActionSpotButtonAvailability : ActionsBlockButtonAvailability {
    override val type: RemoteRobotActions = RemoteRobotActions.SPOT

    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, actionsBlocked: Boolean) =
        robotConfig.isTimeSettingSupported && !actionsBlocked && !robotMode.robotIsInCleaningSession()
}
