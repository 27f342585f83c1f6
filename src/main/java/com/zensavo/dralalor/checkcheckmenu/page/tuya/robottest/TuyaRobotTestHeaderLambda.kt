/*
 * Chooses the header content for the robot test page from the header state and centres it inside a
 * padded box.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.TuyaRobotTestCheckCheckMenuContract.TuyaRobotTestHeaderState

@Composable
private fun TuyaRobotTestHeader(state: TuyaRobotTestHeaderState, onRetry: () -> Unit) {
    // Applies 8 dp of padding on all sides, and Alignment.Center places the chosen status view in
    // the middle of the box.
    Box(modifier = Modifier.padding(8.dp), contentAlignment = Alignment.Center) {
        // Each state shows one status view. Only Failed and Success receive onRetry, and both pass
        // the last report date. NotReady and Ready pass map presence and firmware version,
        // InProgress passes only the firmware version, and Loading passes nothing.
        when (state) {
            is TuyaRobotTestHeaderState.Loading -> ConnectingStatus()
            is TuyaRobotTestHeaderState.Failed -> ReportReadySection(lastReportDate = state.lastReportDate, onRetry = onRetry)
            is TuyaRobotTestHeaderState.Success -> SuccessStatus(lastReportDate = state.lastReportDate, onRetry = onRetry)
            is TuyaRobotTestHeaderState.NotReady -> NotReadyStatus(isThereAMapOnRobot = state.isThereAMapOnRobot, firmwareVersion = state.firmwareVersion)
            is TuyaRobotTestHeaderState.Ready -> ReadyStatus(isThereAMapOnRobot = state.isThereAMapOnRobot, firmwareVersion = state.firmwareVersion)
            is TuyaRobotTestHeaderState.InProgress -> InProgressStatus(firmwareVersion = state.firmwareVersion)
        }
    }
}
