/*
 * Offers a temporary-zone cleaning action, in any mode, to time-setting-capable robots that
 * already have a map.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockTemporaryZoneButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.TEMPORARY_ZONE

    /**
     * Mirrors the spot factory's check with the map test inverted, so for a robot with
     * isTimeSettingSupported the two buttons swap once the first map exists.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotConfig.isTimeSettingSupported && isThereAtLeastOneMap
    }

    /**
     * Reuses the spot button's title string along with ic_mode_spot_map, so editing that string
     * changes both buttons; the setting is keyed by TEMPORARY_ZONE.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_clean_spot_button_title,
                R.drawable.ic_mode_spot_map,
                isInitiallyEnabled = true
        )
    }
}
