/*
 * Shows the checklist of requirements to meet before map exploration and reports user taps to a
 * Koin-provided view model as user intents. The MVI base class passes each new state to render,
 * which turns contract items into adapter items with resolved strings and enables or disables the
 * Next button. handleEvent turns one-off events into navigation to other activities. The view
 * binding exists only between onCreateView and onDestroyView, so render and the click wiring
 * depend on that window.
 */
package com.zensavo.dralalor.mapexploration.requirement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.R
import com.zensavo.dralalor.databinding.FragmentMapExplorationRequirementBinding
import com.zensavo.dralalor.mapexploration.advice.MapExplorationAdviceActivity
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementActionState.Action
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementActionState.NoAction
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementEvent
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementItem
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementState
import com.zensavo.dralalor.mapexploration.requirement.MapExplorationRequirementContract.MapExplorationRequirementUserIntent
import com.zensavo.dralalor.mapexploration.requirement.adapter.MapExplorationRequirementAdapter
import com.zensavo.dralalor.mapexploration.requirement.adapter.MapExplorationRequirementAdapterItem
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modapplianceselection.ui.utils.SimpleDividerItemDecoration
import com.zensavo.modcore.extension.rx.exhaustive
import org.koin.androidx.viewmodel.ext.android.viewModel

class MapExplorationRequirementFragment : AbsMviFragment<MapExplorationRequirementContract.MapExplorationRequirementUserIntent, MapExplorationRequirementContract.MapExplorationRequirementState, MapExplorationRequirementContract.MapExplorationRequirementEvent>() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy alive; it is null outside the view lifecycle.
     */
    private var viewBinding: FragmentMapExplorationRequirementBinding? = null

    override val viewModel: MapExplorationRequirementViewModel by viewModel()

    /**
     * Created once with the fragment, so the same adapter is reattached to each new RecyclerView
     * in setupView; a click on an item's action passes only the item id to the view model.
     */
    private val mapExplorationRequirementAdapter = MapExplorationRequirementAdapter { item ->
        viewModel.onUserIntent(MapExplorationRequirementUserIntent.ItemActionClicked(item.id))
    }

    companion object {
        fun newInstance() = MapExplorationRequirementFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val viewBinding = FragmentMapExplorationRequirementBinding.inflate(inflater, container, false)
            .also { this.viewBinding = it }

        setupView(viewBinding)

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun render(state: MapExplorationRequirementState) {
        // Each render replaces the adapter contents with every item of the state, with text
        // resolved against the current resources.
        mapExplorationRequirementAdapter.submitList(state.items.map { it.toAdapterItem() })
        // When render runs while no view exists, the null check skips the button update.
        viewBinding?.btMapExplorationRequirementNext?.apply {
            isEnabled = state.isNextButtonEnabled
        }
    }

    override fun handleEvent(event: MapExplorationRequirementEvent) {
        // Events that arrive while the fragment is detached are dropped, since both destinations
        // need an activity to start from.
        val activity = activity ?: return

        when (event) {
            is MapExplorationRequirementEvent.GoToRemoveMopInstructions -> TutorialsActivity.start(activity, TutorialType.UNCLIP_MOP)
            is MapExplorationRequirementEvent.GoToExploreIntroduction -> {
                MapExplorationAdviceActivity.start(activity)
                // Finishing the host means leaving the advice screen does not return here, unlike
                // the tutorial event, which leaves this screen underneath.
                activity.finish()
            }
        }.exhaustive
    }

    /**
     * A NoAction state becomes a null action title in the adapter item, while Action supplies its
     * resolved title.
     */
    private fun MapExplorationRequirementItem.toAdapterItem() = MapExplorationRequirementAdapterItem(
        id,
        iconResourceId,
        description.resolve(resources),
        when (actionState) {
            is NoAction -> null
            is Action -> actionState.title.resolve(resources)
        },
        isChecked
    )

    private fun setupView(viewBinding: FragmentMapExplorationRequirementBinding) {
        with(viewBinding.rvMapExplorationRequirementList) {
            layoutManager = LinearLayoutManager(viewBinding.root.context)

            addItemDecoration(
                SimpleDividerItemDecoration(this.context)
            )

            adapter = mapExplorationRequirementAdapter

        }
        // The click only reports the intent; any navigation comes back later as an event decided
        // by the view model.
        viewBinding.btMapExplorationRequirementNext.setOnClickListener {
            viewModel.onUserIntent(MapExplorationRequirementUserIntent.NextButtonClicked)
        }
    }
}
