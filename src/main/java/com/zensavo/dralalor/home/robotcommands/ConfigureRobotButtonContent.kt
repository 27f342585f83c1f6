/*
 * Shows ConfigureRobotButton filling all space its parent allows and hands it the caller's
 * onAction callback unchanged.
 */
package com.zensavo.dralalor.home.robotcommands

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ConfigureRobotButtonContent(
    onAction: () -> Unit
) {
    ConfigureRobotButton(
        onAction = onAction,
        modifier = Modifier.fillMaxSize()
    )
}
