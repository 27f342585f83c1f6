/*
 * Shows the user's maps in a list and passes user actions to a view model as
 * MultiMapListUserIntent values through viewModel.onUserIntent, in a model-view-intent loop. Two
 * overrides of AbsMviFragment receive results: render takes each MultiMapListState and redraws the
 * list, empty view, add button and alert banner, and handleEvent takes one-off MultiMapListEvent
 * values and opens activities or dialogs. The view binding exists only between onCreateView and
 * onDestroyView, so render reaches it through a null-safe call.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.FragmentMultiMapListBinding
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionActivity
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.AlertViewState
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.MultiMapListEvent
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.MultiMapListState
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.MultiMapListUserIntent
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.adapter.MultiMapListAdapter
import com.zensavo.dralalor.map.permanent.mulitmap.selection.adapter.model.MultiMapListAdapterData
import com.zensavo.dralalor.mapexploration.MapExplorationRedirectionActivity
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import com.zensavo.aspitefal.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiMapListFragment : AbsMviFragment<MultiMapListUserIntent, MultiMapListState, MultiMapListEvent>(),
    ClickableViewHolder.OnItemClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold views after
     * they are destroyed; when it is null, render still refills the adapter but skips the view
     * updates.
     */
    private var multiMapListBinding: FragmentMultiMapListBinding? = null

    /**
     * Built once per fragment instance, so it survives view recreation and is reattached in
     * onCreateView; the fragment is its click listener, which routes row taps to onItemClick.
     */
    private val multiMapListAdapter = MultiMapListAdapter(this)

    /**
     * Koin's viewModel() delegate resolves the view model lazily on first access.
     */
    override val viewModel: MultiMapListViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentMultiMapListBinding.inflate(inflater, container, false)

        multiMapListBinding = binding

        with(binding) {
            val recyclerViewItemDecoration = DividerItemDecoration(rvMapsList.context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(rvMapsList.context, R.drawable.divider_list_height_1_dp)?.let {
                recyclerViewItemDecoration.setDrawable(it)
            }
            rvMapsList.addItemDecoration(recyclerViewItemDecoration)
            rvMapsList.adapter = multiMapListAdapter
            // The button only reports the intent; the view model decides what follows, usually
            // through an event.
            btnMapsListAdd.setOnClickListener {
                viewModel.onUserIntent(MultiMapListUserIntent.AddMapButtonClicked)
            }
        }
        return binding.root
    }

    override fun handleEvent(event: MultiMapListEvent) {
        // Each branch needs an activity context, so events that arrive while the fragment is
        // detached are dropped.
        val activity = activity ?: return
        when (event) {
            is MultiMapListEvent.GoToMapDetail -> PermanentMapEditionActivity.start(activity)
            MultiMapListEvent.GoToExplore -> MapExplorationRedirectionActivity.start(activity)
            is MultiMapListEvent.AskForTemporaryMapResolution -> {
                AnalyticsHelper.sendPageLoad("map", "recovery_map")
                // The message and the negative label both take their resource ids from the event,
                // and the robot name is formatted into the message; the two buttons send Confirmed
                // or Declined.
                CustomSimpleDialog.showConfirmDialog(
                    context = activity,
                    title = getString(R.string.temporary_map_suggestion_popup_title),
                    message = getString(event.temporaryMapSuggestionPopupMessageResId, event.robotName),
                    positiveLabel = getString(R.string.temporary_map_suggestion_popup_button_consult),
                    negativeButtonClicked = getString(event.temporaryMapSuggestionPopupExploreResId),
                    onPositiveButtonClicked = { viewModel.onUserIntent(MultiMapListUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Confirmed) },
                    onNegativeButtonClicked = { viewModel.onUserIntent(MultiMapListUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Declined) }
                )
            }
            is MultiMapListEvent.GoToTemporaryMapResolution -> HomeActivity.start(activity)
            is MultiMapListEvent.ShowDialog.UpdateSelectedPermanentMapInProgress -> {
                // The dialog stays open until a HideLoadingDialog event calls
                // dismissCurrentDialog.
                CustomSimpleDialog.showProgressDialog(
                    context = activity,
                    message = getString(R.string.temporary_map_fetch_in_progress)
                )
            }
            is MultiMapListEvent.ShowDialog.DefaultError -> {
                CustomSimpleDialog.showAlertDialog(
                    context = activity,
                    title = getString(R.string.error_base_title_label),
                    message = getString(R.string.common_error_default_message),
                    getString(R.string.alert_base_button_title)
                )
            }

            is MultiMapListEvent.ShowDialog.TemporaryMapLosingRiskAlert -> {
                // Confirm carries the event's mapId back to the view model, so the intent names
                // the map the alert was raised for, while Back carries no id.
                CustomSimpleDialog.showConfirmDialog(
                    context = activity,
                    title = getString(R.string.popup_change_map_temporary_map_alert_title),
                    message = getString(R.string.popup_change_map_temporary_map_alert_description),
                    positiveLabel = getString(R.string.popup_change_map_temporary_map_alert_confirm_button_label),
                    negativeButtonClicked = getString(R.string.popup_change_map_temporary_map_alert_back_button_label),
                    onPositiveButtonClicked = { viewModel.onUserIntent(MultiMapListUserIntent.TemporaryMapLosingRiskAlertClick.Confirm(event.mapId)) },
                    onNegativeButtonClicked = { viewModel.onUserIntent(MultiMapListUserIntent.TemporaryMapLosingRiskAlertClick.Back) },
                    false,
                    false
                )
            }
            is MultiMapListEvent.HideLoadingDialog -> CustomSimpleDialog.dismissCurrentDialog()
        }
    }

    override fun render(state: MultiMapListState) {
        // The whole list is replaced from state.maps and then redrawn with no diffing. For
        // example, a state with three maps leaves exactly three rows, whether the list held zero
        // or ten before.
        multiMapListAdapter.items.apply {
            clear()
            addAll(state.maps)
        }
        multiMapListAdapter.notifyDataSetChanged()

        multiMapListBinding?.apply {
            state.apply {
                llMapsListEmptyView.visibility = if (isEmptyViewVisible) View.VISIBLE else View.GONE
                btnMapsListAdd.visibility = if (isAddMapButtonVisible) View.VISIBLE else View.GONE

                // For a visible alert, a null description becomes an empty string. onDismiss sends
                // DismissAlert with the value the toast view passes to it, so the next state can
                // hide the banner.
                when (alertViewState) {
                    AlertViewState.Hidden -> ctvMainAlert.hide()
                    is AlertViewState.Visible -> ctvMainAlert.applyConfiguration(
                        CustomToastViewConfiguration.Builder(
                            alertViewState.alertViewConfiguration.identifier,
                            alertViewState.alertViewConfiguration.iconResourceId,
                            alertViewState.alertViewConfiguration.description?.resolve(resources).orEmpty()
                        ).apply {
                            onDismiss = { viewModel.onUserIntent(MultiMapListUserIntent.DismissAlert(it)) }
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * Null items and items of any other type are ignored; only the mapId of a
     * MultiMapListAdapterData row reaches the view model.
     */
    override fun onItemClick(item: Any?) {
        (item as? MultiMapListAdapterData)?.let { data ->
            viewModel.onUserIntent(MultiMapListUserIntent.MapClicked(data.mapId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // From here on, render updates only the adapter until onCreateView sets a new binding.
        multiMapListBinding = null
    }

    companion object
}
