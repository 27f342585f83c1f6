/*
 * Offers a stop action while cleaning, but only to robots that are not screenless.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockStopButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.STOP

    /**
     * For example, CLEANING with isScreenless false returns true whatever the map state. A
     * screenless robot never gets stop and relies on the pause factory, whose condition always
     * holds for it while cleaning. PAUSED returns false.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotMode == RobotStatusMode.CLEANING && !robotConfig.isScreenless
    }

    /**
     * Fixed enabled setting keyed by STOP; robotConfig is unused.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_stop_button_title,
                R.drawable.ic_stop_24,
                isInitiallyEnabled = true
        )
    }
}
