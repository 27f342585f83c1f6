/*
 * Offers the localize action based only on a robot capability flag, whatever the mode or map
 * state.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockLocalizeButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.LOCALIZE

    /**
     * Only isLocalizationSupported decides the result; robotMode and isThereAtLeastOneMap are
     * ignored, so the button stays available while cleaning, paused or docked.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotConfig.isLocalizationSupported
    }

    /**
     * Produces a fixed enabled setting keyed by LOCALIZE, with the localize title and the ic_sound
     * drawable.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_localize_button_title,
                R.drawable.ic_sound,
                isInitiallyEnabled = true
        )
    }
}
