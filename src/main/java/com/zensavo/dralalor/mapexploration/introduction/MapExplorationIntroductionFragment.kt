/*
 * Hosts the map exploration introduction screen, a Compose screen placed inside an inflated
 * layout, and links it to its MVI view model. Taps on the screen call the
 * MapExplorationRequirementActions methods implemented here, and each one wraps the tap in a user
 * intent sent through viewModel.onUserIntent. State comes back through stateFlow, which the
 * Compose content collects itself. One-off events come back through handleEvent, which turns them
 * into activity navigation.
 */
package com.zensavo.dralalor.mapexploration.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.databinding.FragmentMapExplorationIntroductionBinding
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionEvent
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionEvent.Close
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionEvent.GoToExplore
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionEvent.GoToTutorial
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionUserIntent
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.dralalor.tutorial.TutorialsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapExplorationIntroductionFragment :
    AbsMviFragment<MapExplorationIntroductionUserIntent, MapExplorationIntroductionState, MapExplorationIntroductionEvent>(),
    MapExplorationRequirementActions {

    companion object

    /**
     * Koin's viewModel() returns a Lazy tied to this fragment's ViewModelStore, so the view model
     * is only created when viewModel is first read.
     */
    private val viewModelLazy: Lazy<MapExplorationIntroductionViewModel> = viewModel()
    override val viewModel: MapExplorationIntroductionViewModel by viewModelLazy

    override fun handleEvent(event: MapExplorationIntroductionEvent) {
        // When the fragment is not attached, activity is null and the event is dropped without
        // navigating.
        val activity = activity ?: return
        when (event) {
            is Close -> activity.finish()
            is GoToTutorial -> TutorialsActivity.start(activity, event.tutorialType)
            is GoToExplore -> {
                // finish() only marks the activity to finish, so it is still a usable Context for
                // starting HomeActivity on the next line.
                activity.finish()
                HomeActivity.start(activity)
            }
        }
    }

    /**
     * Does nothing, because the Compose content reads stateFlow directly instead of going through
     * render.
     */
    override fun render(state: MapExplorationIntroductionState) = Unit

    override fun onNextClicked() {
        viewModel.onUserIntent(MapExplorationIntroductionUserIntent.NextButtonClicked)
    }

    override fun onCloseClicked() {
        viewModel.onUserIntent(MapExplorationIntroductionUserIntent.CloseButtonClicked)
    }

    override fun onStartExploreClicked() {
        viewModel.onUserIntent(MapExplorationIntroductionUserIntent.StartExploreButtonClicked)
    }

    override fun onHelpLinkClicked(textRes: Int) {
        viewModel.onUserIntent(MapExplorationIntroductionUserIntent.HelpLinkClicked(textRes))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMapExplorationIntroductionBinding.bind(
            inflater.inflate(R.layout.fragment_map_exploration_introduction, container, false)
        )
        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, for example when the fragment goes on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme(false) {
                    // Stops collecting while the lifecycle is below STARTED, so the screen does
                    // not react to state while it is in the background.
                    val mapExplorationIntroductionState by viewModel.stateFlow.collectAsStateWithLifecycle()

                    // Passes the fragment as the action handler, so every tap on the screen goes
                    // back through the user intents above.
                    MapExplorationIntroductionScreen(mapExplorationIntroductionState, this@MapExplorationIntroductionFragment)
                }
            }
        }
        return binding.root
    }
}
