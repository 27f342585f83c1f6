/*
 * Defines the robot debug page's MVI types: a state holding title and subtitle rows, plus
 * data-free intent and event singletons.
 */
package com.zensavo.dralalor.debug.page.robot

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

object RobotDebugContract {

    object RobotDebugUserIntent : MviUserIntent
    data class RobotDebugState(val items: List<RobotDebugItem>) : MviState {
        data class RobotDebugItem(val title: String, val subtitle: String)
    }

    object RobotDebugEvent : MviEvent
}
