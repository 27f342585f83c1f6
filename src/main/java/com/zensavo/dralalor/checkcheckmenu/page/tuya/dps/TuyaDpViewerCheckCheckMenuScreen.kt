/*
 * Renders a list of Tuya data points and turns taps on them into view-model user intents.
 * TuyaDpViewerScreen obtains the view model, starts collecting toast events and reads the state.
 * It then passes plain data and callbacks to the stateless DpViewerContent, which picks a row for
 * each value type and shows the entry sheet or the raw-edit dialog when the state marks them
 * visible. User choices go back as value-selected, clicked or dismissed intents, and the view
 * model changes the state that drives the next composition.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuEvent

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import com.zensavo.architecture.mvi.viewmodel.koinViewModelWithLifecycle
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpMode
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchema
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.model.shared.TuyaDpSchemaValues
import com.zensavo.dralalor.theme.compose.AppTheme
import com.zensavo.modcore.ui.extension.isInspectionMode
import kotlinx.coroutines.launch
import timber.log.Timber
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent

/**
 * Shows a long toast for each ShowToast event, the only event case handled, and stays suspended
 * for as long as the owner's lifecycle lasts; TuyaDpViewerScreen runs it inside a LaunchedEffect.
 */
internal suspend fun CoroutineScope.collectTuyaDpViewerEvents(
    viewModel: TuyaDpViewerCheckCheckMenuViewModel,
    context: Context,
) {
    // The owner is read only once; if it is null at that moment, the function returns at once and
    // no events are shown until the effect is launched again.
    viewModel.lifecycleOwner?.let { lifecycleOwner ->
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // repeatOnLifecycle cancels this collection whenever the owner drops below RESUMED and
            // starts a new one each time it is resumed, so toasts appear only while the screen is
            // resumed.
            viewModel.publicEventFlow.collect {
                when (it) {
                    is TuyaDpViewerCheckCheckMenuEvent.ShowToast -> {
                        val message = it.message
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}


@Composable
internal fun TuyaDpViewerScreen(
    model: TuyaDpViewerCheckCheckMenuViewModel = koinViewModelWithLifecycle(),
) {
    val context = LocalContext.current
    // Keyed on the model, so collection restarts only when a different view model instance
    // arrives, and the context captured at launch is kept until then.
    LaunchedEffect(model) { collectTuyaDpViewerEvents(model, context) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and keeps
    // the last value.
    val state = model.stateFlow.collectAsStateWithLifecycle().value
    Timber.d("Tuya # TuyaDpViewer items: ${state.items}")
    // Only TuyaDpSchema items reach the content, and any other item type is dropped; a null
    // selected value is dropped too, so no DpValueSelected intent is sent for it.
    DpViewerContent(
        modifier = Modifier,
        items = state.items.filterIsInstance<TuyaDpSchema>(),
        bottomSheetState = state.bottomSheetState,
        dialogState = state.dialogState,
        onBottomSheetDismissed = { model.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.BottomSheetDismissed) },
        onDialogDismissed = { model.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DialogDismissed) },
        onDpWithEntriesClicked = { dpId, entries -> model.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DpWithEntriesClicked(dpId, entries)) },
        onDpWithRawClicked = { dpName, dpId, rawValue -> model.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DpWithRawClicked(dpName, dpId, rawValue)) },
        onDpValueSelected = { dpId, value -> value?.let { model.onUserIntent(TuyaDpViewerCheckCheckMenuUserIntent.DpValueSelected(dpId, it)) } },
    )
}

/**
 * Reads everything from its parameters and reports every action through a callback, which lets the
 * preview drive it with sample data. The list, the sheet and the dialog are emitted one after
 * another into the caller's layout.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DpViewerContent(
    items: List<TuyaDpSchema>,
    bottomSheetState: TuyaDpViewerCheckCheckMenuState.BottomSheetState,
    dialogState: TuyaDpViewerCheckCheckMenuState.DialogState,
    modifier: Modifier = Modifier,
    onBottomSheetDismissed: () -> Unit,
    onDialogDismissed: () -> Unit,
    onDpWithEntriesClicked: (String, List<String>) -> Unit,
    onDpWithRawClicked: (String, String, String) -> Unit,
    onDpValueSelected: (String, Any?) -> Unit,
) {
    LazyColumn(modifier = modifier) {
        // The values subtype picks the control: a toggle row, an entry picker, a raw editor or a
        // slider; any other subtype draws nothing. The schema's mode is not read, so read-only
        // points get the same controls.
        items(items) { dp ->
            when (val type = dp.values) {
                is TuyaDpSchemaValues.BooleanType -> {
                    // A tap sends the negated current value, e.g. a point whose current value is
                    // true sends false.
                    DpRowWithIcon(
                        modifier = Modifier.clickable { onDpValueSelected(dp.id, !type.currentValue) },
                        title = dp.name,
                    )
                }

                is TuyaDpSchemaValues.EnumType -> {
                    DpRowWithArrow(
                        modifier = Modifier,
                        title = dp.name,
                        onClick = { onDpWithEntriesClicked(dp.id, type.entries) },
                    )
                }

                is TuyaDpSchemaValues.RawType -> {
                    // A null current value reaches the dialog as an empty string.
                    DpRowWithArrow(
                        modifier = Modifier,
                        title = dp.name,
                        onClick = { onDpWithRawClicked(dp.name, dp.id, type.currentValue?.toString().orEmpty()) },
                    )
                }

                is TuyaDpSchemaValues.ValueType -> {
                    // This item emits two composables, the name above the slider.
                    DpDescriptionText(modifier = Modifier, text = dp.name)
                    IntDpViewer(
                        modifier = Modifier,
                        value = type.currentValue,
                        min = type.min,
                        max = type.max,
                        onValueChange = { onDpValueSelected(dp.id, it) },
                    )
                }

                else -> Unit
            }
        }
    }

    when (bottomSheetState) {
        is TuyaDpViewerCheckCheckMenuState.BottomSheetState.Hidden -> {
            // No bottom sheet
        }

        is TuyaDpViewerCheckCheckMenuState.BottomSheetState.Visible -> {
            // Entries are turned into strings, so the chosen value reaches onDpValueSelected as a
            // String: entries 1 and 2 show as "1" and "2", and picking the second sends "2".
            // Because the sheet calls onDismiss after onSelect, a pick also sends a
            // BottomSheetDismissed intent.
            DpEntriesSelectorBottomSheet(
                items = bottomSheetState.dpEntries.map { it.toString() },
                onSelect = { dpValue -> onDpValueSelected(bottomSheetState.dpId, dpValue) },
                onDismiss = onBottomSheetDismissed,
            )
        }
    }

    when (dialogState) {
        is TuyaDpViewerCheckCheckMenuState.DialogState.Hidden -> {
            // No dialog
        }

        is TuyaDpViewerCheckCheckMenuState.DialogState.Visible -> {
            // OK sends the edited text first and then the dismissal intent, while Cancel or a
            // dismiss request sends only the dismissal.
            EditRawDialog(modifier = Modifier, title = dialogState.title, dpRawValue = dialogState.dpRawValue, onValueChange = {
                onDpValueSelected(dialogState.dpId, it)
                onDialogDismissed()
            }, onCancel = onDialogDismissed)
        }
    }
}

/**
 * Shows each entry as clickable text in a modal sheet; a tap hides the sheet and then reports the
 * entry followed by a dismissal, while a dismissal by the user goes straight to onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DpEntriesSelectorBottomSheet(
    items: List<String>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
) {
    // hide() suspends while the sheet animates, so it has to run in a coroutine, and click
    // handlers are not suspend functions.
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier, sheetState = sheetState) {
        LazyColumn {
            items(items) { entry ->
                Text(modifier = Modifier.clickable {
                    // Hide the sheet first, then report the chosen entry
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // invokeOnCompletion also fires when the hide job is cancelled, so the
                        // choice is reported in that case as well.
                        onSelect(entry)
                        onDismiss()
                    }
                }, text = entry)
            }
        }
    }
}

/**
 * Edits the raw text in a local buffer that is passed on only when OK is tapped.
 */
@Composable
private fun EditRawDialog(
    modifier: Modifier,
    title: String,
    dpRawValue: String,
    onValueChange: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // The buffer is not keyed on dpRawValue, so it keeps its first value while the dialog stays in
    // composition and starts fresh each time the dialog is shown again.
    val stateValue = remember { mutableStateOf(dpRawValue) }

    AlertDialog(
        onDismissRequest = onCancel,
        modifier = modifier,
        confirmButton = {
            Text(
                "OK",
                Modifier.clickable { onValueChange(stateValue.value) })
        },
        dismissButton = {
            Text(
                "Cancel",
                Modifier.clickable { onCancel() })
        },
        title = { Text(title) },
        text = {
            TextField(
                value = stateValue.value,
                onValueChange = { stateValue.value = it },
            )
        },
    )
}

/**
 * Keeps a local float while the thumb is dragged and reports a single Int when the drag ends, not
 * one per movement.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun IntDpViewer(
    modifier: Modifier,
    value: Int,
    min: Int,
    max: Int,
    onValueChange: (Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val isSlidingState = remember { mutableStateOf(false) }
    val sliderValue = remember { mutableFloatStateOf(value.toFloat()) }
    // While sliding, show the local slider value instead of the reported one
    val valueToShow = if (isSlidingState.value) {
        sliderValue.floatValue
    } else {
        value.toFloat()
    }
    // No steps are set, so the slider moves through fractional values between min and max.
    Slider(
        value = valueToShow,
        onValueChange = {
            isSlidingState.value = true
            sliderValue.floatValue = it
        },
        modifier = modifier,
        onValueChangeFinished = {
            scope.launch {
                // The float is truncated toward zero, e.g. 45.7 reports 45. Once the flag is
                // cleared, the slider shows the value parameter again, so it sits at the old
                // position until the caller passes the new value.
                onValueChange(sliderValue.floatValue.toInt())
                isSlidingState.value = false
            }
        },
        thumb = { Text(text = valueToShow.toInt().toString()) },
        track = { SliderDefaults.Track(sliderState = it) },
        valueRange = min.toFloat()..max.toFloat(),
    )
}

/**
 * Has no click handler of its own, so taps come only from the modifier the caller passes. The
 * title takes all the width the 20 dp icon leaves free, so a long title is cut to one line with an
 * ellipsis and the icon stays in place.
 */
@Composable
internal fun DpRowWithIcon(
    modifier: Modifier,
    title: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f)
        )
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = AppTheme.currentColors.primary,
        )
    }
}

