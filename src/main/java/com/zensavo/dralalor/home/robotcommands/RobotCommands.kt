package com.zensavo.dralalor.home.robotcommands

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.helpmetouse.composable.AspiTooltip
import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.BackToBaseButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.CancelTaskButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.CleaningControlButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.ConfigureRobotButtonState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsDialogState
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsUserIntent
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.modchartev2.compose.uikit.button.GSFloatingIconPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSFloatingPrimaryButton
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modtooltips.compose.model.TooltipOverlayCutoutShape
import com.zensavo.modtooltips.model.TooltipAlignment

/**
 * The home's command block (no file held it; written from `HomeLoadedScreen`, its caller, and the
 * Java restart holders of `RobotCommandsKt`): the view model's button and dialog states, each tap
 * sent to it as its user intent, and its events handed to the screen's callbacks.
 */
@Composable
fun RobotCommandsPreview(
    onStartExploration: () -> Unit,
    onOpenRemoteBottomSheet: () -> Unit,
    onStartCleanError: (StartRobotRequirementState.NotSatisfied) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RobotCommandsViewModel = koinViewModelWithLifecycle()
) {
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        collectRobotCommandEvents(viewModel, onOpenRemoteBottomSheet, context, onStartExploration, onStartCleanError)
    }
    val send: (RobotCommandsUserIntent) -> Unit = { viewModel.onUserIntent(it) }
    val dialogState = state.dialogState
    RobotCommandsContent(
        cleaningControlState = state.cleaningControlButtonState,
        configureRobotState = state.configureRobotButtonState,
        backToBaseState = state.backToBaseButtonState,
        cancelTaskState = state.cancelTaskButtonState,
        dialogState = dialogState,
        onCleaningStart = {
            send(
                when (state.cleaningControlButtonState) {
                    CleaningControlButtonState.Resume -> RobotCommandsUserIntent.ResumeCleaningClicked
                    CleaningControlButtonState.Explore -> RobotCommandsUserIntent.StartExplorationClicked
                    else -> RobotCommandsUserIntent.StartCleaningClicked
                }
            )
        },
        onCleaningStop = { send(RobotCommandsUserIntent.StopCleaningClicked) },
        onCleaningPause = { send(RobotCommandsUserIntent.PauseCleaningClicked) },
        onReturnToBase = { send(RobotCommandsUserIntent.BackToBaseClicked) },
        onCancelTask = { send(RobotCommandsUserIntent.CancelTaskClicked) },
        onConfigureRobot = { send(RobotCommandsUserIntent.ConfigureClicked) },
        onDialogDismiss = { dismissIntent(dialogState)?.let(send) },
        onDialogConfirm = {
            when (dialogState) {
                is RobotCommandsDialogState.CancelTaskConfirmation -> RobotCommandsUserIntent.ConfirmTaskCancellationClicked
                RobotCommandsDialogState.StopCleaningConfirmation -> RobotCommandsUserIntent.ConfirmStopCleaningClicked
                RobotCommandsDialogState.StopDockingConfirmation -> RobotCommandsUserIntent.ConfirmStopDockingClicked
                RobotCommandsDialogState.StopDockingAndContinueConfirmation -> RobotCommandsUserIntent.ConfirmStopDockingAndContinueClicked
                RobotCommandsDialogState.Hidden -> null
            }?.let(send)
        },
        onDialogCancel = { dismissIntent(dialogState)?.let(send) },
        modifier = modifier
    )
}

private fun dismissIntent(dialogState: RobotCommandsDialogState): RobotCommandsUserIntent? = when (dialogState) {
    is RobotCommandsDialogState.CancelTaskConfirmation -> RobotCommandsUserIntent.CancelTaskDialogDismissed
    RobotCommandsDialogState.StopCleaningConfirmation -> RobotCommandsUserIntent.StopCleaningDialogDismissed
    RobotCommandsDialogState.StopDockingConfirmation -> RobotCommandsUserIntent.StopDockingDialogDismissed
    RobotCommandsDialogState.StopDockingAndContinueConfirmation -> RobotCommandsUserIntent.StopDockingAndContinueDialogDismissed
    RobotCommandsDialogState.Hidden -> null
}

/**
 * The buttons of the block laid out from their states (an unavailable one is not shown), and the
 * confirmation dialog the state asks for.
 */
