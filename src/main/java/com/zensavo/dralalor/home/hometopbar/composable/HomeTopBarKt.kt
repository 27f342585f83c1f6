/*
 * Draws the home screen's top bar: the robot name, a status line and the notification center
 * button. The stateful `HomeTopBar` collects the view model's state and passes each field to the
 * stateless overload, so that overload depends only on its parameters. The stateless overload
 * wraps the name row in a tooltip or not, then animates between `RobotDePresentationIndicator`
 * while disconnected and `StatusItems` once connected. `StatusItems` turns each state variant into
 * zero or one `StatusItem`, separated by `Divider`, and shows an invisible placeholder when every
 * state is hidden.
 */
package com.zensavo.dralalor.home.hometopbar.composable

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider as MaterialDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract
import com.zensavo.dralalor.home.hometopbar.HomeTopBarViewModel
import com.zensavo.dralalor.notificationcenter.button.composable.NotificationCenterButton
import com.zensavo.dralalor.notificationcenter.button.composable.NotificationCenterButtonContent
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.extension.ComposableVisibility
import com.zensavo.modchartev2.compose.extension.whenTrue
import com.zensavo.modchartev2.compose.extension.setVisibility
import com.zensavo.modcore.ui.extension.dpToPx
import com.zensavo.modcore.ui.extension.isInspectionMode
import com.zensavo.modtooltips.compose.model.Padding
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * Stateless overload: everything it shows comes from parameters, which lets the preview call it
 * directly with fixed data.
 */
@Composable
fun HomeTopBar(
    modifier: Modifier,
    robotName: String,
    isConnected: Boolean,
    batteryState: HomeTopBarContract.HomeTopBarState.BatteryState,
    robotInactiveState: HomeTopBarContract.HomeTopBarState.RobotInactiveState,
    cleaningMethodState: HomeTopBarContract.HomeTopBarState.CleaningMethodState,
    vacuumPowerState: HomeTopBarContract.HomeTopBarState.VacuumPowerState,
    mopState: HomeTopBarContract.HomeTopBarState.MopState,
    stationState: HomeTopBarContract.HomeTopBarState.StationState,
    showSwitchIcon: Boolean,
    tooltipEnabled: Boolean,
    onSwitchApplianceClicked: () -> Unit,
) {
    // The bottom padding is added to the caller's modifier before `Surface`, so the 8dp sits
    // outside the surface and its 12dp shadow.
    Surface(
        modifier = modifier.padding(bottom = 8.dp),
        shadowElevation = 12.dp,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives this column all the width the notification button does not use,
            // so a long name cannot push the button off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Converted to pixels once per composition and reused for all four sides of the
                // tooltip cutout.
                val tooltipPadding = 8.dpToPx()
                // The tooltip is anchored only while the product can be switched and tooltips are allowed.
                val robotNameRow: @Composable () -> Unit = {
                    Row(
                        modifier = Modifier.whenTrue(showSwitchIcon) {
                            clickable(onClick = onSwitchApplianceClicked)
                        },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f, false),
                            text = robotName,
                            style = AppTheme.currentTypography.title,
                        )

                        if (showSwitchIcon) {
                            Icon(
                                painter = painterResource(R.drawable.ic_navigation_down_16),
                                contentDescription = stringResource(R.string.settings_multiproduct_add_or_switch_title),
                                tint = AppTheme.currentColors.contentMain,
                            )
                        }
                    }
                }
                // The same `robotNameRow` lambda is either passed as the tooltip anchor or called
                // directly, so the row looks the same in both cases.
                if (showSwitchIcon && tooltipEnabled) {
                    AspiTooltip(
                        tooltipConfiguration = TooltipConfiguration.Home.MultiProduct,
                        tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(
                            padding = Padding(tooltipPadding, tooltipPadding, tooltipPadding, tooltipPadding),
                        ),
                        tooltipAlignment = TooltipAlignment.Bottom,
                        anchor = robotNameRow,
                    )
                } else {
                    robotNameRow()
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Keyed on `isConnected`, so the animated transition runs only when the connection
                // flag flips; other state changes update the shown content in place.
                AnimatedContent(
                    targetState = isConnected,
                    label = "Transition between unconnected and connected",
                ) { state ->
                    if (state) {
                        StatusItems(
                            batteryState = batteryState,
                            robotInactiveState = robotInactiveState,
                            cleaningMethodState = cleaningMethodState,
                            vacuumPowerState = vacuumPowerState,
                            mopState = mopState,
                            stationState = stationState,
                        )
                    } else {
                        RobotDePresentationIndicator()
                    }
                }
            }
            // In inspection mode, such as a preview, the content-only button is drawn with a fixed
            // highlight and a no-op click in place of `NotificationCenterButton`.
            if (isInspectionMode()) {
                NotificationCenterButtonContent(
                    modifier = Modifier,
                    highlight = true,
                    onClick = { },
                )
            } else {
                NotificationCenterButton()
            }
        }
    }
}

