/*
 * A screen for drawing, saving and deleting a no-go zone on a polygon map, using the MVI pattern:
 * user actions go to the view model as intents, and the view model answers with states, drawn by
 * render, and one-off events, handled by handleEvent. onCreateView inflates the binding, then
 * onViewCreated builds the map container with three drawing components and wires the buttons. The
 * interactive zone component reports back through onZoneMapAction and onRoomZoneSelected, which
 * become ZoneUnDrawn and ZoneDrawn intents. The suggestion screen is launched for a result, and a
 * successful result is forwarded to the view model once the fragment is resumed.
 */
package com.zensavo.dralalor.map.permanent.zone.nogozone

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentNoGoZoneBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.Creation
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.Deletion
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.FinishActivity
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.GoToSuggestedNoGoZone
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.LoadMap
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneState
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.SuggestedNoGoZoneBannerClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.DeleteZoneConfirmationClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.DeleteZoneClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.SuggestedNoGoZonesProcessed
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.ValidateButtonClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.ZoneDrawn
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.ZoneUnDrawn
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneActivity
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the zone map interface so the interactive zone component can report drawing changes
 * straight to this fragment.
 */
internal class PermanentMapNoGoZoneFragment : AbsMviFragment<PermanentMapNoGoZoneUserIntent, PermanentMapNoGoZoneState, PermanentMapNoGoZoneEvent>(), PermanentMapActionZoneMapInterface {

    /**
     * Koin builds the view model with zoneId as its parameter, so the first access to viewModel
     * also reads the host activity's intent.
     */
    override val viewModel: PermanentMapNoGoZoneViewModel by viewModel {
        parametersOf(zoneId)
    }

    /**
     * Read lazily from the host activity's intent on first use; it is 0 when the extra is absent.
     * requireActivity throws if the fragment is not attached at that moment.
     */
    private val zoneId by lazy { requireActivity().intent.getIntExtra(PermanentMapNoGoZoneContract.EXTRA_ZONE_ID, 0) }
    /**
     * Set only in onViewCreated, and only when an activity is present; render reads it when the
     * title instruction is shown.
     */
    private lateinit var mapViewContainer: PolygonMapViewContainer

