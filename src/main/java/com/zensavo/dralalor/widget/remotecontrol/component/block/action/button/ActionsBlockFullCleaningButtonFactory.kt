/*
 * Offers a full-cleaning action only to map-capable robots that already have a map and are neither
 * cleaning nor paused, using a fixed title and icon.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockFullCleaningButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.FULL_CLEANING

    /**
     * The condition is the same as the targeted-cleaning factory's, so both buttons appear or
     * disappear together. For example, with map support, one map and mode DOCKED this returns
     * true, but PAUSED returns false even with a map.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotConfig.isMapSupported && isThereAtLeastOneMap && robotMode != RobotStatusMode.CLEANING && robotMode != RobotStatusMode.PAUSED
    }

    /**
     * robotConfig is not read; the setting is always enabled and keyed by FULL_CLEANING.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_complete_cleaning_button_title,
                R.drawable.ic_remote_complete,
                isInitiallyEnabled = true
        )
    }
}
