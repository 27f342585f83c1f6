/*
 * Offers spot cleaning to robots with time-setting support that have no map, and chooses a
 * map-style or plain icon from the config.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockSpotButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.SPOT

    /**
     * This is the complement of the temporary-zone factory, which needs the same flag but at least
     * one map. With isTimeSettingSupported true, exactly one of the two returns true; with it
     * false, neither does. The mode is ignored.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotConfig.isTimeSettingSupported && !isThereAtLeastOneMap
    }

    /**
     * For example, isMapSupported true, with no map saved yet, gives ic_mode_spot_map, while false
     * gives ic_mode_spot.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_clean_spot_button_title,
                if (robotConfig.isMapSupported) R.drawable.ic_mode_spot_map else R.drawable.ic_mode_spot,
                isInitiallyEnabled = true
        )
    }
}
