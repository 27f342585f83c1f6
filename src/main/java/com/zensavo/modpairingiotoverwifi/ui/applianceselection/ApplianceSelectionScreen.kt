/*
 * Shows the appliance-selection step of IoT pairing. ApplianceSelectionScreen collects the view
 * model's state into ApplianceGrid and collects its one-shot events, which it forwards to the
 * hosting PairingIotActivity's view model. The grid shows a full-width searching banner, then
 * nearby appliances as full-row double cards, then every other appliance in adaptive cells. The
 * dialog is driven by the same state. Clicks go back to the view model with a Boolean that is true
 * for nearby cards and false for the others.
 */
package com.zensavo.modpairingiotoverwifi.ui.applianceselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.uikit.dialog.GSProgressDialog
import com.zensavo.modcore.iot.pairing.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.navigation.FlowOrchestrator
import com.zensavo.modpairingiotcore.pairingresult.IotPairingFinishResult
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.ApplianceSelectionContract.ApplianceSelectionDialogState
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.ApplianceSelectionContract.ApplianceSelectionEvent
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.composable.ApplianceCard
import com.zensavo.modpairingiotoverwifi.ui.applianceselection.composable.ApplianceCardSpan

@Composable
fun ApplianceSelectionScreen(viewModel: ApplianceSelectionViewModel, modifier: Modifier = Modifier) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // grid.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The Unit key starts this collector once when the screen enters composition and cancels it
    // when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            val pairingIotActivity = context as? PairingIotActivity
            when (event) {
                is ApplianceSelectionEvent.ExitPairingWithUnsupportedAppliance -> {
                    pairingIotActivity?.let { activity ->
                        val result = IotPairingFinishResult.ApplianceNotSupported(event.applianceId)
                        // The finish result carries the id from the event, so the activity learns
                        // which appliance was rejected.
                        activity.viewModel.disconnect(activity, result)
                    }
                }
                is ApplianceSelectionEvent.UpdatePairingFlow -> {
                    pairingIotActivity?.let { activity ->
                        with(event.navigationConfiguration) {
                            // With a null startPageKey the existing orchestrator stays in place.
                            startPageKey?.let { startPageKey ->
                                activity.viewModel.flowOrchestrator = FlowOrchestrator(startPageKey, pages)
                            }
                        }
                    }

                    // This runs after the orchestrator is replaced, and it also runs when the
                    // activity or the start page key is missing.
                    viewModel.actionButton()
                }
            }

        }
    }

    // On appliance clicked
    val actions = remember {
        // remember has no key, so this object keeps the view model from the first composition for
        // the screen's whole life.
        object : ApplianceSelectionActions {
            override fun onClickAppliance(appliance: ApplianceInterface, emptySlot: Boolean) {
                viewModel.onApplianceClicked(appliance, emptySlot)
            }
        }
    }

    ApplianceGrid(
        appliances = state.nearbyAppliances,
        otherAppliances = state.allAppliances,
        dialogState = state.dialogState,
        onItemClick = actions::onClickAppliance,
        modifier = modifier
    )
}

@Composable
fun ApplianceGrid(
    appliances: List<ApplianceInterface>,
    otherAppliances: List<ApplianceInterface>,
    dialogState: ApplianceSelectionDialogState,
    onItemClick: (ApplianceInterface, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Adaptive columns = (available + 16) / (168 + 16), rounded down. On a 360dp screen, 328dp
    // remains after the padding, which gives 1 column.
    val cardMinWidth = 168.dp
    val searchingItemHeight = 84.dp
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = cardMinWidth),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 32.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // maxLineSpan lets the searching banner cover every column, whatever the adaptive count
        // is.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Box(
                modifier = Modifier.fillMaxWidth().height(searchingItemHeight),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(id = R.string.pairingiot_applianceselection_nearby_products_searching_android),
                    textAlign = TextAlign.Center
                )
            }
        }

        // Nearby appliances always take a whole row with a double card, and their clicks pass
        // true.
        items(items = appliances, span = { GridItemSpan(maxLineSpan) }) { appliance ->
            ApplianceCard(
                appliance.model,
                appliance.deviceId,
                ApplianceCardSpan.DOUBLE,
                { onItemClick.invoke(appliance, true) },
                Modifier.fillMaxWidth()
            )
        }

        // Each of these cards fills one cell. In the one-column 328dp case, 328 > 252 (1.5 × 168),
        // so the card is DOUBLE. On a 600dp screen there are 3 cells of about 178.7dp each, so the
        // cards are SINGLE.
        items(items = otherAppliances) { appliance ->
            BoxWithConstraints(contentAlignment = Alignment.Center) {
                // A cell wide enough for one and a half cards gets a double card
                val span = if (maxWidth > cardMinWidth * 1.5f) ApplianceCardSpan.DOUBLE else ApplianceCardSpan.SINGLE
                ApplianceCard(
                    appliance.model,
                    appliance.deviceId,
                    span,
                    { onItemClick.invoke(appliance, false) }
                )
            }
        }
    }
    // The dialog is emitted beside the grid in the caller's layout, not inside it.
    ApplianceSelectionDialog(dialogState)
}

@Composable
fun MessageText(text: String, modifier: Modifier = Modifier) {
    // MessageText only adds the theme's body typography to a plain Text.
    Text(
        text = text,
        modifier = modifier,
        style = GSComposeTheme.typography.body,
    )
}

@Composable
fun ApplianceSelectionDialog(state: ApplianceSelectionDialogState, modifier: Modifier = Modifier) {
    // The when covers both dialog states, and Hidden draws nothing.
    when (state) {
        is ApplianceSelectionDialogState.PairingInitializationInProgress -> {
            GSProgressDialog(
                message = stringResource(id = R.string.pairingiot_applianceselection_loading_dialog_message_android),
                modifier = modifier
            )
        }

        is ApplianceSelectionDialogState.Hidden -> {
            // No dialog
        }
    }
}
