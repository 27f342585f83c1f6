/*
 * Holds a parameterless composable lambda that draws one clean-mop action card with fixed values:
 * an enabled START button, a click handler that does nothing and a 148 dp square size, so nothing
 * on it reacts to the robot.
 */
package com.zensavo.dralalor.home.station.composable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zensavo.aspitefal.R

internal val StationControlCleanMopLambda = @Composable {
    StationControlActionCard(
        icon = painterResource(R.drawable.ic_station_control_mop_clean),
        title = stringResource(R.string.station_commands_clean_mop_button_title),
        buttonState = StationControlActionState.ButtonState.START,
        enabled = true,
        onClick = {},
        contentDescription = "",
        modifier = Modifier.size(148.dp)
    )
}
