/*
 * Offers a pause action during cleaning to screenless robots, or to map-capable robots that have
 * no map yet, with a fixed title and icon.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockPauseButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.PAUSE

    /**
     * Pairs with the stop factory, which needs CLEANING and a robot that is not screenless. A
     * screenless robot gets pause only. A robot with a screen, map support and no map gets both. A
     * robot with a screen and either a map or no map support gets stop only. Outside CLEANING this
     * always returns false.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        // Robots with a permanent map but no saved map yet can pause even without pause support
        return robotMode == RobotStatusMode.CLEANING && (robotConfig.isScreenless || (robotConfig.isMapSupported && !isThereAtLeastOneMap))
    }

    /**
     * Fixed enabled setting keyed by PAUSE; robotConfig is unused.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_pause_button_title,
                R.drawable.ic_pause_small,
                isInitiallyEnabled = true
        )
    }
}
