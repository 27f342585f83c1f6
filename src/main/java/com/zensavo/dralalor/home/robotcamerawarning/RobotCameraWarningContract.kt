/*
 * Declares the camera warning's MVI contract: a single user intent for confirming the dialog, a
 * state holding only dialog visibility, and an event type with no subclasses.
 */
package com.zensavo.dralalor.home.robotcamerawarning

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface RobotCameraWarningContract {

    sealed class RobotCameraWarningUserIntent : MviUserIntent {
        data object DialogConfirmClicked : RobotCameraWarningUserIntent()
    }

    data class RobotCameraWarningState(val isDialogVisible: Boolean) : MviState

    sealed class RobotCameraWarningEvent : MviEvent
}
