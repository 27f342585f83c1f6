/*
 * Shows an alert dialog and connects its two buttons to a view model. AutoDustEmptyingWarningRoute
 * gets the view model, draws the dialog only while isAutoDustEmptyingSettingsDialogVisible is true
 * in its state, and turns each button press into a user intent. The view model replies through
 * publicEventFlow, and a GoToAutoDustEmptyingSettings event starts AutoDustFrequencyActivity. The
 * dialog holds no state of its own, so the view model decides whether it is visible.
 */
package com.zensavo.dralalor.home.autodustemptyingwarning

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyActivity
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.modchartev2.compose.uikit.dialog.GSAlertDialogSimple
import com.zensavo.modcore.ui.extension.isInspectionMode

@Composable
internal fun AutoDustEmptyingWarningDialog(
    modifier: Modifier = Modifier,
    actions: AutoDustEmptyingWarningDialogActions,
) {
    val title = stringResource(R.string.popup_dust_collector_blocked_alert_title)
    val description = stringResource(R.string.popup_dust_collector_blocked_alert_message)
    val confirmButtonText = stringResource(R.string.popup_dust_collector_blocked_alert_accept_button_title)
    val dismissButtonText = stringResource(R.string.popup_dust_collector_blocked_alert_deny_button_title)

    // The buttons only forward to actions, so the dialog stays on screen until the caller stops
    // composing it.
    GSAlertDialogSimple(
        title = title,
        text = description,
        positiveButtonText = confirmButtonText,
        negativeButtonText = dismissButtonText,
        modifier = modifier,
        onPositive = actions::onConfirm,
        onNegative = actions::onCancel
    )
}

@Composable
internal fun AutoDustEmptyingWarningRoute(
    modifier: Modifier = Modifier,
    viewModel: AutoDustEmptyingWarningViewModel = koinViewModelWithLifecycle<AutoDustEmptyingWarningViewModel>()
) {
    val context = LocalContext.current
    // Events are only collected while the view model's lifecycle owner is resumed
    LaunchedEffect(viewModel) {
        // If lifecycleOwner is null, nothing is collected, so confirming never opens the settings
        // screen.
        viewModel.lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.publicEventFlow.collect { event ->
                when (event) {
                    AutoDustEmptyingWarningContract.AutoDustEmptyingWarningEvent.GoToAutoDustEmptyingSettings -> {
                        // Uses the Context captured from the composition at the top of the route.
                        AutoDustFrequencyActivity.start(context = context)
                    }
                }
            }
        }
    }

    // Without keys, remember creates the actions object once per entry into composition, so it
    // keeps the viewModel from the first composition.
    val actions = remember {
        object : AutoDustEmptyingWarningDialogActions {
            override fun onConfirm() {
                viewModel.onUserIntent(
                    AutoDustEmptyingWarningContract.AutoDustEmptyingWarningUserIntent.AutoDustEmptyingSettingsDialogConfirmClicked)
            }

            override fun onCancel() {
                viewModel.onUserIntent(
                    AutoDustEmptyingWarningContract.AutoDustEmptyingWarningUserIntent.AutoDustEmptyingSettingsDialogCancelClicked)
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so the state can lag until the
    // screen is visible again.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    if (state.isAutoDustEmptyingSettingsDialogVisible) {
        AutoDustEmptyingWarningDialog(actions = actions, modifier= modifier)
    }
}

@Composable
internal fun AutoDustEmptyingWarningPreview(
    modifier: Modifier = Modifier
) {
    // When isInspectionMode() returns true, nothing is drawn, so no view model is requested.
    if (!isInspectionMode()) {
        AutoDustEmptyingWarningRoute()
    }
}

@Composable
@Preview
private fun DialogInSurface() {
    ProvideAppTheme(false) {
        Surface {
            // The no-op actions mean both preview buttons do nothing.
            AutoDustEmptyingWarningDialog(
                actions = object : AutoDustEmptyingWarningDialogActions {
                    override fun onCancel() {}

                    override fun onConfirm() {}
                },
            )
        }
    }
}
