/*
 * Shows an alert that offers to start or skip the guided tour, driven by a view model's state and
 * its one-shot events. The default model comes from Koin and is given this composable's lifecycle
 * owner, which the event effect later reads. Button clicks go through GuidedTourDialogActionsImpl
 * as user intents. The view model replies with state, meaning visibility and robot name, and with
 * a ShowGuidedTour event that opens GuidedTourActivity.
 */
package com.zensavo.dralalor.guidedtour.dialog

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.architecture.mvi.viewmodel.ViewModelLifecycleOwner
import com.zensavo.dralalor.extension.applyEnterTransition
import com.zensavo.dralalor.extension.findActivity
import com.zensavo.dralalor.guidedtour.GuidedTourActivity
import com.zensavo.dralalor.utils.LightDarkPreview
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modcore.ui.extension.isInspectionMode
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun GuidedTourDialog(
    // the default model is bound to the lifecycle of this composable
    model: GuidedTourDialogViewModel = koinViewModel<GuidedTourDialogViewModel>().also { viewModel ->
        val lifeCycleOwner = LocalLifecycleOwner.current
        if (ViewModelLifecycleOwner.Composable == ViewModelLifecycleOwner.Activity) {
            viewModel.setLifecycleOwner(lifeCycleOwner)
        } else {
            // Keyed on both the view model and the owner, so a new owner disposes the old effect
            // and retains again; each retain is paired with the release in onDispose.
            DisposableEffect(viewModel, lifeCycleOwner) {
                viewModel.retain()
                viewModel.setLifecycleOwner(lifeCycleOwner)
                onDispose {
                    viewModel.release()
                }
            }
        }
    }
) {
    val context = LocalContext.current
    // trigger event handling only while the screen is RESUMED
    LaunchedEffect(model) {
        // If no lifecycle owner was set, no events are collected at all; otherwise collection
        // restarts on every return to RESUMED.
        model.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            model.publicEventFlow.collect { event ->
                when (event) {
                    GuidedTourDialogContract.GuidedTourDialogEvent.ShowGuidedTour -> {
                        // When the context has no activity, the event is dropped without starting
                        // the tour.
                        context.findActivity()?.apply {
                            startActivity(
                                Intent(this, GuidedTourActivity::class.java)
                            )
                            applyEnterTransition()
                        }
                    }
                }
            }
        }
    }


    // Created once and reused across recompositions, so the dialog's button callbacks keep the
    // same references.
    val actionsImpl = remember {
        GuidedTourDialogActionsImpl(model)
    }

    // Collected only while the lifecycle is at least STARTED.
    val state by model.stateFlow.collectAsStateWithLifecycle()

    if (state.isDialogVisible) {
        GSAlertDialogSimple(
            title = stringResource(id = R.string.map_explore_guided_tour_popup_label_title),
            text = stringResource(
                id = R.string.map_explore_guided_tour_popup_label_description,
                state.robotName
            ),
            positiveButtonText = stringResource(id = R.string.map_explore_guided_tour_popup_start_button_title),
            negativeButtonText = stringResource(id = R.string.map_explore_guided_tour_popup_skip_button_title),
            onPositive = actionsImpl::onClickStartButton,
            onNegative = actionsImpl::onClickSkipButton
        )
    }
}

@LightDarkPreview
@Composable
fun GuidedTourDialogPreview() {
    // When isInspectionMode() is true, the preview returns before GuidedTourDialog, so no view
    // model is requested.
    if (isInspectionMode()) return
    GuidedTourDialog()
}
