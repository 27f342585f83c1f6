/*
 * Declares where Compose preview tooling takes its RobotCommandsPreviewParameter inputs for robot
 * command previews.
 */
package com.zensavo.dralalor.home.robotcommands

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class RobotCommandsPreviewDataProvider :
    PreviewParameterProvider<RobotCommandsPreviewParameter> {
    override val values: Sequence<RobotCommandsPreviewParameter> = sequenceOf()
}
