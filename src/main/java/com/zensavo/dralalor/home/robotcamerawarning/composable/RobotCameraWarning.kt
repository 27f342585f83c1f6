/*
 * Shows a one-button alert dialog whenever the view model's state has isDialogVisible set, and
 * sends a DialogConfirmClicked intent back to the model when the user confirms. Whether the dialog
 * later hides depends on how the view model updates that state. The preview wrapper draws nothing
 * while isInspectionMode() is true.
 */
package com.zensavo.dralalor.home.robotcamerawarning.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningContract
import com.zensavo.dralalor.home.robotcamerawarning.RobotCameraWarningViewModel
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modcore.ui.extension.isInspectionMode

@Composable
fun RobotCameraWarning(
    modifier: Modifier = Modifier,
    model: RobotCameraWarningViewModel = koinViewModelWithLifecycle(),
) {
    // Remembered so the same actions object survives recomposition, which keeps the method
    // reference passed to onPositive stable between frames.
    val actions = remember {
        object : RobotCameraWarningActions {
            fun onClickRobotCameraWarningDialogConfirm() {
                model.onUserIntent(
                    RobotCameraWarningContract.RobotCameraWarningUserIntent.DialogConfirmClicked,
                )
            }
        }
    }

    // Collects only while the lifecycle is active, so state changes that arrive while the screen
    // is stopped are not drawn until it resumes.
    val state by model.stateFlow.collectAsStateWithLifecycle()

    if (state.isDialogVisible) {
        // The negative button text is null, so confirming is the only button.
        GSAlertDialogSimple(
            title = stringResource(R.string.robot_camera_warning_popup_title),
            text = stringResource(R.string.robot_camera_warning_popup_message),
            positiveButtonText = stringResource(R.string.robot_camera_warning_popup_confirm_button),
            negativeButtonText = null,
            modifier = modifier,
            onPositive = remember { actions::onClickRobotCameraWarningDialogConfirm },
        )
    }
}

@Composable
fun RobotCameraWarningPreview(modifier: Modifier = Modifier) {
    // Calls the real composable only when isInspectionMode() is false, so nothing is drawn in
    // inspection mode.
    if (!isInspectionMode()) {
        RobotCameraWarning(modifier)
    }
}
