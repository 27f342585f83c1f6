/*
 * Offers an area-cleaning action to map-capable robots that have at least one map and are neither
 * cleaning nor paused.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockTargetedButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.TARGETED

    /**
     * The condition is identical to the full-cleaning factory's, so changing one without the other
     * splits the two buttons. For example, with map support, no map yet and DOCKED, this returns
     * false and the start button is offered instead.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotConfig.isMapSupported && isThereAtLeastOneMap && robotMode != RobotStatusMode.CLEANING && robotMode != RobotStatusMode.PAUSED
    }

    /**
     * robotConfig is unused; the enabled setting is keyed by TARGETED.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_areas_cleaning_button_title,
                R.drawable.ic_remote_rooms_zones,
                isInitiallyEnabled = true
        )
    }
}
