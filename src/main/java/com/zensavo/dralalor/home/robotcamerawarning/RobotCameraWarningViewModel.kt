/*
 * Decides whether to show a one-time robot camera warning dialog, and records that the user
 * confirmed it. Lifecycle events and user intents are mapped to actions, and handleAction runs
 * them. Each action that changes visibility publishes an action result. onActionResult turns that
 * result into a partial state, and reduce copies it into isDialogVisible. The displayed flag lives
 * in the data source, so it is shared between the Create check and the confirm step.
 */
package com.zensavo.dralalor.home.robotcamerawarning

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningContract.RobotCameraWarningEvent
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningContract.RobotCameraWarningState
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningContract.RobotCameraWarningUserIntent
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel.RobotCameraWarningAction
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel.RobotCameraWarningAction.CheckRobotCameraWarningToDisplay
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel.RobotCameraWarningAction.SaveRobotCameraWarningDisplayed
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel.RobotCameraWarningActionResult
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel.RobotCameraWarningActionResult.RobotCameraWarningDialogVisibilityChanged
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel.RobotCameraWarningPartialState
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel.RobotCameraWarningPartialState.RobotCameraWarningDialogVisibility
import com.zensavo.dralalor.home.robotcamerawarning.datasource.RobotCameraWarningAlreadyDisplayedDataSource
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase

class RobotCameraWarningViewModel(
    private val robotCameraWarningAlreadyDisplayedDataSource: RobotCameraWarningAlreadyDisplayedDataSource,
    private val getRobotConfig: GetRobotConfigUseCase,
) :
    AbsLifecycleObserverMviViewModel<
        RobotCameraWarningUserIntent,
        RobotCameraWarningAction,
        RobotCameraWarningActionResult,
        RobotCameraWarningPartialState,
        RobotCameraWarningState,
        RobotCameraWarningEvent,
        >(false) {

    /**
     * Only Create starts the display check, so the check runs once for each Create, and every
     * other lifecycle event maps to no action.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RobotCameraWarningAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(CheckRobotCameraWarningToDisplay)
            else -> listOf()
        }

    /**
     * Confirming the dialog maps to a single save action, which both stores the flag and hides the
     * dialog.
     */
    override fun actionsForUserIntent(userIntent: RobotCameraWarningUserIntent): List<RobotCameraWarningAction> = when (userIntent) {
        is RobotCameraWarningUserIntent.DialogConfirmClicked -> listOf(SaveRobotCameraWarningDisplayed)
    }

    override fun handleAction(action: RobotCameraWarningAction) {
        when (action) {
            is RobotCameraWarningAction.CheckRobotCameraWarningToDisplay -> {
                val robotConfig = getRobotConfig.invoke()
                // All three conditions must hold: a config exists, it supports vocal control, and
                // the warning was not shown before. Because && short-circuits, a null config or
                // missing vocal support yields false without reading the data source.
                val isPopupVisible = robotConfig != null && robotConfig.isVocalControlSupported && !robotCameraWarningAlreadyDisplayedDataSource.isAlreadyDisplayed()
                // When the check is false nothing is published, so the state keeps its initial
                // hidden value.
                if (isPopupVisible) publishActionResult(RobotCameraWarningDialogVisibilityChanged(isVisible = true))
            }
            is RobotCameraWarningAction.SaveRobotCameraWarningDisplayed -> {
                // The flag is stored before the dialog is hidden, so the next Create check reads
                // it as displayed and keeps the dialog hidden.
                robotCameraWarningAlreadyDisplayedDataSource.markAsDisplayed()
                publishActionResult(RobotCameraWarningDialogVisibilityChanged(isVisible = false))
            }
        }
    }

    /**
     * The new visibility is copied into the current state, and the when covers the only partial
     * state subtype, so it needs no else branch.
     */
    override fun reduce(currentState: RobotCameraWarningState, partialState: RobotCameraWarningPartialState): RobotCameraWarningState {
        return when (partialState) {
            is RobotCameraWarningDialogVisibility -> currentState.copy(isDialogVisible = partialState.isVisible)
        }
    }

    /**
     * Each visibility result is forwarded unchanged as a partial state, which reduce then applies.
     */
    override fun onActionResult(actionResult: RobotCameraWarningActionResult) {
        when (actionResult) {
            is RobotCameraWarningDialogVisibilityChanged -> publishPartialState(RobotCameraWarningDialogVisibility(isVisible = actionResult.isVisible))
        }
    }

    /**
     * The dialog starts hidden, and only a passing Create check makes it visible.
     */
    override fun initialState() = RobotCameraWarningState(isDialogVisible = false)

    /**
     * The two actions that handleAction handles: the display check from Create, and the save from
     * the confirm intent.
     */
    sealed class RobotCameraWarningAction : MviAction {
        data object CheckRobotCameraWarningToDisplay : RobotCameraWarningAction()
        data object SaveRobotCameraWarningDisplayed : RobotCameraWarningAction()
    }

    /**
     * Carries the visibility that an action decided on, to be turned into a partial state.
     */
    sealed class RobotCameraWarningActionResult : MviActionResult {
        data class RobotCameraWarningDialogVisibilityChanged(val isVisible: Boolean) : RobotCameraWarningActionResult()
    }

    /**
     * Partial state that reduce applies by copying isVisible into isDialogVisible.
     */
    sealed class RobotCameraWarningPartialState : MviPartialState {
        data class RobotCameraWarningDialogVisibility(val isVisible: Boolean) : RobotCameraWarningPartialState()
    }
}
