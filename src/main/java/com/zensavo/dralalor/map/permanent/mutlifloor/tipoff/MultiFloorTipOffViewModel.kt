/*
 * Maps the tip-off screen's taps to side effects and keeps no state. Each intent becomes a list of
 * actions. When an action is mapped, it publishes a navigation event or sends an analytics call,
 * then returns an empty Observable, so no results ever reach onActionResult or reduce.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.tipoff

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffEvent.CloseDown
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffEvent.GoToExplore
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffUserIntent.AddFloorButtonClicked
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffContract.TipOffUserIntent.CloseButtonClicked
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffViewModel.TipOffAction.AddFloor
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffViewModel.TipOffAction.Close
import com.zensavo.dralalor.map.permanent.mutlifloor.tipoff.MultiFloorTipOffViewModel.TipOffAction.SendAnalyticsBtiEvent

import io.reactivex.Observable

/**
 * A single shared empty state object serves as both the initial state and every reduce output, so
 * the state never changes.
 */
private val NO_STATE = object : MviState {}

class MultiFloorTipOffViewModel(
        private val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<TipOffUserIntent, MultiFloorTipOffViewModel.TipOffAction, MviActionResult, MviPartialState, MviState, TipOffEvent>() {

    override fun initialState(): MviState = NO_STATE

    override fun reduce(currentState: MviState, partialState: MviPartialState): MviState = NO_STATE

    /**
     * The add-floor tap yields two actions: navigation to exploration, and an analytics action
     * carrying a fixed label string.
     */
    override fun actionsForUserIntent(userIntent: TipOffUserIntent): List<TipOffAction> {
        return when (userIntent) {
            is CloseButtonClicked -> Close.toList()
            is AddFloorButtonClicked -> listOf(AddFloor, SendAnalyticsBtiEvent("multi_floor_add_from_tuto"))
        }
    }

    /**
     * The work happens here, while each action is mapped, rather than in a result.
     * Observable.empty() completes at once without emitting anything.
     */
    override fun actionToActionResult(action: TipOffAction): Observable<MviActionResult> {
        return when (action) {
            is Close -> {
                publishEvent(CloseDown)
                Observable.empty()
            }
            is AddFloor -> {
                publishEvent(GoToExplore)
                Observable.empty()
            }
            is SendAnalyticsBtiEvent -> {
                // Passes the label carried by the action, such as the add-floor tap's string, to
                // sendButtonTouchInside.
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
                Observable.empty()
            }
        }
    }

    override fun onActionResult(actionResult: MviActionResult) {
        // intentionally empty
    }

    /**
     * Close and AddFloor are singletons with no data. SendAnalyticsBtiEvent is a data class, so
     * each instance carries its own label.
     */
    sealed class TipOffAction : MviAction {
        object Close : TipOffAction()
        object AddFloor: TipOffAction()
        data class SendAnalyticsBtiEvent(val paramAction: String) : TipOffAction()
    }
}
