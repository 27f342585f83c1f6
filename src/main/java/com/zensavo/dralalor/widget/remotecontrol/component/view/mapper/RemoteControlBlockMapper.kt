/*
 * Extension functions that turn remote-control models into the configuration objects used by the
 * block, header, favorite, slider and picker views. Each function is a plain mapping with no
 * shared state. The header mapping reads drawables through the given Context and picks either a
 * Nominal or an Error configuration from the robot's mode. A Nominal configuration carries a
 * battery icon, a status icon, a description and a row of badges; an Error configuration carries
 * only a description text.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.utils.ResourceUtils
import com.zensavo.dralalor.widget.remotecontrol.component.RemoteControlBlockSetting
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlock
import com.zensavo.dralalor.widget.remotecontrol.component.block.mapper.toDrawableResourceId
import com.zensavo.dralalor.widget.remotecontrol.component.block.view.RemoteControlBlockView
import com.zensavo.dralalor.widget.remotecontrol.component.view.favorite.FavoriteRemoteView
import com.zensavo.dralalor.widget.remotecontrol.component.view.header.RemoteControlHeaderView
import com.zensavo.dralalor.widget.remotecontrol.component.view.picker.PickerRecyclerView
import com.zensavo.dralalor.widget.slider.SliderPickerView
import com.zensavo.modcore.ui.TextResource
import java.util.MissingResourceException

/**
 * The block's observables pass through unchanged, and its output relay becomes the view's
 * consumer, so settings the view reports as selected go straight into that relay.
 */
internal fun RemoteControlBlock.toViewConfiguration() = RemoteControlBlockView.Configuration(
    titleResourceId = titleResourceId,
    isDarkTheme = isDarkTheme,
    settings = settings,
    inputSelectedSettingsObservable = this.inputSelectedSettingsObservable,
    inputEnabledSettingsObservable = this.inputEnabledSettingsObservable,
    outputSelectedSettingConsumer = this.outputSelectedSettingRelay,
    type = this.type
)

/**
 * robotName is used only as a format argument in the error texts; the nominal branch ignores it.
 */
internal fun LocalRobotStatus.toHeaderConfiguration(context: Context, robotName: String): RemoteControlHeaderView.Configuration {
    // Modes with a nominal status display; every other mode is shown as an error
    return if (listOf(
            RobotStatusMode.DOCKED,
            RobotStatusMode.PAUSED,
            RobotStatusMode.STOPPED,
            RobotStatusMode.CLEANING,
            RobotStatusMode.EXPLORING,
            RobotStatusMode.DOCKING
        ).contains(mode)
    ) {
        // These defaults serve DOCKING, which falls into the else branch below and keeps the
        // docking description and the ic_charge_small icon.
        var descriptionResourceId = R.string.remote_robot_state_description_docking
        var statusIconResourceId = R.drawable.ic_charge_small

        when (mode) {
            RobotStatusMode.DOCKED -> {
                descriptionResourceId = R.string.remote_robot_state_description_docked
                // Example: DOCKED with chargingState CHARGING shows the lightning battery icon;
                // DOCKED with any other charging state shows the same ic_charge_small used for
                // docking.
                statusIconResourceId =
                    if (chargingState == LocalBatteryStatus.CHARGING) R.drawable.remote_battery_lightning_16
                    else R.drawable.ic_charge_small
            }
            RobotStatusMode.STOPPED -> {
                descriptionResourceId = R.string.remote_robot_state_description_stopped
                statusIconResourceId = R.drawable.ic_stop_16
            }
            RobotStatusMode.PAUSED -> {
                descriptionResourceId = R.string.remote_robot_state_description_paused
                statusIconResourceId = R.drawable.ic_pause_16
            }
            RobotStatusMode.CLEANING -> {
                descriptionResourceId = R.string.remote_robot_state_description_cleaning
                statusIconResourceId = R.drawable.ic_start_16
            }
            RobotStatusMode.EXPLORING -> {
                descriptionResourceId = R.string.remote_robot_state_description_exploring
                statusIconResourceId = R.drawable.ic_start_16
            }
            else -> Unit
        }

        // A missing status icon throws, whereas missing badge drawables below are simply dropped.
        val robotStatusIcon = ContextCompat.getDrawable(context, statusIconResourceId)
            ?: throw MissingResourceException("robot status icon resource missing", this::class.java.name, mode.name)

        RemoteControlHeaderView.Configuration.Nominal(
            ResourceUtils.getBatteryIcon(context, this),
            batteryLevel,
            robotStatusIcon,
            TextResource.fromResourceId(descriptionResourceId),
            listOfNotNull(
                if (isMopDetected) R.drawable.ic_mop_16 else null,
                if (cleaningStrategyMode == LocalStrategyMode.DEEP) R.drawable.ic_deep_mode_16 else null,
                vacuumPower.toDrawableResourceId(),
                if (cleaningMethod != LocalCleaningMethod.UNKNOWN) cleaningMethod.toDrawableResourceId() else null
            ).mapNotNull { id -> ContextCompat.getDrawable(context, id) }
        )
    } else {
        // Only DISCONNECTED uses a text without the robot name; UPGRADING and every other
        // non-nominal mode pass robotName as the format argument.
        val errorDescriptionTextResource = when (mode) {
            RobotStatusMode.DISCONNECTED -> TextResource.fromResourceId(R.string.remote_error_robot_connection_description)
            RobotStatusMode.UPGRADING -> TextResource.fromResourceId(R.string.activity_status_upgrading_short, listOf(robotName))
            else -> TextResource.fromResourceId(R.string.remote_error_generic_description, listOf(robotName))
        }
        RemoteControlHeaderView.Configuration.Error(errorDescriptionTextResource)
    }
}

/**
 * A null additionalData becomes an empty title instead of failing.
 */
internal fun RemoteControlBlockSetting.toFavoriteSettingConfiguration() = FavoriteRemoteView.SettingConfiguration(
    id = id,
    title = additionalData ?: ""
)

/**
 * Only the id, title and icon are carried over; the initial selected, enabled and visible flags
 * copied by the picker mapping are not passed to the slider.
 */
internal fun RemoteControlBlockSetting.toSliderSettingConfiguration() = SliderPickerView.SettingConfiguration(
    id = id,
    titleResourceId = titleResourceId,
    iconResourceId = iconResourceId
)

/**
 * The setting's iconResourceId becomes the picker's imageResourceId, and the three initial-state
 * flags are copied unchanged.
 */
internal fun RemoteControlBlockSetting.toPickerSettingConfiguration() = PickerRecyclerView.SettingConfiguration(
    id = id,
    titleResourceId = titleResourceId,
    imageResourceId = iconResourceId,
    isInitiallySelected = isInitiallySelected,
    isInitiallyEnabled = isInitiallyEnabled,
    isInitiallyVisible = isInitiallyVisible
)
