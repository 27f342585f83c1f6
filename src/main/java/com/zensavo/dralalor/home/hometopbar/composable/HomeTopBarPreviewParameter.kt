/*
 * Bundles everything a home top bar preview needs into one value, so a preview parameter provider
 * can supply whole combinations of robot name, connection, battery, cleaning, mop and station
 * settings.
 */
package com.zensavo.dralalor.home.hometopbar.composable

import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState.BatteryState
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState.CleaningMethodState
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState.MopState
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState.RobotInactiveState
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState.StationState
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract.HomeTopBarState.VacuumPowerState

/**
 * Battery state is required, but the inactive, cleaning method, vacuum power, mop and station
 * states are nullable, so a preview can leave any of them unset.
 */
internal data class HomeTopBarPreviewParameter(
    val robotName: String,
    val isConnected: Boolean,
    val batteryState: BatteryState,
    val robotInactiveState: RobotInactiveState?,
    val cleaningMethodState: CleaningMethodState?,
    val vacuumPowerState: VacuumPowerState?,
    val mopState: MopState?,
    val stationState: StationState?,
    val isMultiProductEnabled: Boolean
)
