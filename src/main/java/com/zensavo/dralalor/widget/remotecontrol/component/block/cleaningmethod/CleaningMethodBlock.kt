/*
 * Builds the cleaning-method picker block from the robot's config and live status. The list of
 * settings is fixed once from the config. The selected entry follows the status stream, and every
 * listed method stays enabled. outputSelectedSettingRelay is only created here and holds no value
 * until something pushes into it.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.block.cleaningmethod

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.mapper.toRemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.view.RemoteControlBlockView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

internal class CleaningMethodBlock(
    robotConfig: RobotConfig,
    robotStatusObservable: Observable<LocalRobotStatus>
) : RemoteControlBlock {
    override val titleResourceId: Int? = R.string.remote_method_section_title

    override val type: RemoteControlBlockView.Type = RemoteControlBlockView.Type.PICKER

    /**
     * The dark theme is used exactly when favorites are not supported.
     */
    override val isDarkTheme = !robotConfig.isFavoriteSupported

    override val settings: Observable<List<RemoteControlBlockSetting>>

    override val inputSelectedSettingsObservable: Observable<List<String>>

    override val inputEnabledSettingsObservable: Observable<List<String>>

    override val outputSelectedSettingRelay: Relay<String>

    init {
        // Iterating the enum instead of the config list makes the picker follow enum declaration
        // order, and a method repeated in the config appears once.
        val methods = LocalCleaningMethod.values().filter {
            robotConfig.methods.contains(it)
        }
        settings = Observable.just(methods.map { method -> method.toRemoteControlBlockSetting() })
        // Emits the status's method only when it changes and only if it is among the offered
        // settings; a method the config does not list is dropped.
        val defaultMethod = robotStatusObservable
            .map { it.cleaningMethod }
            .map { it.value }
            .distinctUntilChanged()
            .withLatestFrom(settings)
            .filter { (selectedMethod, settingList) ->
                selectedMethod in settingList.map { it.id }
            }
            .map { it.first }
        inputSelectedSettingsObservable = defaultMethod.map { listOf(it) }
        // Every offered method is enabled; the status never disables one.
        inputEnabledSettingsObservable = settings.map { blockSettings -> blockSettings.map { it.id } }
        // A BehaviorRelay replays its latest value to new subscribers; this one starts empty.
        outputSelectedSettingRelay = BehaviorRelay.create()
    }
}
