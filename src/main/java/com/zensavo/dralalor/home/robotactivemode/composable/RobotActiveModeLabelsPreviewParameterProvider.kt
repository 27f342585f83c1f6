/*
 * Preview parameter provider for robot active mode values, whose sequence is empty, so it hands no
 * instances to a preview that uses it.
 */
package com.zensavo.dralalor.home.robotactivemode.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract

internal class RobotActiveModeLabelsPreviewParameterProvider : PreviewParameterProvider<HomeRobotActiveModeBlockContract.RobotActiveMode> {
    override val values: Sequence<HomeRobotActiveModeBlockContract.RobotActiveMode>
        get() = sequenceOf()

}
