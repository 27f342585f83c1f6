/*
 * Offers a start action, whenever the robot is not cleaning, to robots that either lack map
 * support or have no map yet.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockStartButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.START

    /**
     * Because && binds tighter than ||, this reads (!isMapSupported || (isMapSupported &&
     * !isThereAtLeastOneMap)), which is true exactly when map support is off or no map exists.
     * Once a map exists, the full-cleaning and targeted factories apply instead. PAUSED is not
     * excluded.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return (!robotConfig.isMapSupported || robotConfig.isMapSupported && !isThereAtLeastOneMap) && robotMode != RobotStatusMode.CLEANING
    }

    /**
     * Fixed enabled setting keyed by START; it shares ic_start_24 with resume.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_start_button_title,
                R.drawable.ic_start_24,
                isInitiallyEnabled = true
        )
    }
}
