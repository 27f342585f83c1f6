/*
 * Builds the map validation screen: a map that fills the leftover height, the robot active-mode
 * block, a row with delete and confirm buttons, and a dialog picked from a dialog state.
 * MapValidationScreen collects the view model's state, converts its dialog state into
 * MapValidationDialogState, and hands that and an actions object to MapValidationContent.
 * MapValidationContent turns the actions into remembered callbacks and passes them to
 * MapValidationButtons and MapValidationDialogs. MapValidationScreenWrapper uses
 * MapValidationScreenWrapperActions and the None state in preview mode, and the view-model-backed
 * screen otherwise.
 */
package com.zensavo.dralalor.home.mapvalidation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zensavo.architecture.mvi.viewmodel.ViewModelLifecycleOwner
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract
import com.zensavo.dralalor.home.homecurrentmap.composable.HomeCurrentMap
import com.zensavo.dralalor.home.homecurrentmap.composable.renderState
import com.zensavo.dralalor.home.robotactivemode.composable.HomeRobotActiveModeBlock
import com.zensavo.dralalor.widget.compose.ProgressDialog
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.button.GSPrimaryButton
import com.zensavo.modchartev2.compose.uikit.button.GSSecondaryButton
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modcore.ui.extension.isInPreviewMode

@Composable
fun MapValidationScreen(
    onClickSaveMap: () -> Unit,
    model: MapValidationViewModel = koinViewModelWithLifecycle<MapValidationViewModel>(
        lifecycleOwner = ViewModelLifecycleOwner.Composable
    ),
) {
    // remember with no key builds the actions object once while this call stays in the
    // composition, so recompositions keep the same instance with the onClickSaveMap and model
    // captured the first time.
    val actions = remember {
        MapValidationScreenActions(onClickSaveMap = onClickSaveMap, viewModel = model)
    }
    // collectAsStateWithLifecycle reads stateFlow only while the lifecycle is at least STARTED;
    // each new state recomposes this function and reruns the when below.
    val localState: MapValidationContract.MapValidationState by model.stateFlow.collectAsStateWithLifecycle()
    // The when covers the four contract dialog states and maps each to the
    // MapValidationDialogState of the same name; for example a DeleteTemporaryMapError in the view
    // model state shows the delete error alert.
    val dialogState: MapValidationDialogState =
        when (localState.dialogState) {
            is MapValidationContract.MapValidationState.DialogState.DeleteTemporaryMapConfirmation -> MapValidationDialogState.DeleteTemporaryMapConfirmation
            is MapValidationContract.MapValidationState.DialogState.DeleteTemporaryMapError -> MapValidationDialogState.DeleteTemporaryMapError
            is MapValidationContract.MapValidationState.DialogState.DeleteTemporaryMapInProgress -> MapValidationDialogState.DeleteTemporaryMapInProgress
            is MapValidationContract.MapValidationState.DialogState.None -> MapValidationDialogState.None
        }
    MapValidationContent(
        state = dialogState,
        actions = actions,
    )
}

@Composable
fun MapValidationScreenWrapper(
    onClickSaveMap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Checking preview mode first means the preview path never calls MapValidationScreen, so its
    // default model argument and koinViewModelWithLifecycle are never evaluated there.
    if (isInPreviewMode()) {
        MapValidationContent(
            modifier = modifier,
            actions = MapValidationScreenWrapperActions(),
            state = MapValidationDialogState.None,
        )
    } else {
        // MapValidationScreen takes no modifier, so the wrapper's modifier is applied to an
        // enclosing Box on this path.
        Box(modifier) {
            MapValidationScreen(
                onClickSaveMap = onClickSaveMap
            )
        }
    }
}

