/*
 * Drives a debug screen that lists analytics settings as title and value rows, using the MVI base
 * class's pipeline. A Start lifecycle event yields the GetData action. actionToActionResult turns
 * the use case's lists into a Data result, onActionResult forwards that as an OnNewData partial
 * state, and reduce puts it into the screen state. The view shows an empty item list until the
 * first load finishes, and every later Start reloads the data.
 */
package com.zensavo.dralalor.debug.page.analytics

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.debug.page.analytics.data.GetDebugAnalyticsUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

internal class AnalyticsDebugViewModel(
    private val getDebugAnalytics: GetDebugAnalyticsUseCase
) :
    AbsMviViewModel<
        AnalyticsDebugContract.AnalyticsDebugUserIntent,
        AnalyticsDebugViewModel.AnalyticsDebugAction,
        AnalyticsDebugViewModel.AnalyticsDebugActionResult,
        AnalyticsDebugViewModel.AnalyticsDebugPartialState,
        AnalyticsDebugContract.AnalyticsDebugState,
        AnalyticsDebugContract.AnalyticsDebugEvent>() {

    /**
     * The only action: ask the use case for a fresh snapshot.
     */
    sealed class AnalyticsDebugAction : MviAction {
        object GetData : AnalyticsDebugAction()
    }

    /**
     * Carries the finished rows with their titles; the whole list is built before it is emitted.
     */
    sealed class AnalyticsDebugActionResult : MviActionResult {
        data class Data(val data: List<AnalyticsDebugContract.AnalyticsDebugState.AnalyticsDebugItem>) :
            AnalyticsDebugActionResult()
    }

    sealed class AnalyticsDebugPartialState : MviPartialState {
        data class OnNewData(val data: List<AnalyticsDebugContract.AnalyticsDebugState.AnalyticsDebugItem>) :
            AnalyticsDebugPartialState()
    }

    override fun initialState(): AnalyticsDebugContract.AnalyticsDebugState =
        AnalyticsDebugContract.AnalyticsDebugState(items = emptyList())

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent) =
        when (lifecycleEvent) {
            // Every Start emits GetData, not just the first one, so returning to the screen reads
            // every value again.
            MviLifecycleEvent.Start -> AnalyticsDebugAction.GetData.toList()
            else -> emptyList()
        }

    override fun actionToActionResult(action: AnalyticsDebugAction): Observable<AnalyticsDebugActionResult> =
        when (action) {
            AnalyticsDebugAction.GetData -> {
                getDebugAnalytics()
                    .flatMap { it.toObservable() }
                    .map { logDebugItem ->
                        // Missing values are shown as "NONE"
                        val debugItem = logDebugItem
                            .value
                            ?.let {
                                AnalyticsDebugContract.AnalyticsDebugState.AnalyticsDebugItem(
                                    toTitle(logDebugItem.type),
                                    it
                                )
                            }
                            ?: AnalyticsDebugContract.AnalyticsDebugState.AnalyticsDebugItem(
                                toTitle(logDebugItem.type),
                                "NONE"
                            )
                        debugItem
                    }
                    .toList()
                    .map<AnalyticsDebugActionResult> { AnalyticsDebugActionResult.Data(it) }
                    .toObservable()
            }
        }

    /**
     * Each Data result maps directly to one partial state with no further work.
     */
    override fun onActionResult(actionResult: AnalyticsDebugActionResult) {
        when (actionResult) {
            is AnalyticsDebugActionResult.Data ->
                publishPartialState(AnalyticsDebugPartialState.OnNewData(actionResult.data))
        }
    }

    override fun reduce(
        currentState: AnalyticsDebugContract.AnalyticsDebugState,
        partialState: AnalyticsDebugPartialState
    ) = when (partialState) {
            is AnalyticsDebugPartialState.OnNewData ->
                AnalyticsDebugContract.AnalyticsDebugState(items = partialState.data)
        }

    /**
     * The when is an expression over the enum, so it must stay exhaustive: adding an AnalyticsType
     * without a title here fails to compile.
     */
    private fun toTitle(debugInfo: GetDebugAnalyticsUseCase.AnalyticsType): String =
        when (debugInfo) {
            GetDebugAnalyticsUseCase.AnalyticsType.LibVersion -> "Lib version"
            GetDebugAnalyticsUseCase.AnalyticsType.Environment -> "Environment"
            GetDebugAnalyticsUseCase.AnalyticsType.Ssid -> "Ssid"
            GetDebugAnalyticsUseCase.AnalyticsType.Verbose -> "Is verbose enabled?"
            GetDebugAnalyticsUseCase.AnalyticsType.UserAccept -> "User accept"
            GetDebugAnalyticsUseCase.AnalyticsType.UserId -> "User id"
            GetDebugAnalyticsUseCase.AnalyticsType.Language -> "Language"
            GetDebugAnalyticsUseCase.AnalyticsType.Market -> "Market"
            GetDebugAnalyticsUseCase.AnalyticsType.FirebasePerformance -> "Firebase Performance"
        }
}
