/*
 * Makes the localize button available whenever the robot config is Wi-Fi capable, ignoring the
 * robot mode and whether actions are blocked.
 */
package com.zensavo.dralalor.home.remote.robotactions

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig

internal class RobotActionLocalizeButtonAvailability : ActionsBlockButtonAvailability {
    override val type: RemoteRobotActions = RemoteRobotActions.LOCALIZE

    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, actionsBlocked: Boolean) =
        robotConfig.isWifiCapable
}
