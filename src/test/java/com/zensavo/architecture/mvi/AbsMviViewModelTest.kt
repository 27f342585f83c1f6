package com.zensavo.architecture.mvi

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbsMviViewModelTest {

    object Add : MviUserIntent
    data class AddAction(val amount: Int) : MviAction
    data class Added(val amount: Int) : MviActionResult
    data class Increase(val amount: Int) : MviPartialState
    data class CounterState(val count: Int, val started: Boolean) : MviState
    object Started : MviPartialState
    object Nothing : MviEvent

    class CounterViewModel : AbsMviViewModel<MviUserIntent, MviAction, Added, MviPartialState, CounterState, Nothing>() {
        override fun initialState() = CounterState(0, false)

        override fun actionsForUserIntent(userIntent: MviUserIntent): List<MviAction> = listOf(AddAction(2))

        override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MviAction> {
            if (lifecycleEvent == MviLifecycleEvent.Start) publishPartialState(Started)
            return emptyList()
        }

        override fun actionToActionResult(action: MviAction): Observable<Added> =
            Observable.just(Added((action as AddAction).amount))

        override fun onActionResult(actionResult: Added) = publishPartialState(Increase(actionResult.amount))

        override fun reduce(currentState: CounterState, ps: MviPartialState): CounterState = when (ps) {
            is Increase -> currentState.copy(count = currentState.count + ps.amount)
            else -> currentState.copy(started = true)
        }
    }

    @Test
    fun userIntentsAndLifecycleEventsAreReducedIntoTheState() {
        val viewModel = CounterViewModel()

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)
        viewModel.onUserIntent(Add)
        viewModel.onUserIntent(Add)

        assertEquals(CounterState(4, true), viewModel.stateFlow.value)
    }
}
