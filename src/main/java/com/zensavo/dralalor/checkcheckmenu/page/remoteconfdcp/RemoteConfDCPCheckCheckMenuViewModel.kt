/*
 * Loads the remote conf entries on each Start lifecycle event and exposes them as menu state.
 * Start maps to a GetData action, which calls the use case, turns each entry into a row and
 * collects the rows into one Data result. onActionResult republishes that result as OnNewData, and
 * reduce swaps it into the state. Failures are logged and shown as a single error row rather than
 * propagated, so the stream ends in a Data result either way.
 */
package com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuEvent
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuState
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuContract.RemoteConfDCPCheckCheckMenuUserIntent
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuViewModel.RemoteConfDCPCheckCheckMenuAction
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuViewModel.RemoteConfDCPCheckCheckMenuActionResult
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuViewModel.RemoteConfDCPCheckCheckMenuPartialState
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable
import timber.log.Timber

class RemoteConfDCPCheckCheckMenuViewModel(
    getCheckCheckMenuRemoteConfDCP: GetCheckCheckMenuRemoteConfDCPUseCase
) :
    AbsMviViewModel<
            RemoteConfDCPCheckCheckMenuUserIntent,
            RemoteConfDCPCheckCheckMenuAction,
            RemoteConfDCPCheckCheckMenuActionResult,
            RemoteConfDCPCheckCheckMenuPartialState,
            RemoteConfDCPCheckCheckMenuState,
            RemoteConfDCPCheckCheckMenuEvent
            >(false) {

    private val useCase = getCheckCheckMenuRemoteConfDCP

    // Starts empty, so the list is blank until the first Start finishes loading.
    override fun initialState(): RemoteConfDCPCheckCheckMenuState =
        RemoteConfDCPCheckCheckMenuState(emptyList())

    sealed class RemoteConfDCPCheckCheckMenuAction : MviAction {
        object GetData : RemoteConfDCPCheckCheckMenuAction()
    }

    // Only Start triggers a load, and every other lifecycle event yields no actions, so each Start
    // fetches afresh.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RemoteConfDCPCheckCheckMenuAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Start -> listOf(RemoteConfDCPCheckCheckMenuAction.GetData)
        else -> listOf()
    }

    sealed class RemoteConfDCPCheckCheckMenuActionResult : MviActionResult {
        data class Data(
            val data: List<RemoteConfDCPCheckCheckMenuState.RemoteConfDCPCheckCheckMenuItem>
        ) : RemoteConfDCPCheckCheckMenuActionResult()
    }

    override fun actionToActionResult(action: RemoteConfDCPCheckCheckMenuAction): Observable<RemoteConfDCPCheckCheckMenuActionResult> =
        when (action) {
            // flatMap turns each emitted collection into a stream of single entries, and toList
            // then gathers every row into one list, so a single Data result carries the whole
            // menu.
            RemoteConfDCPCheckCheckMenuAction.GetData -> useCase()
                .flatMap { it.toObservable() }
                // Each remote conf entry becomes a title/subtitle row
                .map { (title, subtitle) ->
                    RemoteConfDCPCheckCheckMenuState.RemoteConfDCPCheckCheckMenuItem(title, subtitle ?: "ERROR")
                }
                .toList()
                .doOnError {
                    // Logs the failure. The following onErrorReturnItem then replaces it with a
                    // one-row error list, so the page never receives an error.
                    Timber.e(it)
                }
                .onErrorReturnItem(
                    listOf(
                        RemoteConfDCPCheckCheckMenuState.RemoteConfDCPCheckCheckMenuItem(
                            "FATAL ERROR occurred when trying to fetch the remote conf data",
                            "ERROR"
                        )
                    )
                )
                .map<RemoteConfDCPCheckCheckMenuActionResult> { RemoteConfDCPCheckCheckMenuActionResult.Data(it) }
                .toObservable()
        }

    sealed class RemoteConfDCPCheckCheckMenuPartialState : MviPartialState {
        data class OnNewData(val data: List<RemoteConfDCPCheckCheckMenuState.RemoteConfDCPCheckCheckMenuItem>) : RemoteConfDCPCheckCheckMenuPartialState()
    }

    // Passes the loaded rows through unchanged as a partial state; the when is exhaustive over the
    // single Data case.
    override fun onActionResult(actionResult: RemoteConfDCPCheckCheckMenuActionResult) = when (actionResult) {
        is RemoteConfDCPCheckCheckMenuActionResult.Data -> {
            publishPartialState(RemoteConfDCPCheckCheckMenuPartialState.OnNewData(actionResult.data))
        }
    }

    override fun reduce(
        currentState: RemoteConfDCPCheckCheckMenuState,
        partialState: RemoteConfDCPCheckCheckMenuPartialState
    ) = when (partialState) {
        is RemoteConfDCPCheckCheckMenuPartialState.OnNewData -> {
            // Replaces rather than merges, so the previous list is discarded and a repeated fetch
            // doesn't duplicate rows.
            RemoteConfDCPCheckCheckMenuState(partialState.data)
        }
    }
}
