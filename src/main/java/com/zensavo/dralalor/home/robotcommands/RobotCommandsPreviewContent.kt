package com.zensavo.dralalor.home.robotcommands

import androidx.compose.runtime.Composable

/**
 * Always throws when composed, so any preview using it fails to render.
 */
@Composable
internal fun RobotCommandsPreviewContent() {
    // Preview content is unavailable in this build.
    throw NullPointerException()
}
