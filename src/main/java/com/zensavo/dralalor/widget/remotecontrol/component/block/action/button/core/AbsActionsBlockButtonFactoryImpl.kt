/*
 * Base for action button factories: generate builds a setting through the subclass's
 * generateInternal only when its isAvailable check passes, and otherwise returns null. isEnabled
 * defaults to true for every mode and config.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting

abstract class AbsActionsBlockButtonFactoryImpl: ActionsBlockButtonFactory {

    override fun isEnabled(robotMode: RobotStatusMode, robotConfig: RobotConfig) = true

    override fun generate(
        robotMode: RobotStatusMode,
        robotConfig: RobotConfig,
        thereAtLeastOneMap: Boolean
    ): RemoteControlBlockSetting? {
        // Mode and map presence matter only through isAvailable; generateInternal receives just
        // the config.
        return if (isAvailable(robotMode, robotConfig, thereAtLeastOneMap)) {
            generateInternal(robotConfig)
        } else {
            null
        }
    }

    abstract fun generateInternal(
        robotConfig: RobotConfig
    ): RemoteControlBlockSetting
}