/**
 * Stateful overload: gets `HomeTopBarViewModel` from Koin by default and maps
 * `isMultiProductEnabled` to `showSwitchIcon`. Every other field is passed through unchanged.
 */
@Composable
fun HomeTopBar(
    onSwitchApplianceClicked: () -> Unit,
    tooltipEnabled: Boolean,
    modifier: Modifier = Modifier,
    viewModel: HomeTopBarViewModel = koinViewModelWithLifecycle(),
) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, and
    // recomposes the bar on each new state.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()

    HomeTopBar(
        modifier = modifier,
        robotName = state.robotName,
        isConnected = state.isConnected,
        batteryState = state.batteryState,
        robotInactiveState = state.robotInactiveState,
        cleaningMethodState = state.cleaningMethodState,
        vacuumPowerState = state.vacuumPowerState,
        mopState = state.mopState,
        stationState = state.stationState,
        showSwitchIcon = state.isMultiProductEnabled,
        tooltipEnabled = tooltipEnabled,
        onSwitchApplianceClicked = onSwitchApplianceClicked,
    )
}

/**
 * Shown while the robot is not connected: a spinning update icon next to the connecting caption.
 */
@Composable
fun RobotDePresentationIndicator(
    modifier: Modifier = Modifier,
) {
    // Animates from 360 to 0 degrees over 1000 ms with linear easing and restarts, so the icon
    // turns one full counterclockwise circle per second. Restarting at 360 looks the same as
    // ending at 0, so the loop shows no jump.
    val rotation by rememberInfiniteTransition(label = "RobotConnectingInfiniteTransition")
        .animateFloat(
            initialValue = 360f,
            targetValue = 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "RobotConnectingRotationDegreeValue",
        )

    // Only the icon is rotated; the text beside it stays still.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_update),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .rotate(rotation),
            tint = AppTheme.currentColors.contentMedium,
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = stringResource(R.string.home_top_bar_connecting_status),
            color = AppTheme.currentColors.contentMedium,
            style = AppTheme.currentTypography.caption,
        )
    }
}

/**
 * Items appear in a fixed order: battery, station, cleaning method, vacuum power, mop, inactive
 * state. Battery is the only group drawn without a `Divider` before it. Each group shows at most
 * one item because its branches are exclusive `if`/`else if` checks on one state value.
 */
