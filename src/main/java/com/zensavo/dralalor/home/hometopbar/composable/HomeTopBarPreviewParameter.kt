package com.zensavo.dralalor.home.hometopbar.composable

/**
 * Values for one top bar preview; the nullable states let a preview leave out that indicator.
 */
private data class HomeTopBarPreviewParameter(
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
