/*
 * Draws a floating primary button that takes all the space its parent allows. It shows the start
 * title and a play icon, and runs the supplied callback when clicked.
 */
package com.zensavo.dralalor.home.robotcommands

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.button.GSFloatingPrimaryButton

/**
 * Because this is a composable function type, an instance can be passed directly wherever
 * composable content is expected.
 */
class RobotCommandsStartButton(private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GSFloatingPrimaryButton(
            text = stringResource(R.string.home_start_button_title),
            onClick = onClick,
            modifier = Modifier.fillMaxSize(),
            iconResId = R.drawable.ic_navigation_play_24
        )
    }
}
