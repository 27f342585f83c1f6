package actions

import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import io.reactivex.functions.Action

/**
 * Action of the partial state stream of [AbsMviViewModel] ([kind] 15): reduces [partialState] into the view
 * model's state.
 */
class SharedAction(
    val kind: Int,
    private val viewModel: AbsMviViewModel<*, *, *, *, *, *>,
    private val partialState: MviPartialState
) : Action {

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (viewModel as AbsMviViewModel<*, *, *, MviPartialState, *, *>).reducePartialState(partialState)
    }
}
