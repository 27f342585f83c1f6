/*
 * Places the robot commands preview content inside a Material 3 Surface.
 */
package com.zensavo.dralalor.home.robotcommands

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
private fun RobotCommandsPreview() {
    Surface {
        RobotCommandsPreviewContent()
    }
}
