/*
 * Contract for one action button: a fixed type, an availability check that may depend on mode,
 * config and whether any map exists, a separate enabled check, and generate, which returns a
 * setting or null.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting

interface ActionsBlockButtonFactory {

    val type: ActionsBlockButtonsType

    fun isAvailable(
        robotMode: RobotStatusMode,
        robotConfig: RobotConfig,
        isThereAtLeastOneMap: Boolean
    ): Boolean
    fun isEnabled(robotMode: RobotStatusMode, robotConfig: RobotConfig): Boolean
    fun generate(
        robotMode: RobotStatusMode,
        robotConfig: RobotConfig,
        thereAtLeastOneMap: Boolean
    ): RemoteControlBlockSetting?
}
