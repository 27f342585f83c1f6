/*
 * Previews the stateless `HomeTopBar` with fixed sample data, so it needs no view model or Koin
 * setup.
 */
package com.zensavo.dralalor.home.hometopbar.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.hometopbar.HomeTopBarContract

/**
 * With these values, battery 75 selects the `level_4` icon, and `Stopped` adds an alert-tinted
 * item at the end. The Hidden station state adds nothing. Because `tooltipEnabled` is false, the
 * name row is drawn without a tooltip but still shows the switch icon. The notification button is
 * drawn in its inspection-mode form.
 */
@Preview
@Composable
private fun HomeTopBarPreview() {
    Surface {
        HomeTopBar(
            modifier = Modifier.fillMaxWidth(),
            robotName = "Robby",
            isConnected = true,
            batteryState = HomeTopBarContract.HomeTopBarState.BatteryState.NotCharging(
                batteryLevel = 75,
            ),
            robotInactiveState = HomeTopBarContract.HomeTopBarState.RobotInactiveState.Stopped,
            cleaningMethodState = HomeTopBarContract.HomeTopBarState.CleaningMethodState.Visible(
                cleaningMethod = LocalCleaningMethod.NO_CARPET,
            ),
            vacuumPowerState = HomeTopBarContract.HomeTopBarState.VacuumPowerState.Visible(
                vacuumPower = LocalVacuumPower.MAX,
            ),
            mopState = HomeTopBarContract.HomeTopBarState.MopState.HumidificationLevel(
                mopHumidificationLevel = LocalMopHumidificationLevel.LOW,
            ),
            stationState = HomeTopBarContract.HomeTopBarState.StationState.Hidden,
            showSwitchIcon = true,
            tooltipEnabled = false,
            onSwitchApplianceClicked = {},
        )
    }
}