@Composable
fun StatusItems(
    modifier: Modifier = Modifier,
    batteryState: HomeTopBarContract.HomeTopBarState.BatteryState,
    robotInactiveState: HomeTopBarContract.HomeTopBarState.RobotInactiveState,
    cleaningMethodState: HomeTopBarContract.HomeTopBarState.CleaningMethodState,
    vacuumPowerState: HomeTopBarContract.HomeTopBarState.VacuumPowerState,
    mopState: HomeTopBarContract.HomeTopBarState.MopState,
    stationState: HomeTopBarContract.HomeTopBarState.StationState,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While charging, the level text is shown with the charging icon, whatever the level.
        if (batteryState is HomeTopBarContract.HomeTopBarState.BatteryState.Charging) {
            StatusItem(
                title = "${batteryState.batteryLevel}%",
                icon = R.drawable.ic_battery_charging_full_16,
            )
        } else if (batteryState is HomeTopBarContract.HomeTopBarState.BatteryState.NotCharging) {
            // The icon is picked by the first threshold the level reaches. For example, 75 fails
            // `>= 80` and passes `>= 65`, giving `level_4`; 80 gives full; 19 gives empty. Any
            // value above 100 shows full, and any negative value shows empty.
            val batteryLevel = batteryState.batteryLevel
            StatusItem(
                title = "$batteryLevel%",
                icon = when {
                    batteryLevel >= 80 -> R.drawable.remote_batterylevel_full_16
                    batteryLevel >= 65 -> R.drawable.remote_batterylevel_4_16
                    batteryLevel >= 50 -> R.drawable.remote_batterylevel_3_16
                    batteryLevel >= 35 -> R.drawable.remote_batterylevel_2_16
                    batteryLevel >= 20 -> R.drawable.remote_batterylevel_1_16
                    else -> R.drawable.remote_batterylevel_empty_16
                },
            )
        }

        // A station activity shows as a single item. Any station state other than these three adds
        // nothing.
        if (stationState is HomeTopBarContract.HomeTopBarState.StationState.MopCleaning) {
            Divider()

            StatusItem(
                title = stringResource(R.string.home_top_bar_mop_cleaning_status),
                icon = R.drawable.ic_station_control_mop_clean,
            )
        } else if (stationState is HomeTopBarContract.HomeTopBarState.StationState.MopDrying) {
            Divider()

            StatusItem(
                title = stringResource(R.string.home_top_bar_mop_drying_status),
                icon = R.drawable.ic_station_control_mop_dry,
            )
        } else if (stationState is HomeTopBarContract.HomeTopBarState.StationState.CollectingDust) {
            Divider()

            StatusItem(
                title = stringResource(R.string.home_top_bar_collect_dust_status),
                icon = R.drawable.ic_station_control_dustbox_empty,
            )
        }

        // Both the text and the icon come from extension functions on the cleaning method value.
        if (cleaningMethodState is HomeTopBarContract.HomeTopBarState.CleaningMethodState.Visible) {
            Divider()

            StatusItem(
                title = stringResource(cleaningMethodState.cleaningMethod.toTextResourceId()),
                icon = cleaningMethodState.cleaningMethod.toDrawableResourceId(),
            )
        }

        // The power label is lowercased, then only its first character is title-cased, both using
        // the current locale. For example, "TURBO MODE" becomes "Turbo mode". A first character
        // that is not a lowercase letter, such as a digit, is kept as it is.
        if (vacuumPowerState is HomeTopBarContract.HomeTopBarState.VacuumPowerState.Visible) {
            Divider()

            StatusItem(
                title = stringResource(vacuumPowerState.vacuumPower.toTextResourceId())
                    .lowercase(Locale.current.platformLocale)
                    .replaceFirstChar { char ->
                        if (char.isLowerCase()) {
                            char.titlecase(Locale.current.platformLocale)
                        } else {
                            char.toString()
                        }
                    },
                icon = vacuumPowerState.vacuumPower.to24DrawableResourceId(),
            )
        }

        // The level's 24dp drawable is still drawn at 16dp, because `StatusItem` fixes the icon
        // size.
        if (mopState is HomeTopBarContract.HomeTopBarState.MopState.HumidificationLevel) {
            Divider()

            StatusItem(
                title = stringResource(mopState.mopHumidificationLevel.toTextResourceId()),
                icon = mopState.mopHumidificationLevel.to24dpDrawableResourceId(),
            )
        } else if (mopState is HomeTopBarContract.HomeTopBarState.MopState.Plugged) {
            Divider()

            StatusItem(
                title = "On",
                icon = R.drawable.ic_mop_humidity_low_24,
            )
        }

        // The tint colours both the icon and the text: the success colour for charging, the alert
        // colour for stopped.
        if (robotInactiveState is HomeTopBarContract.HomeTopBarState.RobotInactiveState.Charging) {
            Divider()

            StatusItem(
                title = stringResource(R.string.home_top_bar_charging_status),
                icon = R.drawable.remote_battery_lightning_16,
                tint = AppTheme.currentColors.state.successMain,
            )
        } else if (robotInactiveState is HomeTopBarContract.HomeTopBarState.RobotInactiveState.Stopped) {
            Divider()

            StatusItem(
                title = stringResource(R.string.home_top_bar_stopped_status),
                icon = R.drawable.ic_topbar_stop_16,
                tint = AppTheme.currentColors.state.alertMain,
            )
        }

        // Invisible placeholder keeps the row height when every status is hidden
        if (batteryState == HomeTopBarContract.HomeTopBarState.BatteryState.Hidden &&
            cleaningMethodState == HomeTopBarContract.HomeTopBarState.CleaningMethodState.Hidden &&
            vacuumPowerState == HomeTopBarContract.HomeTopBarState.VacuumPowerState.Hidden &&
            mopState == HomeTopBarContract.HomeTopBarState.MopState.Hidden &&
            robotInactiveState == HomeTopBarContract.HomeTopBarState.RobotInactiveState.Hidden &&
            stationState == HomeTopBarContract.HomeTopBarState.StationState.Hidden
        ) {
            // A real icon and an empty title give the placeholder the measured height of a normal
            // item. INVISIBLE keeps it laid out but not drawn.
            StatusItem(
                modifier = Modifier.setVisibility(ComposableVisibility.INVISIBLE),
                title = "",
                icon = R.drawable.ic_battery_charging_full_16,
            )
        }
    }
}

/**
 * A horizontal rule 8dp long and 1dp thick, with 8dp padding on each side, so each separator takes
 * 24dp of the row's width.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
) {
    MaterialDivider(
        modifier = modifier
            .padding(
                horizontal = 8.dp,
            )
            .width(8.dp),
        thickness = 1.dp,
        color = AppTheme.currentColors.contentMedium,
    )
}

/**
 * Draws a 16dp icon, an 8dp gap and caption text. The single `tint` colours both the icon and the
 * text, and defaults to `contentMedium`.
 */
@Composable
fun StatusItem(
    modifier: Modifier = Modifier,
    title: String,
    @DrawableRes icon: Int,
    tint: Color = AppTheme.currentColors.contentMedium,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(icon), contentDescription = null,
            tint = tint, modifier = Modifier.size(16.dp),
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = title, color = tint,
            style = AppTheme.currentTypography.caption,
        )
    }
}