@Composable
private fun MapValidationContent(
    modifier: Modifier = Modifier,
    state: MapValidationDialogState,
    actions: MapValidationActions,
) {
    // Each callback is remembered with actions as key, so the same function reference reaches the
    // children across recompositions and is rebuilt only when a different actions object is
    // passed; MapValidationScreen remembers its actions, so these stay fixed there.
    val onValidateTemporaryMapClicked: () -> Unit = remember(actions) { actions::onValidateTemporaryMapClicked }
    val onDeleteTemporaryMapClicked: () -> Unit = remember(actions) { actions::onDeleteTemporaryMapClicked }
    val onDialogDismissed: () -> Unit = remember(actions) { actions::onDialogDismissed }
    val onDeleteTemporaryMapDialogConfirmDenied: () -> Unit = remember(actions) { actions::onDeleteTemporaryMapConfirmDenied }
    val onDeleteTemporaryMapDialogConfirmAccepted: () -> Unit = remember(actions) { actions::onDeleteTemporaryMapConfirmAccepted }

    Column(modifier) {

        if (isInPreviewMode()) {
            // In preview the map is drawn by renderState with a fixed Loading state and a click
            // handler that does nothing.
            renderState(
                modifier = Modifier.fillMaxSize().weight(1f),
                state = HomeCurrentMapContract.HomeCurrentMapState.Loading,
                onClickRecognizedObject = { },
            )
        } else {
            // The map takes weighted fillMaxSize and the buttons only fill the width; the
            // weight(1f) lets the map take the space left after the active-mode view and the
            // buttons are measured.
            HomeCurrentMap(
                modifier = Modifier.fillMaxSize().weight(1f),
                onRecognizedObjectClicked = null,
            )
        }

        // This block has no weight, so it keeps its own height and the weighted map shrinks to
        // make room for it.
        HomeRobotActiveModeBlock()


        // Delete is wired to onDeleteTemporaryMapClicked and confirm to
        // onValidateTemporaryMapClicked; padding comes before fillMaxWidth, so the row's content
        // spans the full width minus 16dp on each side.
        MapValidationButtons(
            modifier = Modifier
                .padding(
                    vertical = 24.dp,
                    horizontal = 16.dp,
                )
                .fillMaxWidth(),
            onDeleteClicked = onDeleteTemporaryMapClicked,
            onConfirmClicked = onValidateTemporaryMapClicked,
        )
    }

    // Called after the Column rather than inside it, so the dialog takes no space in the column
    // layout.
    MapValidationDialogs(
        state = state,
        onDismiss = onDialogDismissed,
        onDeny = onDeleteTemporaryMapDialogConfirmDenied,
        onConfirm = onDeleteTemporaryMapDialogConfirmAccepted,
    )
}

@Composable
private fun MapValidationButtons(
    modifier: Modifier,
    onDeleteClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {

    Row(
        modifier = modifier,
    ) {
        // Both buttons take weight(1f) and split the width left after the fixed 8dp spacer; a
        // 360dp screen minus 32dp padding gives 328dp, minus 8dp leaves 320dp, so each button gets
        // 160dp.
        GSSecondaryButton(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.home_exploration_delete_map_button_label),
            onClick = onDeleteClicked,
        )

        Spacer(Modifier.width(8.dp))

        GSPrimaryButton(
            modifier = Modifier.weight(1f),
            text = stringResource(id = R.string.home_exploration_confirm_button_label),
            onClick = onConfirmClicked,
        )
    }
}

@Composable
private fun MapValidationDialogs(
    modifier: Modifier = Modifier,
    state: MapValidationDialogState,
    onDismiss: () -> Unit,
    onDeny: () -> Unit,
    onConfirm: () -> Unit,
) {

    // None composes nothing; the two in-progress states show a ProgressDialog that is given no
    // callback, so nothing here lets the user close it.
    when(state) {
        is MapValidationDialogState.None -> { /* Do nothing */ }
        is MapValidationDialogState.SaveMapInProgress -> {
            ProgressDialog(message = stringResource(id = R.string.map_save_in_progress))
        }
        is MapValidationDialogState.DeleteTemporaryMapInProgress -> {
            ProgressDialog(message = stringResource(id = R.string.map_delete_in_progress))
        }
        is MapValidationDialogState.SaveMapError -> {
            // Both error alerts send dismissal and the single positive button to onDismiss, and
            // pass null as negativeButtonText.
            GSAlertDialogSimple(
                modifier = modifier,
                onDismiss = onDismiss,
                title = stringResource(id = R.string.error_base_title_label),
                text = stringResource(id = R.string.map_save_error),
                positiveButtonText = stringResource(id = R.string.alert_base_button_title),
                onPositive = onDismiss,
                negativeButtonText = null
            )
        }
        is MapValidationDialogState.DeleteTemporaryMapError -> {
            GSAlertDialogSimple(
                modifier = modifier,
                onDismiss = onDismiss,
                title = stringResource(id = R.string.error_base_title_label),
                text = stringResource(id = R.string.map_delete_error),
                positiveButtonText = stringResource(id = R.string.alert_base_button_title),
                onPositive = onDismiss,
                negativeButtonText = null
            )
        }
        is MapValidationDialogState.DeleteTemporaryMapConfirmation -> {
            // Dismissing the confirmation calls onDeny just like the negative button, so only the
            // positive button reaches onConfirm.
            GSAlertDialogSimple(
                modifier = modifier,
                onDismiss = onDeny,
                title = stringResource(id = R.string.popup_exploration_delete_temporary_map_alert_title),
                text = stringResource(id = R.string.popup_exploration_delete_temporary_map_alert_message),
                positiveButtonText = stringResource(id = R.string.popup_exploration_delete_temporary_map_alert_accept_button_title),
                onPositive = onConfirm,
                negativeButtonText = stringResource(id = R.string.popup_exploration_delete_temporary_map_alert_deny_button_title),
                onNegative = onDeny,
            )
        }
    }
}
