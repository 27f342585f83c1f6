/*
 * Shows the robot's floors (maps) as a list and connects it to a view model in an intent, state
 * and event loop. Floor taps, the add button and dialog answers are sent to the view model as user
 * intents. Each state it renders replaces the list items and toggles the empty view. One-off
 * events start other activities or show and dismiss dialogs. The binding exists only between
 * onCreateView and onDestroyView, while the adapter lives as long as the fragment and is
 * reattached each time a view is created.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder.OnItemClickListener
import com.zensavo.dralalor.databinding.FragmentMultiFloorListBinding
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionActivity
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent.AskForTemporaryMapResolution
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent.GoToExplore
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent.GoToFloorDetail
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent.GoToTemporaryMapResolution
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent.HideLoadingDialog
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent.ShowDialog.TemporaryMapFetchInProgress
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListState
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListUserIntent.AddFloorButtonClicked
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListUserIntent.FloorClicked
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListUserIntent.TemporaryMapSuggestionPopupConfirmationClicked
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.adapter.MultiFloorListAdapter
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorListAdapterData
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnItemClickListener so the adapter can report row taps back to this fragment, which
 * turns them into FloorClicked intents.
 */
internal class MultiFloorListFragment : AbsMviFragment<MultiFloorListUserIntent, MultiFloorListState, MultiFloorListEvent>(),
    OnItemClickListener {

    /**
     * Nullable because the view can be destroyed while the fragment lives on; every later access
     * uses a safe call, so render and events quietly skip the view when it is gone.
     */
    private var viewBinding: FragmentMultiFloorListBinding? = null

    /**
     * Resolved lazily through Koin, on first access.
     */
    override val viewModel: MultiFloorListViewModel by viewModel()

    /**
     * Built once per fragment instance with this fragment as its click listener, so it outlives
     * the view and keeps the items from the last render.
     */
    private val floorListAdapter: MultiFloorListAdapter = MultiFloorListAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMultiFloorListBinding.inflate(inflater, container, false).apply {
            setupView(this)
        }
        // Cannot be null here, since it was assigned just above.
        return viewBinding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter unregisters the RecyclerView from an adapter that lives longer
        // than the view, so the adapter does not keep the old view hierarchy alive.
        viewBinding?.rvFloorsList?.adapter = null
        viewBinding = null
    }

    override fun render(state: MultiFloorListState) {
        // The whole floor list is replaced on each render; this runs even with no view, which only
        // updates the adapter's items.
        floorListAdapter.setItems(state.floors)
        viewBinding?.llFloorsListEmptyView?.isVisible = state.isEmptyViewVisible
    }

    override fun handleEvent(event: MultiFloorListEvent) {
        // Events that arrive while the fragment is not attached to an activity are dropped.
        activity?.run {
            when (event) {
                is GoToFloorDetail -> goToPermanentMapEditionActivity(event.mapId)
                GoToExplore -> goToMapExplorationActivity()
                is AskForTemporaryMapResolution -> {
                    // Records the page load before the suggestion dialog is shown.
                    AnalyticsHelper.sendPageLoad(
                        "map",
                        "recovery_map"
                    )
                    // The dialog only reports the answer; the view model decides what follows, for
                    // example GoToTemporaryMapResolution after a confirmation.
                    CustomSimpleDialog.showConfirmDialog(
                        this,
                        getString(R.string.temporary_map_suggestion_popup_title),
                        getString(
                            R.string.temporary_map_suggestion_popup_message,
                            event.robotName
                        ),
                        getString(R.string.temporary_map_suggestion_popup_button_yes),
                        getString(R.string.temporary_map_suggestion_popup_button_no),
                        {
                            // The lambda captures this event, so the confirmation carries the
                            // temporary map that came with the event that opened the dialog.
                            viewModel.onUserIntent(
                                TemporaryMapSuggestionPopupConfirmationClicked.Confirmed(
                                    event.temporaryMap
                                )
                            )
                        },
                        {
                            // A decline carries no data.
                            viewModel.onUserIntent(
                                TemporaryMapSuggestionPopupConfirmationClicked.Declined
                            )
                        }
                    )
                }
                // The home offers the robot's unsaved map for validation (its MapValidation state).
                is GoToTemporaryMapResolution -> HomeActivity.start(this)
                is TemporaryMapFetchInProgress -> CustomSimpleDialog.showProgressDialog(
                    this,
                    getString(R.string.temporary_map_fetch_in_progress)
                )
                is HideLoadingDialog -> CustomSimpleDialog.dismissCurrentDialog()
            }
        }
    }

    /*****************************************************************************************
     * Click to item (OnItemClickListener)
     *****************************************************************************************/

    override fun onItemClick(item: Any?) {
        (item as? MultiFloorListAdapterData)?.run {
            // Rows whose item is null or is not MultiFloorListAdapterData are ignored; others send
            // their map id and floor name.
            viewModel.onUserIntent(
                FloorClicked(mapId, floorName)
            )
        }
    }

    /*****************************************************************************************
     * Private Methods
     *****************************************************************************************/

    private fun setupView(binding: FragmentMultiFloorListBinding) {
        // Configure RecyclerView
        binding.rvFloorsList.apply {
            // If the divider drawable cannot be loaded, the decoration keeps its default divider.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(context, R.drawable.divider_list_height_1_dp)?.let {
                    setDrawable(it)
                }
            })
            // The same adapter instance is attached each time the view is created, so a recreated
            // view shows the last rendered floors right away.
            adapter = floorListAdapter
        }

        // Click on add button
        binding.btnFloorsListAdd.setOnClickListener {
            // Only sends the intent; any navigation comes back later as an event.
            viewModel.onUserIntent(AddFloorButtonClicked)
        }
    }

    /**
     * Open the permanent map edition screen for the selected map
     */
    private fun goToPermanentMapEditionActivity(selectedMapId: Long) {
        // Without an attached activity nothing is started.
        activity?.run {
            PermanentMapEditionActivity.start(
                this,
                selectedMapId
            )
        }
    }

    /**
     * Start [MapExplorationRedirectionActivity] without map
     */
    private fun goToMapExplorationActivity() {
        activity?.run {
            // Starts exploration without passing a map id.
            MapExplorationRedirectionActivity.start(this)
        }
    }

    /*****************************************************************************************
     * Companion object
     *****************************************************************************************/

    companion object {

        /**
         * Create a new instance of [MultiFloorListFragment]
         *
         * @return A new instance of [MultiFloorListFragment] fragment
         */
        fun newInstance(): MultiFloorListFragment {
            // No arguments are set, so the fragment needs nothing from a bundle.
            return MultiFloorListFragment()
        }
    }

}
