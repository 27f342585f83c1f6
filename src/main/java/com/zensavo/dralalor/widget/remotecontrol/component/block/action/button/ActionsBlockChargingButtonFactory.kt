/*
 * Offers the charging action in the remote-control actions block whenever the robot is neither
 * docked nor heading to the dock, and describes it with a fixed title and charge icon.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockChargingButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.CHARGING

    /**
     * The config and map flags play no part here, so every mode other than DOCKED and DOCKING
     * returns true, including CLEANING and PAUSED.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotMode != RobotStatusMode.DOCKED && robotMode != RobotStatusMode.DOCKING
    }

    /**
     * Builds the same enabled setting whatever robotConfig holds, keyed by the CHARGING id.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_charging_button_title,
                R.drawable.ic_charge,
                isInitiallyEnabled = true
        )
    }
}