@Composable
fun RobotCommandsContent(
    cleaningControlState: CleaningControlButtonState,
    configureRobotState: ConfigureRobotButtonState,
    backToBaseState: BackToBaseButtonState,
    cancelTaskState: CancelTaskButtonState,
    dialogState: RobotCommandsDialogState,
    onCleaningStart: () -> Unit,
    onCleaningStop: () -> Unit,
    onCleaningPause: () -> Unit,
    onReturnToBase: () -> Unit,
    onCancelTask: () -> Unit,
    onConfigureRobot: () -> Unit,
    onDialogDismiss: () -> Unit,
    onDialogConfirm: () -> Unit,
    onDialogCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.height(64.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (configureRobotState is ConfigureRobotButtonState.Available) {
            val tooltip = when (configureRobotState.configureRobotButtonTooltipType) {
                ConfigureRobotButtonState.ConfigureRobotButtonTooltipType.WITH_MAP_CAPABILITY ->
                    TooltipConfiguration.Home.ConfigureCleaningButton.WithMapCapability
                ConfigureRobotButtonState.ConfigureRobotButtonTooltipType.WITHOUT_MAP_CAPABILITY ->
                    TooltipConfiguration.Home.ConfigureCleaningButton.WithoutMapCapability
                ConfigureRobotButtonState.ConfigureRobotButtonTooltipType.NO_TOOLTIP -> null
            }
            if (tooltip != null) {
                AspiTooltip(
                    tooltipConfiguration = tooltip,
                    tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.Circle(),
                    tooltipAlignment = TooltipAlignment.Top
                ) { ConfigureRobotButton(onAction = onConfigureRobot, modifier = Modifier.size(56.dp)) }
            } else {
                ConfigureRobotButton(onAction = onConfigureRobot, modifier = Modifier.size(56.dp))
            }
        }
        Box(modifier = Modifier.weight(1f).height(56.dp)) {
            when (cleaningControlState) {
                CleaningControlButtonState.Start -> AspiTooltip(
                    tooltipConfiguration = TooltipConfiguration.Home.StartCleaningButton,
                    tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(padding = null),
                    tooltipAlignment = TooltipAlignment.Top
                ) { RobotCommandsStartButton(onCleaningStart)() }
                CleaningControlButtonState.Explore -> AspiTooltip(
                    tooltipConfiguration = TooltipConfiguration.Home.ExploreMapButton,
                    tooltipOverlayCutoutShape = TooltipOverlayCutoutShape.RoundedRectangle(padding = null),
                    tooltipAlignment = TooltipAlignment.Top
                ) { RobotCommandsExploreButton(onCleaningStart)() }
                CleaningControlButtonState.Resume -> CommandButton(R.string.remote_resume_button_title, R.drawable.ic_navigation_play_24, onCleaningStart)
                CleaningControlButtonState.Pause -> CommandButton(R.string.remote_pause_button_title, R.drawable.ic_pause_16, onCleaningPause)
                CleaningControlButtonState.Stop -> CommandButton(R.string.remote_stop_button_title, R.drawable.ic_stop_24, onCleaningStop)
                CleaningControlButtonState.Unavailable -> Unit
            }
        }
        if (cleaningControlState == CleaningControlButtonState.Pause || cleaningControlState == CleaningControlButtonState.Resume) {
            Box(modifier = Modifier.size(56.dp)) {
                GSFloatingIconPrimaryButton(
                    iconResId = R.drawable.ic_stop_24,
                    onClick = onCleaningStop,
                    modifier = Modifier.fillMaxSize(),
                    elevation = null,
                    contentPadding = PaddingValues(0.dp)
                )
            }
        }
        if (backToBaseState == BackToBaseButtonState.Available) {
            BackToBaseButton(onAction = onReturnToBase, modifier = Modifier.size(56.dp))
        }
        if (cancelTaskState == CancelTaskButtonState.Available) {
            CancelTaskButton(onAction = onCancelTask, modifier = Modifier.size(56.dp))
        }
    }
    when (dialogState) {
        RobotCommandsDialogState.Hidden -> Unit
        is RobotCommandsDialogState.CancelTaskConfirmation -> ConfirmationDialog(
            stringResource(dialogState.titleResId), stringResource(dialogState.messageResId), onDialogConfirm, onDialogCancel, onDialogDismiss
        )
        RobotCommandsDialogState.StopCleaningConfirmation -> ConfirmationDialog(
            stringResource(R.string.home_stop_cleaning_alert_title), stringResource(R.string.home_stop_cleaning_alert_message),
            onDialogConfirm, onDialogCancel, onDialogDismiss
        )
        RobotCommandsDialogState.StopDockingConfirmation -> ConfirmationDialog(
            stringResource(R.string.home_stop_docking_alert_title), stringResource(R.string.home_stop_docking_alert_message),
            onDialogConfirm, onDialogCancel, onDialogDismiss
        )
        RobotCommandsDialogState.StopDockingAndContinueConfirmation -> ConfirmationDialog(
            stringResource(R.string.home_stop_docking_alert_title), stringResource(R.string.home_stop_docking_and_continue_alert_message),
            onDialogConfirm, onDialogCancel, onDialogDismiss
        )
    }
}

@Composable
private fun CommandButton(titleResId: Int, iconResId: Int, onClick: () -> Unit) {
    GSFloatingPrimaryButton(
        text = stringResource(titleResId),
        onClick = onClick,
        modifier = Modifier.fillMaxSize(),
        iconResId = iconResId
    )
}

@Composable
private fun ConfirmationDialog(title: String, message: String, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
    GSAlertDialogSimple(
        title = title,
        text = message,
        positiveButtonText = stringResource(R.string.common_confirm),
        negativeButtonText = stringResource(R.string.common_back),
        onPositive = onConfirm,
        onNegative = onCancel,
        onDismiss = onDismiss
    )
}

/** Opens the remote's cleaning settings. */
@Composable
fun ConfigureRobotButton(onAction: () -> Unit, modifier: Modifier) {
    CommandIconButton(R.drawable.ic_menu_settings, onAction, modifier)
}

/** Sends the robot back to its base. */
@Composable
fun BackToBaseButton(onAction: () -> Unit, modifier: Modifier) {
    CommandIconButton(R.drawable.ic_menu_home, onAction, modifier)
}

/** Cancels the robot's running task (the return to base). */
@Composable
fun CancelTaskButton(onAction: () -> Unit, modifier: Modifier) {
    CommandIconButton(R.drawable.ic_topbar_stop_16, onAction, modifier)
}

/** A round command button showing one icon. */
@Composable
private fun CommandIconButton(iconResId: Int, onAction: () -> Unit, modifier: Modifier) {
    GSFloatingIconPrimaryButton(
        iconResId = iconResId,
        onClick = onAction,
        modifier = modifier,
        elevation = null,
        contentPadding = PaddingValues(0.dp)
    )
}
