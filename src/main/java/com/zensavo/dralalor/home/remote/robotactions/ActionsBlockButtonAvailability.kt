package com.zensavo.dralalor.home.remote.robotactions

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig

/**
 * One implementation per action button decides whether that button can be used.
 */
interface ActionsBlockButtonAvailability {
    /**
     * gives the action button name
     */
    val type : RemoteRobotActions
    /**
     * gives the button availability status
     * @param robotMode is the robot mode
     * @param robotConfig is the robot config (wifi capable, MAP capable etc...)
     * @param actionsBlocked indicates if actions are currently blocked
     *
     * @return the state of the button
     */
    fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, actionsBlocked: Boolean) : Boolean
}
