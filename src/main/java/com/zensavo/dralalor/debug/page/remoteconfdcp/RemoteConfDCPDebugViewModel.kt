/*
 * Drives a debug screen that lists remote configuration entries as name/value rows. On the Start
 * lifecycle event it emits a GetData action, which calls the injected use case, flattens its list
 * into rows and collects them. The resulting Data result is published as an OnNewData partial
 * state, and reduce swaps in the new list. Fetch errors are logged and shown as a single error
 * row, so the stream does not fail.
 */
package com.zensavo.dralalor.debug.page.remoteconfdcp

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.debug.page.remoteconfdcp.RemoteConfDCPDebugContract.RemoteConfDCPDebugEvent
import com.zensavo.dralalor.debug.page.remoteconfdcp.RemoteConfDCPDebugContract.RemoteConfDCPDebugState
import com.zensavo.dralalor.debug.page.remoteconfdcp.RemoteConfDCPDebugContract.RemoteConfDCPDebugUserIntent
import com.zensavo.dralalor.debug.page.remoteconfdcp.data.GetDebugRemoteConfDCPUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import timber.log.Timber

class RemoteConfDCPDebugViewModel(
    private val getDebugRemoteConfDCP: GetDebugRemoteConfDCPUseCase
) : AbsMviViewModel<
    RemoteConfDCPDebugUserIntent,
    RemoteConfDCPDebugViewModel.RemoteConfDCPDebugAction,
    RemoteConfDCPDebugViewModel.RemoteConfDCPDebugActionResult,
    RemoteConfDCPDebugViewModel.RemoteConfDCPDebugPartialState,
    RemoteConfDCPDebugState,
    RemoteConfDCPDebugEvent
    >() {
    // The screen starts with no rows and stays empty until the first fetch finishes.
    override fun initialState(): RemoteConfDCPDebugState = RemoteConfDCPDebugState(emptyList())

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RemoteConfDCPDebugAction> = when (lifecycleEvent) {
        // Only Start triggers a fetch, so the data is reloaded each time Start is delivered and
        // never on other lifecycle events.
        MviLifecycleEvent.Start -> listOf(RemoteConfDCPDebugAction.GetData)
        else -> emptyList()
    }

    override fun actionToActionResult(action: RemoteConfDCPDebugAction): Observable<RemoteConfDCPDebugActionResult> = when (action) {
        // Each emitted list is split into single entries and then regathered by toList, which
        // waits for the use case Observable to complete, so rows appear only once it finishes.
        RemoteConfDCPDebugAction.GetData -> getDebugRemoteConfDCP()
            .flatMap { it.toObservable() }
            .map {
                // An entry whose value is null is shown with the text "ERROR" rather than being
                // dropped.
                RemoteConfDCPDebugContract.RemoteConfDCPDebugState.RemoteConfDCPDebugItem(it.type as String, it.value ?: "ERROR")
            }
            .toList()
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(
                listOf(
                    RemoteConfDCPDebugContract.RemoteConfDCPDebugState
                        .RemoteConfDCPDebugItem("FATAL ERROR occurred when trying to fetch the remote conf data", "ERROR")
                )
            )
            .map<RemoteConfDCPDebugActionResult> { RemoteConfDCPDebugActionResult.Data(it) }
            .toObservable()
    }

    // Each Data result maps one-to-one to an OnNewData partial state carrying the same list.
    override fun onActionResult(actionResult: RemoteConfDCPDebugActionResult) {
        when (actionResult) {
            is RemoteConfDCPDebugActionResult.Data ->
                publishPartialState(
                    RemoteConfDCPDebugPartialState.OnNewData(
                        actionResult
                            .data
                    )
                )
        }
    }

    // The current state is ignored, so each fetch replaces the whole list instead of appending to
    // it.
    override fun reduce(currentState: RemoteConfDCPDebugState, partialState: RemoteConfDCPDebugPartialState): RemoteConfDCPDebugState =
        when (partialState) {
            is RemoteConfDCPDebugPartialState.OnNewData -> RemoteConfDCPDebugState(partialState.data)
        }

    // GetData is the only action, so actionToActionResult needs a single branch.
    sealed class RemoteConfDCPDebugAction : MviAction {
        object GetData : RemoteConfDCPDebugAction()
    }

    sealed class RemoteConfDCPDebugActionResult : MviActionResult {
        data class Data(val data: List<RemoteConfDCPDebugState.RemoteConfDCPDebugItem>) : RemoteConfDCPDebugActionResult()
    }

    sealed class RemoteConfDCPDebugPartialState : MviPartialState {
        data class OnNewData(val data: List<RemoteConfDCPDebugState.RemoteConfDCPDebugItem>) : RemoteConfDCPDebugPartialState()
    }
}
