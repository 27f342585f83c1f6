/*
 * Turns the tip-off screen's two user intents into actions, and each action into a one-off event
 * or an analytics call, without keeping any state. Close publishes CloseDown. Add map publishes
 * GoToExplore and then sends a button-touch analytics event. Every action returns an empty
 * observable, so nothing reaches onActionResult or reduce, and the state stays NO_STATE.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.tipoff

import androidx.annotation.VisibleForTesting

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate

import io.reactivex.Observable

internal class MultiMapTipOffViewModel(
    analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<
        MultiMapTipOffContract.TipOffUserIntent,
        MultiMapTipOffViewModel.TipOffAction,
        MviActionResult,
        MviPartialState,
        MviState,
        MultiMapTipOffContract.TipOffEvent
        >(false) {

    private val analytics = analyticsDelegate

    override fun initialState(): MviState = NO_STATE

    // Ignores both arguments and returns the same NO_STATE as initialState, so the state never
    // changes.
    override fun reduce(currentState: MviState, partialState: MviPartialState): MviState = NO_STATE

    // Left empty because actionToActionResult never emits a result.
    override fun onActionResult(actionResult: MviActionResult) {}

    override fun actionsForUserIntent(userIntent: MultiMapTipOffContract.TipOffUserIntent): List<TipOffAction> {
        return when (userIntent) {
            MultiMapTipOffContract.TipOffUserIntent.CloseButtonClicked -> listOf(TipOffAction.Close)
            // AddMap is listed before the analytics action, and SendAnalyticsBtiEvent() is built
            // with its default label "multi_map_add_from_tuto".
            MultiMapTipOffContract.TipOffUserIntent.AddMapButtonClicked ->
                listOf(TipOffAction.AddMap, TipOffAction.SendAnalyticsBtiEvent())
        }
    }

    // Each branch does its side effect at once, while mapping, and then returns
    // Observable.empty(), which completes without emitting.
    override fun actionToActionResult(action: TipOffAction): Observable<MviActionResult> {
        return when (action) {
            TipOffAction.Close -> {
                publishEvent(MultiMapTipOffContract.TipOffEvent.CloseDown)
                Observable.empty()
            }
            TipOffAction.AddMap -> {
                publishEvent(MultiMapTipOffContract.TipOffEvent.GoToExplore)
                Observable.empty()
            }
            is TipOffAction.SendAnalyticsBtiEvent -> {
                analytics.sendButtonTouchInside(action.paramAction)
                Observable.empty()
            }
        }
    }

    @VisibleForTesting
    internal sealed class TipOffAction : MviAction {
        data object Close : TipOffAction()
        data object AddMap : TipOffAction()
        /**
         * A data class, not an object, so a caller can pass a label other than the default.
         */
        data class SendAnalyticsBtiEvent(
            val paramAction: String = "multi_map_add_from_tuto"
        ) : TipOffAction()
    }
}
