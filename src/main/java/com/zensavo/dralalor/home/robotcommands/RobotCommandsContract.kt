package com.zensavo.dralalor.home.robotcommands

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState

interface RobotCommandsContract {
    /**
     * An Mvi user intent corresponds to an action from the user that can affect the view.
     * It is similar to actions of Mvp or events of Mvc.
     */
    sealed class RobotCommandsUserIntent : MviUserIntent {

        data object StartCleaningClicked : RobotCommandsUserIntent()
        data object PauseCleaningClicked : RobotCommandsUserIntent()
        data object ResumeCleaningClicked : RobotCommandsUserIntent()
        data object StopCleaningClicked : RobotCommandsUserIntent()
        data object BackToBaseClicked : RobotCommandsUserIntent()
        data object CancelTaskClicked : RobotCommandsUserIntent()
        data object StartExplorationClicked : RobotCommandsUserIntent()
        data object ConfigureClicked : RobotCommandsUserIntent()

        /**
         * Each dismissal intent pairs with one confirmation dialog state and one confirm intent,
         * so dismissing or confirming one dialog never reuses another dialog's intent.
         */
        data object CancelTaskDialogDismissed : RobotCommandsUserIntent()
        data object StopCleaningDialogDismissed : RobotCommandsUserIntent()
        data object StopDockingDialogDismissed : RobotCommandsUserIntent()
        data object StopDockingAndContinueDialogDismissed : RobotCommandsUserIntent()

        data object ConfirmTaskCancellationClicked : RobotCommandsUserIntent()
        data object ConfirmStopCleaningClicked : RobotCommandsUserIntent()
        data object ConfirmStopDockingClicked : RobotCommandsUserIntent()
        data object ConfirmStopDockingAndContinueClicked : RobotCommandsUserIntent()
    }

    /**
     * An Mvi event corresponds to something must be performed but doesn't affect the view.
     * It can be a navigation event, a toast to display or any other thing.
     */
    sealed class RobotCommandsEvent : MviEvent {
        /**
         * Carries the failed requirement so the error shown can depend on which start condition
         * was not met, rather than being a generic message.
         */
        data class ShowStartCleanError(val requirementNotSatisfied: StartRobotRequirementState.NotSatisfied) : RobotCommandsEvent()
        data object GoToMapLaunchCleaning : RobotCommandsEvent()
        data object OpenRemote : RobotCommandsEvent()
        data object StartExploration : RobotCommandsEvent()
    }

    /**
     * An Mvi state is the representation of what is displayed on screen. It must at least contain almost all the necessary data
     * to display the view. However unnecessary data must not be in the state.
     */
    data class RobotCommandsState(
        val cleaningControlButtonState: CleaningControlButtonState,
        val configureRobotButtonState: ConfigureRobotButtonState,
        val backToBaseButtonState: BackToBaseButtonState,
        val cancelTaskButtonState: CancelTaskButtonState,
        val dialogState: RobotCommandsDialogState
    ) : MviState

    /**
     * Models a single control whose role changes, so start, pause, resume, stop and explore are
     * mutually exclusive at any moment.
     */
    sealed class CleaningControlButtonState {
        data object Unavailable : CleaningControlButtonState()
        data object Start : CleaningControlButtonState()
        data object Pause : CleaningControlButtonState()
        data object Resume : CleaningControlButtonState()
        data object Stop : CleaningControlButtonState()
        data object Explore : CleaningControlButtonState()
    }

    sealed class ConfigureRobotButtonState {

        data class Available(
            val configureRobotButtonTooltipType: ConfigureRobotButtonTooltipType
        ) : ConfigureRobotButtonState()

        /**
         * Selects which tooltip accompanies the configure button, depending on whether the robot
         * has map capability, or none at all.
         */
        enum class ConfigureRobotButtonTooltipType {
            WITHOUT_MAP_CAPABILITY,
            WITH_MAP_CAPABILITY,
            NO_TOOLTIP
        }

        data object Unavailable : ConfigureRobotButtonState()
    }

    sealed class CancelTaskButtonState {
        data object Unavailable : CancelTaskButtonState()
        data object Available : CancelTaskButtonState()
    }

    sealed class BackToBaseButtonState {
        data object Unavailable : BackToBaseButtonState()
        data object Available : BackToBaseButtonState()
    }

    /**
     * At most one confirmation dialog can be shown at a time, since the state holds a single
     * value; Hidden means none is displayed.
     */
    sealed class RobotCommandsDialogState {
        data object Hidden : RobotCommandsDialogState()
        /**
         * Unlike the other confirmations, this dialog carries its title and message as Android
         * string resource ids, so its wording is chosen when the state is built and the view only
         * resolves the ids.
         */
        data class CancelTaskConfirmation(val titleResId: Int, val messageResId: Int) : RobotCommandsDialogState()
        data object StopCleaningConfirmation : RobotCommandsDialogState()
        data object StopDockingConfirmation : RobotCommandsDialogState()
        data object StopDockingAndContinueConfirmation : RobotCommandsDialogState()
    }
}