@Composable
internal fun DpRowWithArrow(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area also reacts to taps.
    Row(
        modifier = modifier
            .clickable { onClick() }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = title,
            color = AppTheme.currentColors.primary,
        )
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = ">",
            fontSize = 21.sp,
            color = AppTheme.currentColors.primary,
        )
    }
}

@Composable
internal fun DpDescriptionText(
    modifier: Modifier,
    text: String,
) {
    // Long names are cut after two lines with an ellipsis.
    Text(
        modifier = modifier,
        text = text,
        color = AppTheme.currentColors.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}

/**
 * In inspection mode it passes sample points of all four handled value types to DpViewerContent,
 * with the sheet and dialog hidden and no-op callbacks. Otherwise it renders the full screen,
 * which gets its view model through koinViewModelWithLifecycle.
 */
@Suppress("UnusedPrivateMember")
@Preview
@Composable
internal fun TuyaDpViewerPreview(modifier: Modifier = Modifier) {
    if (isInspectionMode()) {
        DpViewerContent(items = listOf(
            TuyaDpSchema(
                id = "1",
                name = "switch_go",
                mode = TuyaDpMode.READ_WRITE,
                values = TuyaDpSchemaValues.BooleanType(true)
            ),
            TuyaDpSchema(
                id = "4",
                name = "mode",
                mode = TuyaDpMode.READ_WRITE,
                values = TuyaDpSchemaValues.EnumType("smart", listOf())
            ),
            TuyaDpSchema(
                id = "5",
                name = "status",
                mode = TuyaDpMode.READ_ONLY,
                values = TuyaDpSchemaValues.EnumType("charge_done", listOf())
            ),
            TuyaDpSchema(
                id = "15",
                name = "command_trans",
                mode = TuyaDpMode.READ_WRITE,
                values = TuyaDpSchemaValues.RawType("aa00002370037")
            ),
            TuyaDpSchema(
                id = "19",
                name = "emptying_area",
                mode = TuyaDpMode.READ_WRITE,
                values = TuyaDpSchemaValues.ValueType(45, 0, 200, 1, 1, null)
            ),
        ), bottomSheetState = TuyaDpViewerCheckCheckMenuState.BottomSheetState.Hidden, dialogState = TuyaDpViewerCheckCheckMenuState.DialogState.Hidden, modifier = modifier, onBottomSheetDismissed = { }, onDialogDismissed = { }, onDpWithEntriesClicked = { _, _ -> }, onDpWithRawClicked = { _, _, _ -> }, onDpValueSelected = { _, _ -> })
    } else {
        TuyaDpViewerScreen()
    }
}
