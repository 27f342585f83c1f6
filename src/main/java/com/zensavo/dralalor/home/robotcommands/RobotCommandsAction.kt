/*
 * Declares a sealed action type that Compose treats as stable.
 */
package com.zensavo.dralalor.home.robotcommands

import androidx.compose.runtime.Stable

/**
 * Stable lets Compose skip recomposing when an equal value is passed.
 */
@Stable
sealed interface RobotCommandsAction {

}