    // Notifies the view model once the suggestion screen comes back with RESULT_OK
    private val suggestedNoGoZoneActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // launchWhenResumed holds the intent back until the fragment is resumed, because
            // activity results can arrive before onResume. Any other result code is ignored.
            lifecycleScope.launchWhenResumed {
                viewModel.onUserIntent(SuggestedNoGoZonesProcessed)
            }
        }
    }
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep the
     * destroyed view hierarchy.
     */
    private var binding: FragmentPermanentNoGoZoneBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is built when the fragment has no activity; inside this block, this is the
        // activity.
        activity?.run {
            val cleaningZoneComponent = CleaningZoneMapComponent(this)
            // A zone being created (no zone id) is placed on the map's centre, at the tutorial's size.
            val zoneInteractiveMapComponent = ZoneInteractiveMapComponent(this, ZoneType.NO_GO, zoneId.toLong(), NEW_ZONE_SIZE)
            val noMopZoneComponent = NoMopZoneMapComponent(this)

            // Without this link, drawing and selection on the map would never reach the view
            // model.
            zoneInteractiveMapComponent.mapInterface = this@PermanentMapNoGoZoneFragment

            mapViewContainer = PolygonMapViewContainer(this@run).apply {
                addDrawingInterface(noMopZoneComponent)
                addDrawingInterface(cleaningZoneComponent)
                addDrawingInterface(zoneInteractiveMapComponent)

                // Only rooms in the NO_GO_ZONE state can be selected, and the rendering factory is
                // built with selection turned on to match.
                setSelectableRoomStates(listOf(RoomState.NO_GO_ZONE))

                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(this@run, isSelectable = true))
            }

            // The binding was set in onCreateView, which runs before onViewCreated, so this block
            // normally runs.
            binding?.run {
                flMapEditionNoGoZoneContainer.addView(mapViewContainer)

                btnMapEditionNoGoZoneValidateAction.setOnClickListener {
                    viewModel.onUserIntent(ValidateButtonClicked)
                }

                clSuggestedNoGoZoneBannerFulfilledSuggestion.setOnClickListener {
                    viewModel.onUserIntent(SuggestedNoGoZoneBannerClicked)
                }
            }
        }
    }

    /**
     * The root is inflated without being attached, because the fragment manager adds it to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPermanentNoGoZoneBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun render(state: PermanentMapNoGoZoneState) {
        // Toggling this decides whether onCreateOptionsMenu runs, so the delete action appears
        // only while the state allows it.
        setHasOptionsMenu(state.isDeleteButtonVisible)

        // Acts only when the flag is true; a false flag leaves the title and container state as
        // they were.
        if (state.isTitleInstructionVisible) {
            mapViewContainer.run {
                setTitleMapView(R.string.map_zone_draw_no_go_zone_message_android)
                updateState(PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE)
            }
        }

        // Each banner branch changes only its own views, so when both flags are false the banner
        // content keeps its last look, while the container's visibility below always follows
        // isBannerVisible.
        if (state.isEmptySuggestedNoGoZoneBannerContentVisible) {
            // A context is needed to format the message with the robot name; the update is skipped
            // when the fragment is detached.
            context?.let { context ->
                binding?.clSuggestedNoGoZoneBannerFulfilledSuggestion?.isVisible = false
                binding?.clSuggestedNoGoZoneBannerEmptySuggestion?.isVisible = true
                binding?.tvSuggestedZoneBannerDescriptionNoSuggestion?.text = context.getString(R.string.create_no_go_zone_suggested_up_to_date_description, state.robotName)
            }
        }
        if (state.isFulfilledSuggestedNoGoZoneBannerContentVisible) {
            binding?.clSuggestedNoGoZoneBannerEmptySuggestion?.isVisible = false
            // The count is shown as plain text, for example a quantity of 3 becomes "3".
            binding?.ivSuggestedZoneBannerSuggestedZoneCount?.text =
                state.suggestedNoGoZonesQuantity.toString()
            binding?.clSuggestedNoGoZoneBannerFulfilledSuggestion?.isVisible = true
        }
        binding?.flSuggestedNoGoZoneBannerContainer?.isVisible =
            state.isBannerVisible
        // Applied on every render, unlike the conditional blocks above.
        binding?.btnMapEditionNoGoZoneValidateAction?.isEnabled =
            state.isValidateButtonEnabled
    }

    override fun handleEvent(event: PermanentMapNoGoZoneEvent) {
        when (event) {
            is LoadMap -> PolygonMapViewContainer.showMap(mapViewContainer, event.currentMap)
            is GoToSuggestedNoGoZone -> activity?.let {
                val intent = Intent(it, SuggestedNoGoZoneActivity::class.java)
                // The map id travels under the literal key "EXTRA_SELECTED_MAP_ID"; launching
                // through the registered launcher sends the result back to the callback above.
                intent.putExtra("EXTRA_SELECTED_MAP_ID", event.mapId)
                suggestedNoGoZoneActivityLauncher.launch(intent)
            }
            FinishActivity -> {
                // Any open dialog, such as a progress dialog, is dismissed before the activity
                // finishes.
                CustomSimpleDialog.dismissCurrentDialog()
                activity?.finish()
            }
            // Creation events cover saving the zone: a progress dialog while it runs and an alert
            // if it fails.
            Creation.ShowLoadingDialog -> {
                context?.run {
                    CustomSimpleDialog.showProgressDialog(this, getString(R.string.map_zone_save_in_progress))
                }
            }
            Creation.ShowErrorDialog -> {
                context?.run {
                    CustomSimpleDialog.showAlertDialog(this, getString(R.string.error_base_title_label),
                            getString(R.string.map_zone_create_error))
                }
            }
            Deletion.ShowConfirmationDialog -> {
                activity?.run {
                    // The positive button is the only path that sends
                    // DeleteZoneConfirmationClicked; the cancel button sends nothing to the view
                    // model.
                    CustomSimpleDialog.showConfirmDialog(this,
                            getString(R.string.map_zone_delete_alert_label_title),
                            getString(R.string.map_zone_delete_alert_description),
                            getString(R.string.map_zone_delete_alert_confirm_button_title),
                            getString(R.string.map_zone_delete_alert_cancel_button_title),
                            onPositiveButtonClicked = {
                                viewModel.onUserIntent(DeleteZoneConfirmationClicked)
                            })
                }
            }
            // Deletion progress and failure use the same dialog helpers as creation, with deletion
            // messages.
            Deletion.ShowLoadingDialog -> {
                context?.run {
                    CustomSimpleDialog.showProgressDialog(this, getString(R.string.map_zone_delete_in_progress))
                }
            }
            Deletion.ShowErrorDialog -> {
                context?.run {
                    CustomSimpleDialog.showAlertDialog(this, getString(R.string.error_base_title_label),
                            getString(R.string.map_zone_delete_failed_alert_message))
                }
            }
        }
    }

    /**
     * Reported by the interactive component; it is forwarded as ZoneUnDrawn.
     */
    override fun onZoneMapAction() {
        viewModel.onUserIntent(ZoneUnDrawn)
    }

    /**
     * The selected room is forwarded unchanged inside ZoneDrawn.
     */
    override fun onRoomZoneSelected(zone: Room) {
        viewModel.onUserIntent(ZoneDrawn(zone))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Called only while render has turned the options menu on.
        inflater.inflate(R.menu.menu_zone_edition, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the delete action is handled here; every other item falls through to the default
        // handling.
        if (item.itemId == R.id.action_delete_zone) {
            viewModel.onUserIntent(DeleteZoneClicked)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private companion object {
        /**
         * The size handed to the interactive component for a new zone.
         */
        const val NEW_ZONE_SIZE = 60
    }
}
