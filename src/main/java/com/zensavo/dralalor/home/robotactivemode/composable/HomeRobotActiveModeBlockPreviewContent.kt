/*
 * Supplies a fixed sample of the block for previews: cleaning in progress with "7 min 10s"
 * remaining, drawn through robotActiveModeContent with 16 dp vertical padding. It needs no view
 * model or data source but draws the same layout as the live block.
 */
package com.zensavo.dralalor.home.robotactivemode.composable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.CleaningStatisticsState
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveMode
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveModeLabelsState

@Composable
internal fun HomeRobotActiveModeBlockPreviewContent() {
    robotActiveModeContent(
        modifier = Modifier.padding(vertical = 16.dp),
        robotActiveModeLabelsState = RobotActiveModeLabelsState.Visible(
            RobotActiveMode.Cleaning.InProgress
        ),
        cleaningStatisticsState = CleaningStatisticsState.Visible.RemainingTime("7 min 10s"),
    )
}
