package com.zensavo.architecture.mvi.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.architecture.mvi.model.MviEvent
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersDefinition

/**
 * Instantiates the view model according to a [ViewModelLifecycleOwner] in order
 * to manage the scope of the instantiated view model (the default store owner's when none is given,
 * as the screens that name none expect).
 *
 * @see [ViewModelLifecycleOwner]
 */
@Composable
inline fun <reified VM : ViewModel> koinViewModelWithLifecycle(
    lifecycleOwner: ViewModelLifecycleOwner = ViewModelLifecycleOwner.Activity,
    noinline parameters: ParametersDefinition? = null,
): VM = when (lifecycleOwner) {
    // Uses the view model store owner that the composition provides by default, so the instance is
    // shared with everything else scoped to it.
    ViewModelLifecycleOwner.Activity -> koinViewModel<VM>(parameters = parameters)
    ViewModelLifecycleOwner.Composable -> {
        // remember keeps one store across recompositions; without it each recomposition would
        // create a new store and so a new view model.
        val storeOwner = remember {
            object : ViewModelStoreOwner {
                override val viewModelStore = ViewModelStore()
            }
        }
        // The view model lives as long as the composable stays in the composition
        DisposableEffect(storeOwner) {
            onDispose {
                // Clearing the store clears every view model it holds, so the instance ends when
                // this composable leaves the composition.
                storeOwner.viewModelStore.clear()
            }
        }
        koinViewModel<VM>(viewModelStoreOwner = storeOwner, parameters = parameters)
    }
}.also { viewModel -> BindViewModelLifecycle(viewModel, lifecycleOwner) }

/**
 * Ties a lifecycle-observing view model to the composition's lifecycle owner, as the screens that
 * bind their own view model do: an activity-scoped one observes the owner; a composable-scoped one
 * is retained while in composition and released when it leaves.
 */
@Composable
fun BindViewModelLifecycle(viewModel: ViewModel, lifecycleOwner: ViewModelLifecycleOwner) {
    if (viewModel !is AbsLifecycleObserverMviViewModel<*, *, *, *, *, *>) return
    val owner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, owner) {
        if (lifecycleOwner == ViewModelLifecycleOwner.Composable) viewModel.retain()
        viewModel.setLifecycleOwner(owner)
        onDispose {
            if (lifecycleOwner == ViewModelLifecycleOwner.Composable) viewModel.release()
            else owner.lifecycle.removeObserver(viewModel)
        }
    }
}

/**
 * Collects the [MviEvent]s of this flow while the current lifecycle is at least started.
 */
@Composable
fun <E : MviEvent> Flow<E>.collectEvent(onEvent: suspend (E) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow and the owner, so collection restarts if either changes.
    LaunchedEffect(this, lifecycleOwner) {
        // Collection is cancelled below STARTED and restarted on return, so events emitted while
        // stopped are not handled here.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            this@collectEvent.collect { event ->
                onEvent(event)
            }
        }
    }
}
