/*
 * Renders the advice list and forwards taps to the view model as MVI user intents. Clicks on the
 * start button or on an item's action become intents. Each new state is turned into adapter items,
 * with strings resolved against resources, and submitted to the list. Each event either opens the
 * tutorials screen or starts permanent exploration and closes the host activity. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.zensavo.dralalor.mapexploration.advice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentMapExplorationAdviceBinding
import com.zensavo.dralalor.mapexploration.PermanentMapExplorationActivity
import com.zensavo.dralalor.mapexploration.advice.adapter.MapExplorationAdviceAdapter
import com.zensavo.dralalor.mapexploration.advice.adapter.MapExplorationAdviceAdapterItem
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.modcore.extension.rx.exhaustive

import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooManyFunctions")
class MapExplorationAdviceFragment :
    AbsMviFragment<
        MapExplorationAdviceContract.MapExplorationAdviceUserIntent,
        MapExplorationAdviceContract.MapExplorationAdviceState,
        MapExplorationAdviceContract.MapExplorationAdviceEvent
        >() {

    // Nullable because the fragment outlives its view; it is set in onCreateView and cleared in
    // onDestroyView so the destroyed view hierarchy is not kept.
    private var viewBinding: FragmentMapExplorationAdviceBinding? = null

    override val viewModel: MapExplorationAdviceViewModel by viewModel()

    // Built once per fragment instance; the callback receives the clicked adapter item and
    // forwards only its id.
    private val mapExplorationAdviceAdapter =
        MapExplorationAdviceAdapter {
            viewModel.onUserIntent(
                MapExplorationAdviceContract.MapExplorationAdviceUserIntent.ItemActionClicked(it.id)
            )
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMapExplorationAdviceBinding.inflate(inflater, container, false)
        viewBinding = binding
        setupView(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun render(state: MapExplorationAdviceContract.MapExplorationAdviceState) {
        val items = state.items
        mapExplorationAdviceAdapter.submitList(items.map { it.toAdapterItem() })
    }

    override fun handleEvent(event: MapExplorationAdviceContract.MapExplorationAdviceEvent) {
        // Events that arrive while the fragment is not attached to an activity are dropped.
        val hostActivity = activity ?: return
        when (event) {
            is MapExplorationAdviceContract.MapExplorationAdviceEvent.GoToTutorial -> {
                TutorialsActivity.start(hostActivity, event.tutorialType)
            }
            is MapExplorationAdviceContract.MapExplorationAdviceEvent.GoToExplore -> {
                // The advice activity is finished after exploration starts, so pressing back from
                // exploration does not return here.
                PermanentMapExplorationActivity.start(hostActivity)
                hostActivity.finish()
            }
        }.exhaustive
    }

    // For example, an Action item yields its title resolved to a string as linkTitle, while
    // NoAction yields null.
    private fun MapExplorationAdviceContract.MapExplorationAdviceItem.toAdapterItem(): MapExplorationAdviceAdapterItem =
        MapExplorationAdviceAdapterItem(
            id = id,
            iconResourceId = iconResourceId,
            description = description.resolve(resources),
            linkTitle = when (val stateAction = actionState) {
                is MapExplorationAdviceContract.MapExplorationAdviceActionState.NoAction -> null
                is MapExplorationAdviceContract.MapExplorationAdviceActionState.Action ->
                    stateAction.title.resolve(
                        resources
                    )
            }
        )

    // Receives the freshly inflated binding directly rather than reading the nullable field.
    private fun setupView(viewBinding: FragmentMapExplorationAdviceBinding) {
        viewBinding.rvMapExplorationAdviceList.apply {
            layoutManager = LinearLayoutManager(viewBinding.root.context)
            adapter = mapExplorationAdviceAdapter
        }
        viewBinding.btMapExplorationAdviceStart.setOnClickListener {
            viewModel.onUserIntent(
                MapExplorationAdviceContract.MapExplorationAdviceUserIntent.StartButtonClicked
            )
        }
    }

    companion object {
        fun newInstance(): MapExplorationAdviceFragment {
            return MapExplorationAdviceFragment()
        }
    }
}
