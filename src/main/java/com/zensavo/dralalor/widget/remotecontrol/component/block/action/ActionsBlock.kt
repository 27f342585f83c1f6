/*
 * Presents the robot's action buttons as a picker block. It passes settings and enabled ids
 * straight through from ActionsBlockSettingsProvider and derives the selected ids from those same
 * settings.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.action

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.view.RemoteControlBlockView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

class ActionsBlock(
    robotConfig: RobotConfig,
    robotStatusObservable: Observable<LocalRobotStatus>
) : RemoteControlBlock {

    private val settingsProvider = ActionsBlockSettingsProvider(robotConfig, robotStatusObservable)

    /**
     * The section title is set only when the robot config supports favorites; otherwise the title
     * is null.
     */
    override val titleResourceId: Int? = if (robotConfig.isFavoriteSupported) R.string.remote_cleaning_section_title else null
    override val type: RemoteControlBlockView.Type = RemoteControlBlockView.Type.PICKER
    override val isDarkTheme: Boolean = false

    override val settings: Observable<List<RemoteControlBlockSetting>> = settingsProvider.settings

    /**
     * Every setting currently offered is reported as selected: settings with ids a and b give the
     * selected list [a, b].
     */
    override val inputSelectedSettingsObservable: Observable<List<String>> = settings
        .map { blockSettings ->
            blockSettings.map { blockSetting ->
                blockSetting.id
            }
        }

    override val inputEnabledSettingsObservable: Observable<List<String>> = settingsProvider.enabledSettingsObservable

    /**
     * The BehaviorRelay starts empty and hands the most recently accepted id to each new
     * subscriber.
     */
    override val outputSelectedSettingRelay: Relay<String> = BehaviorRelay.create<String>()

}
