/*
 * Loads a list of analytics name/value rows into screen state through an MVI pipeline. A Start
 * lifecycle event yields the GetData action, and actionToActionResult turns the use case's info
 * list into one Data result holding every row. onActionResult republishes that result as an
 * OnNewData partial state, and reduce swaps the state's list for it. The state starts as an empty
 * list, and each load replaces the rows instead of appending to them.
 */
package com.zensavo.dralalor.checkcheckmenu.page.analytics

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.checkcheckmenu.page.analytics.data.GetCheckCheckMenuAnalyticsUseCase

import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

class AnalyticsCheckCheckMenuViewModel(
        private val getCheckCheckMenuAnalytics: GetCheckCheckMenuAnalyticsUseCase
) : AbsMviViewModel<AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuUserIntent, AnalyticsCheckCheckMenuViewModel.AnalyticsCheckCheckMenuAction, AnalyticsCheckCheckMenuViewModel.AnalyticsCheckCheckMenuActionResult, AnalyticsCheckCheckMenuViewModel.AnalyticsCheckCheckMenuPartialState, AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState, AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuEvent>(false) {

    sealed class AnalyticsCheckCheckMenuAction : MviAction {
        object GetData : AnalyticsCheckCheckMenuAction()
    }

    sealed class AnalyticsCheckCheckMenuActionResult : MviActionResult {
        data class Data(val data: List<AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState.AnalyticsCheckCheckMenuItem>) : AnalyticsCheckCheckMenuActionResult()
    }

    sealed class AnalyticsCheckCheckMenuPartialState : MviPartialState {
        data class OnNewData(val data: List<AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState.AnalyticsCheckCheckMenuItem>) : AnalyticsCheckCheckMenuPartialState()
    }

    /**
     * The list stays empty, and the page shows no rows, until the first GetData result arrives.
     */
    override fun initialState(): AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState =
            AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState(emptyList())

    override fun reduce(
            currentState: AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState,
            partialState: AnalyticsCheckCheckMenuPartialState
    ): AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState {
        // OnNewData ignores currentState entirely, so a second load replaces the rows rather than
        // adding duplicates.
        return when (partialState) {
            is AnalyticsCheckCheckMenuPartialState.OnNewData -> AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState(partialState.data)
        }
    }

    public override fun actionToActionResult(action: AnalyticsCheckCheckMenuAction): Observable<AnalyticsCheckCheckMenuActionResult> {
        return when (action) {
            AnalyticsCheckCheckMenuAction.GetData -> {
                // flatMap splits each emitted list into single infos, and toList gathers them
                // back, so Data is emitted only once the use case's Observable completes. For
                // example, nine infos become nine rows in one Data. If the source ever emitted two
                // lists, their items would merge into a single result.
                getCheckCheckMenuAnalytics()
                        .flatMap({ it.toObservable() })
                        // Each info becomes a row titled with its type; a missing value reads "NONE"
                        .map { AnalyticsCheckCheckMenuContract.AnalyticsCheckCheckMenuState.AnalyticsCheckCheckMenuItem(it.type.name, it.value ?: "NONE") }
                        .toList()
                        .toObservable()
                        .map { AnalyticsCheckCheckMenuActionResult.Data(it) }
            }
        }
    }

    /**
     * Every result maps one-to-one onto a partial state, and reduce then turns that partial state
     * into the new screen state.
     */
    override fun onActionResult(actionResult: AnalyticsCheckCheckMenuActionResult) {
        return when (actionResult) {
            is AnalyticsCheckCheckMenuActionResult.Data -> {
                publishPartialState(
                        AnalyticsCheckCheckMenuPartialState.OnNewData(actionResult.data)
                )
            }
        }
    }

    /**
     * Only Start triggers a load, so the rows refresh each time the page starts, and all other
     * lifecycle events trigger nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<AnalyticsCheckCheckMenuAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Start -> listOf(AnalyticsCheckCheckMenuAction.GetData)
        else -> emptyList()
    }
}
