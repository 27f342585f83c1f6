/*
 * Shows a map of suggested no-go zones, lets the user pick one and accept or refuse it, and reacts
 * to what the view model sends back. onViewCreated builds the map container, registers this
 * fragment as its room selection listener, wires the two buttons and loads the map whose id comes
 * from the arguments. Room taps come back through the selection callbacks and become user intents.
 * The view model answers with states, which render turns into the highlighted zone, and with
 * one-off events that load a map, show or dismiss dialogs, set the activity result or finish it.
 * Both lateinit map fields are set only in onViewCreated, so render and handleEvent rely on it
 * having run first.
 */
package com.zensavo.dralalor.map.permanent.zone.suggestednogo

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentMapSuggestedNoGoZoneBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneState
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Suggested No Go Zone fragment section [AbsMviFragment]
 */
class SuggestedNoGoZoneFragment : AbsMviFragment<SuggestedNoGoZoneUserIntent, SuggestedNoGoZoneState, SuggestedNoGoZoneEvent>(), PermanentMapRoomSelectionInterface, PermanentMapActionZoneMapInterface {

    /**
     * zoneId is the Koin parameter, so the view model works on the same id the fragment first
     * loads the map with.
     */
    override val viewModel: SuggestedNoGoZoneViewModel by viewModel { parametersOf(zoneId) }

    /**
     * The id is read from the arguments on first use. It becomes -1 when there are no arguments or
     * the key is absent, and that -1 then reaches both the view model and loadMapById.
     */
    private val zoneId by lazy { arguments?.getLong(ARGUMENT_SELECTED_MAP_ID, -1L) ?: -1L }

    /**
     * Assigned only when activity is non-null in onViewCreated; reading it before that throws.
     */
    private lateinit var suggestedNoGoZoneMapComponent: ZoneInteractiveMapComponent
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer

    /**
     * Holds the view binding only from onCreateView to onDestroyView.
     */
    private var binding: FragmentPermanentMapSuggestedNoGoZoneBinding? = null

    override fun handleEvent(event: SuggestedNoGoZoneEvent) {
        // Every branch except LoadMap and HideLoadingDialog goes through activity?, so those
        // events do nothing while the fragment is detached.
        when (event) {
            is SuggestedNoGoZoneEvent.LoadMap ->
                PolygonMapViewContainer.loadMapById(polygonMapViewContainer, event.mapId)

            // The view model has to send this before Finish, or the launching activity will not
            // see RESULT_OK.
            SuggestedNoGoZoneEvent.SetResultOk ->
                activity?.setResult(Activity.RESULT_OK)

            SuggestedNoGoZoneEvent.Finish ->
                activity?.finish()

            is SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneInProgress ->
                activity?.let {
                    // showProgressDialog may return null, and then nothing is shown.
                    // HideLoadingDialog later closes this dialog through dismissCurrentDialog.
                    CustomSimpleDialog.showProgressDialog(
                            it,
                            getString(R.string.suggested_no_go_zones_confirm_in_progress)
                    )?.show()
                }

            is SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneInProgress ->
                activity?.let {
                    CustomSimpleDialog.showProgressDialog(
                            it,
                            getString(R.string.suggested_no_go_zones_refuse_in_progress)
                    )?.show()
                }

            is SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneError ->
                activity?.let {
                    // Error alerts reuse the generic error title; only the message tells confirm
                    // failures from refuse failures.
                    CustomSimpleDialog.showAlertDialog(it,
                            title = getString(R.string.error_base_title_label),
                            message = getString(R.string.suggested_no_go_zones_confirm_error)
                    )
                }

            is SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneError ->
                activity?.let {
                    CustomSimpleDialog.showAlertDialog(it,
                            title = getString(R.string.error_base_title_label),
                            message = getString(R.string.suggested_no_go_zones_refuse_error)
                    )
                }

            SuggestedNoGoZoneEvent.HideLoadingDialog -> CustomSimpleDialog.dismissCurrentDialog()
        }
    }

    /**
     * render looks up the zone whose roomId equals state.selectedZoneId. If no zone matches,
     * selectedZone becomes null and no update intent is sent.
     */
    override fun render(state: SuggestedNoGoZoneState) {
        suggestedNoGoZoneMapComponent.apply {
            selectedZone = zones.firstOrNull { it.roomId == state.selectedZoneId }
        }
        // The zone shown as selected is the one a confirmation or refusal acts on.
        suggestedNoGoZoneMapComponent.selectedZone?.let(::onRoomZoneSelected)

        // The redraw makes the new selection visible; when containerView is null the redraw is
        // skipped.
        suggestedNoGoZoneMapComponent.containerView?.invalidate()
    }

    override fun onZoneMapAction() {}

    override fun onRoomZoneSelected(zone: Room) {
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.SuggestedNoGoZoneUpdated(zone))
    }

    /**
     * A deselection is passed on as SelectSuggestedZone with that room, so the view model decides
     * which zone stays selected.
     */
    override fun onRoomDeselected(room: Room) {
        viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.SelectSuggestedZone(room))
    }

    override fun onRoomSelectionChanged(room: Room) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPermanentMapSuggestedNoGoZoneBinding.inflate(inflater, container, false)
        // binding was assigned on the line before, so the !! cannot throw here.
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means the click listeners and map container code use binding?.
        // and skip the work once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { safeContext ->
            suggestedNoGoZoneMapComponent = ZoneInteractiveMapComponent(safeContext, ZoneType.SUGGESTED_NO_GO)
            polygonMapViewContainer = PolygonMapViewContainer(safeContext).apply {
                addDrawingInterface(NoGoZoneMapComponent(safeContext))
                addDrawingInterface(suggestedNoGoZoneMapComponent)
                PolygonMapViewContainer.configureMap(this)
                // Only rooms in the SUGGESTED_NO_GO_ZONE state can be tapped, so selection
                // callbacks concern suggested zones alone.
                setSelectableRoomStates(listOf(RoomState.SUGGESTED_NO_GO_ZONE))
                addRoomSelectionListener(this@SuggestedNoGoZoneFragment)
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(safeContext, isSelectable = true))
            }

            binding?.flSuggestedNoGoZoneMapContainer?.addView(polygonMapViewContainer)
        }

        binding?.btnSuggestedNoGoZoneRefuse?.setOnClickListener {
            viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.RefuseSuggestedNoGoZone)
        }

        binding?.btnSuggestedNoGoZoneValidate?.setOnClickListener {
            viewModel.onUserIntent(SuggestedNoGoZoneUserIntent.ValidateSuggestedNoGoZone)
        }

        // The first map comes from the arguments id. A LoadMap event can load a different map id
        // later.
        PolygonMapViewContainer.loadMapById(polygonMapViewContainer, zoneId)
    }

    companion object {
        /** The map whose suggestions are shown, as [SuggestedNoGoZoneActivity] hands it on. */
        const val ARGUMENT_SELECTED_MAP_ID = "argument_selected_map_id"
    }
}
