/*
 * Drives a screen that lists Tuya data points, lets the user pick or inspect a value, and sends
 * the chosen value back through TuyaDpsDataSource. Each user intent maps to an action, and
 * handleAction turns that action into an action result or a toast event. onActionResult turns each
 * result into a partial state, and reduce copies that partial state into one field of the screen
 * state. On the Create lifecycle event the view model starts collecting the schema flow, and every
 * emission replaces the whole item list. The bottom sheet and the dialog are separate fields, so
 * opening one never closes the other.
 */
package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.datasource.TuyaDpsDataSource
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.launch

/**
 * The data source is the only outside collaborator: it supplies the schema flow and receives
 * outgoing commands, while the sheet and dialog are purely local state.
 */
class TuyaDpViewerCheckCheckMenuViewModel(
    private val tuyaDpDataSource: TuyaDpsDataSource
) : AbsLifecycleObserverMviViewModel<
        TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent,
        TuyaDpViewerCheckCheckMenuViewModel.TuyaDpViewerCheckCheckMenuAction,
        TuyaDpViewerCheckCheckMenuViewModel.TuyaDpViewerCheckCheckMenuActionResult,
        TuyaDpViewerCheckCheckMenuViewModel.TuyaDpViewerCheckCheckMenuPartialState,
        TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState,
        TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuEvent
        >(false) {

    // Starts with no items and both overlays hidden; items stay empty until the first schema
    // emission arrives.
    override fun initialState() = TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState(
        items = emptyList(),
        bottomSheetState = TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.BottomSheetState.Hidden,
        dialogState = TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState.Hidden
    )

    // The two data source actions launch coroutines in viewModelScope and return at once, while
    // the show and hide actions publish their result synchronously inside this call.
    override fun handleAction(action: TuyaDpViewerCheckCheckMenuAction) {
        when (action) {

            is TuyaDpViewerCheckCheckMenuAction.ObserveTuyaDpSchemas -> {
                // runCatching also catches the CancellationException thrown when viewModelScope is
                // cancelled; it is skipped so that no event is published for it.
                viewModelScope.launch {
                    // Failures while observing the schemas are reported with a toast event
                    runCatching {
                        // collect suspends while the flow keeps emitting, so this coroutine lives
                        // until the flow completes, fails or viewModelScope is cancelled; each
                        // emitted list is forwarded unchanged as a result.
                        tuyaDpDataSource.observeTuyaDpsSchema().collect { dps ->
                            publishActionResult(
                                TuyaDpViewerCheckCheckMenuActionResult.TuyaDpSchemasChanged(dps)
                            )
                        }
                    }.onFailureExceptCancellation { throwable ->
                        publishEvent(
                            TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuEvent.ShowToast(
                                throwable.message ?: "Unknown error"
                            )
                        )
                    }
                }
            }

            is TuyaDpViewerCheckCheckMenuAction.SendDp -> {
                // Each selection launches its own coroutine, and nothing here waits for an earlier
                // send to finish before the next one starts.
                viewModelScope.launch {
                    runCatching {
                        // Wraps the single selection in a one-entry map, e.g. dpId "3" with value
                        // true becomes mapOf("3" to true); on failure the toast shows the
                        // throwable's message, or "Unknown error" when the message is null.
                        tuyaDpDataSource.sendDpsCommands(mapOf(action.dpId to action.value))
                    }.onFailure { throwable ->
                        publishEvent(
                            TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuEvent.ShowToast(
                                throwable.message ?: "Unknown error"
                            )
                        )
                    }
                }
            }

            is TuyaDpViewerCheckCheckMenuAction.ShowBottomSheet -> {
                // The Visible sheet state holds the id and entries exactly as they came from the
                // DpWithEntriesClicked intent.
                publishActionResult(
                    TuyaDpViewerCheckCheckMenuActionResult.BottomSheetStateChanged(
                        TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.BottomSheetState.Visible(
                            dpId = action.dpId,
                            dpEntries = action.dpEntries
                        )
                    )
                )
            }

            is TuyaDpViewerCheckCheckMenuAction.HideBottomSheet -> {
                // Hidden carries no data, so the dpId and entries of the closed sheet are dropped
                // from state.
                publishActionResult(
                    TuyaDpViewerCheckCheckMenuActionResult.BottomSheetStateChanged(
                        TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.BottomSheetState.Hidden
                    )
                )
            }
            is TuyaDpViewerCheckCheckMenuAction.ShowDialog -> {
                // The intent's dpName becomes the action's title and then the dialog state's
                // title.
                publishActionResult(
                    TuyaDpViewerCheckCheckMenuActionResult.DialogStateChanged(
                        TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState.Visible(
                            dpId = action.dpId,
                            title = action.title,
                            dpRawValue = action.dpRawValue
                        )
                    )
                )
            }
            is TuyaDpViewerCheckCheckMenuAction.HideDialog -> {
                // Hidden replaces the Visible dialog state, so its dpId, title and raw value are
                // dropped from state.
                publishActionResult(
                    TuyaDpViewerCheckCheckMenuActionResult.DialogStateChanged(
                        TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState.Hidden
                    )
                )
            }
        }
    }

    // Maps each result one-to-one onto a partial state; no result here triggers further actions or
    // events.
    override fun onActionResult(result: TuyaDpViewerCheckCheckMenuActionResult) {
        when (result) {
            is TuyaDpViewerCheckCheckMenuActionResult.TuyaDpSchemasChanged -> {
                publishPartialState(
                    TuyaDpViewerCheckCheckMenuPartialState.ItemsState(result.data)
                )
            }
            is TuyaDpViewerCheckCheckMenuActionResult.BottomSheetStateChanged -> {
                publishPartialState(
                    TuyaDpViewerCheckCheckMenuPartialState.BottomSheetState(result.bottomSheetState)
                )
            }
            is TuyaDpViewerCheckCheckMenuActionResult.DialogStateChanged -> {
                publishPartialState(
                    TuyaDpViewerCheckCheckMenuPartialState.DialogState(result.dialogState)
                )
            }
        }
    }

    // Only Create adds an action; every other lifecycle event returns an empty list, so the schema
    // collection started at Create is neither restarted nor stopped by this method.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<TuyaDpViewerCheckCheckMenuAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(TuyaDpViewerCheckCheckMenuAction.ObserveTuyaDpSchemas)
            else -> emptyList()
        }
    }

    // Each partial state replaces exactly one field through copy and leaves the other two as they
    // were; for example DialogState(Hidden) while the sheet is Visible keeps the sheet Visible.
    override fun reduce(
        state: TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState,
        partialState: TuyaDpViewerCheckCheckMenuPartialState
    ): TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState {
        return when (partialState) {
            is TuyaDpViewerCheckCheckMenuPartialState.ItemsState -> {
                state.copy(
                    items = partialState.items
                )
            }
            is TuyaDpViewerCheckCheckMenuPartialState.BottomSheetState -> {
                state.copy(
                    bottomSheetState = partialState.state
                )
            }
            is TuyaDpViewerCheckCheckMenuPartialState.DialogState -> {
                state.copy(
                    dialogState = partialState.state
                )
            }
        }
    }

    // Every branch returns a list with exactly one action, so each intent produces one action.
    override fun actionsForUserIntent(userIntent: TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent): List<TuyaDpViewerCheckCheckMenuAction> {
        return when (userIntent) {
            is TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent.DpWithEntriesClicked -> {
                listOf(
                    TuyaDpViewerCheckCheckMenuAction.ShowBottomSheet(
                        dpId = userIntent.dpId,
                        dpEntries = userIntent.dpEntries
                    )
                )
            }
            is TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent.DpValueSelected -> {
                // The selected value stays typed as Any all the way into the command map, so its
                // runtime type is whatever the UI supplied.
                listOf(
                    TuyaDpViewerCheckCheckMenuAction.SendDp(
                        dpId = userIntent.dpId,
                        value = userIntent.selectedValue
                    )
                )
            }
            is TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent.BottomSheetDismissed -> {
                listOf(
                    TuyaDpViewerCheckCheckMenuAction.HideBottomSheet
                )
            }
            is TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent.DialogDismissed -> {
                listOf(
                    TuyaDpViewerCheckCheckMenuAction.HideDialog
                )
            }
            is TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuUserIntent.DpWithRawClicked -> {
                // The raw value is passed through as a String into the dialog state, and the
                // dialog shows nothing beyond these three fields.
                listOf(
                    TuyaDpViewerCheckCheckMenuAction.ShowDialog(
                        title = userIntent.dpName,
                        dpId = userIntent.dpId,
                        dpRawValue = userIntent.rawValue
                    )
                )
            }
        }
    }

    //region Actions (Contract)
    sealed class TuyaDpViewerCheckCheckMenuAction : MviAction {
        /**
         * A data object with no fields, so every Create event dispatches the same instance.
         */
        data object ObserveTuyaDpSchemas : TuyaDpViewerCheckCheckMenuAction()
        /**
         * dpEntries is List<Any>, so this code places no constraint on the element type.
         */
        data class ShowBottomSheet(val dpId: String, val dpEntries: List<Any>) : TuyaDpViewerCheckCheckMenuAction()
        /**
         * value is sent as the single entry of the command map for dpId.
         */
        data class SendDp(val dpId: String, val value: Any) : TuyaDpViewerCheckCheckMenuAction()
        data object HideBottomSheet: TuyaDpViewerCheckCheckMenuAction()
        data class ShowDialog(val title: String, val dpId: String, val dpRawValue: String): TuyaDpViewerCheckCheckMenuAction()
        data object HideDialog: TuyaDpViewerCheckCheckMenuAction()
    }
    //endregion

    //region Action Results (Repository/Api)
    sealed class TuyaDpViewerCheckCheckMenuActionResult : MviActionResult {
        /**
         * data is the full current schema list rather than a change set; reduce stores it as items
         * directly.
         */
        data class TuyaDpSchemasChanged(val data: List<Any>) : TuyaDpViewerCheckCheckMenuActionResult()
        /**
         * Used for both showing and hiding the sheet, since the target state travels inside the
         * result.
         */
        data class BottomSheetStateChanged(val bottomSheetState: TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.BottomSheetState) : TuyaDpViewerCheckCheckMenuActionResult()
        /**
         * Used for both showing and hiding the dialog, since the target state travels inside the
         * result.
         */
        data class DialogStateChanged(val dialogState: TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState) : TuyaDpViewerCheckCheckMenuActionResult()
    }
    //endregion

    //region Partial States (Reduce)
    sealed class TuyaDpViewerCheckCheckMenuPartialState : MviPartialState {
        /**
         * items replaces the previous list entirely; an empty emission clears the screen.
         */
        data class ItemsState(val items: List<Any>) : TuyaDpViewerCheckCheckMenuPartialState()
        /**
         * state becomes the screen's bottomSheetState as is.
         */
        data class BottomSheetState(val state: TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.BottomSheetState) : TuyaDpViewerCheckCheckMenuPartialState()
        /**
         * state becomes the screen's dialogState as is.
         */
        data class DialogState(val state: TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState) : TuyaDpViewerCheckCheckMenuPartialState()
    }
    //endregion
}
