/*
 * Enables the start button only when the config supports maps, actions are not blocked and the
 * robot mode reports no cleaning session; any one failing condition disables it.
 */
package com.zensavo.dralalor.home.remote.robotactions

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig

/**
 * Start button availability manager
 */
internal class RobotActionStartButtonAvailability : ActionsBlockButtonAvailability {
    override val type: RemoteRobotActions = RemoteRobotActions.START

    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, actionsBlocked: Boolean) =
        robotConfig.isMapSupported && !actionsBlocked && !robotMode.robotIsInCleaningSession()
}
