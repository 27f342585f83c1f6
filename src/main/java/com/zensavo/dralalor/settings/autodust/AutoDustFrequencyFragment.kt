/*
 * Shows the auto-dust frequency settings screen as Compose content inside a view-binding layout,
 * backed by a view model that Koin provides. The composable reads state by collecting the view
 * model's state flow. User actions come back through this fragment as the screen's action handler,
 * and the fragment turns each one into a user intent for the view model. Drawing runs through the
 * collected state in Compose rather than through the MVI base class's render callback.
 */
package com.zensavo.dralalor.settings.autodust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentAutoDustFrequencyBinding
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequency
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyEvent
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyState
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyContract.AutoDustFrequencyUserIntent
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

import org.koin.androidx.viewmodel.ext.android.viewModel

class AutoDustFrequencyFragment :
    AbsMviFragment<AutoDustFrequencyUserIntent, AutoDustFrequencyState, AutoDustFrequencyEvent>(),
    AutoDustFrequencyScreenActions {

    /**
     * Koin resolves this lazily on first access and scopes it to this fragment.
     */
    override val viewModel: AutoDustFrequencyViewModel by viewModel()

    override fun onFrequencySelected(frequency: AutoDustFrequency) {
        // Wraps the chosen frequency in a selection intent; the view model decides what state
        // follows.
        viewModel.onUserIntent(AutoDustFrequencyUserIntent.AutoDustFrequencySelected(frequency))
    }

    override fun onSnackBarShown() {
        // Reports the snackbar's display to the view model as a SnackBarShowed intent.
        viewModel.onUserIntent(AutoDustFrequencyUserIntent.SnackBarShowed)
    }

    /**
     * Empty because the composable below collects stateFlow itself.
     */
    override fun render(state: AutoDustFrequencyState) {}

    override fun handleEvent(event: AutoDustFrequencyEvent) {
        // do nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAutoDustFrequencyBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // Ties disposal of the composition to the fragment's view lifecycle rather than to
                // detachment from the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ProvideAppTheme(false) {
                        // Collection pauses below the STARTED state, and each new state read
                        // through state.value recomposes the screen.
                        val state = viewModel.stateFlow.collectAsStateWithLifecycle()
                        AutoDustFrequencyScreen(
                            modifier = Modifier,
                            items = state.value.items,
                            snackBarState = state.value.snackBarState,
                            actions = this@AutoDustFrequencyFragment
                        )
                    }
                }
            }
        }.root
    }

    companion object
}
