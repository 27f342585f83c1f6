/*
 * Offers a resume action when a paused, map-capable robot has at least one map, with a fixed title
 * and icon.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action.button

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.AbsActionsBlockButtonFactoryImpl
import com.zensavo.dralalor.widget.remotecontrol.component.block.action.button.core.ActionsBlockButtonsType

class ActionsBlockResumeButtonFactory : AbsActionsBlockButtonFactoryImpl() {

    override val type: ActionsBlockButtonsType
        get() = ActionsBlockButtonsType.RESUME

    /**
     * All three conditions must hold. A paused robot without map support or without a map gets
     * false here, and the start factory covers that case, since it only excludes CLEANING.
     */
    override fun isAvailable(robotMode: RobotStatusMode, robotConfig: RobotConfig, isThereAtLeastOneMap: Boolean): Boolean {
        return robotConfig.isMapSupported && isThereAtLeastOneMap && robotMode == RobotStatusMode.PAUSED
    }

    /**
     * Shares the ic_start_24 drawable with the start button and is keyed by RESUME.
     */
    override fun generateInternal(robotConfig: RobotConfig): RemoteControlBlockSetting {
        return RemoteControlBlockSetting(
                type.id,
                R.string.remote_resume_button_title,
                R.drawable.ic_start_24,
                isInitiallyEnabled = true
        )
    }
}
