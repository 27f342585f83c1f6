/*
 * Hosts the cleaning-zone step of permanent map editing on a polygon map and forwards every user
 * action as an intent to a view model keyed by mapId. The view model answers with states, which
 * render applies to the menu, message and Next button, and with one-shot events, which handleEvent
 * turns into map loading, dialogs or navigation. onViewCreated builds the map container and
 * registers this fragment as the zone component's map interface, so drawing or clearing a zone on
 * the map reaches the view model as ZoneDrawn or ZoneUndrawn.
 */
package com.zensavo.dralalor.map.permanent.zone.cleaningzone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentCleaningZoneBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog.HideProgressDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog.ShowProgressDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog.ShowZoneDeletionConfirmationDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog.ShowZoneDeletionErrorDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.FinishActivity
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.GoToNextStep
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.LoadMap
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneState
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ClickOnDeleteZone
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ClickOnNextButton
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.DeleteZoneConfirmed
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ZoneDrawn
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ZoneUndrawn
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionActivity
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * mapId feeds both the Koin-built view model, through parametersOf, and the interactive zone
 * component, as a Long.
 */
internal class PermanentMapCleaningZoneFragment(private val mapId: Int) : AbsMviFragment<PermanentMapCleaningZoneUserIntent, PermanentMapCleaningZoneState, PermanentMapCleaningZoneEvent>(), PermanentMapActionZoneMapInterface {

    /**
     * Valid only between onCreateView and onDestroyView; every use goes through ?. so it does
     * nothing when the view is gone.
     */
    private var binding: FragmentPermanentCleaningZoneBinding? = null

    override val viewModel: PermanentMapCleaningZoneViewModel by viewModel { parametersOf(mapId) }
    /**
     * Assigned in onViewCreated only when an activity is attached; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapViewContainer: PolygonMapViewContainer

    /**
     * Called back by the zone component through mapInterface to report that the drawn zone was
     * removed.
     */
    override fun onZoneMapAction() {
        viewModel.onUserIntent(ZoneUndrawn)
    }

    /**
     * Two separate flags drive the UI: isRoomTypeValid decides whether the delete menu is offered,
     * and isRoomTypeInvalid decides whether the message shows. Next stays disabled until
     * isMapModified is true.
     */
    override fun render(state: PermanentMapCleaningZoneState) {
        setHasOptionsMenu(state.isRoomTypeValid)
        binding?.run {
            tvMapCleaningZoneMessage.visibility = if(state.isRoomTypeInvalid) View.VISIBLE else View.GONE
            btnMapCleaningZoneNext.isEnabled = state.isMapModified
        }
    }

    /**
     * The zone component passes the drawn zone as a Room, which is wrapped unchanged into
     * ZoneDrawn.
     */
    override fun onRoomZoneSelected(zone: Room) {
        viewModel.onUserIntent(ZoneDrawn(zone))
    }

    /**
     * Each event is handled once as it arrives. LoadMap depends on mapViewContainer, so it must
     * come after onViewCreated.
     */
    override fun handleEvent(event: PermanentMapCleaningZoneEvent) {
        when (event) {
            is LoadMap -> PolygonMapViewContainer.showMap(mapViewContainer, event.polygonMap)
            is GoToNextStep -> {
                // The next screen gets the room and its ordinal. The current activity is then
                // finished, so Back does not return to this step.
                activity?.let { PermanentMapRoomEditionActivity.start(it, event.room, event.room.roomOrdinal) }
                activity?.finish()
            }
            is ShowZoneDeletionConfirmationDialog -> {
                // Only the confirm button has a callback, DeleteZoneConfirmed. Cancel passes null,
                // so the view model is not notified.
                CustomSimpleDialog.showConfirmDialog(
                    activity,
                    getString(R.string.map_zone_delete_alert_label_title),
                    getString(R.string.map_zone_delete_alert_description),
                    getString(R.string.map_zone_delete_alert_confirm_button_title),
                    getString(R.string.map_zone_delete_alert_cancel_button_title),
                    { viewModel.onUserIntent(DeleteZoneConfirmed) },
                    null
                )
            }
            is ShowProgressDialog -> CustomSimpleDialog.showProgressDialog(activity, getString(R.string.map_zone_delete_in_progress))
            is HideProgressDialog -> CustomSimpleDialog.dismissCurrentDialog()
            is ShowZoneDeletionErrorDialog -> CustomSimpleDialog.showAlertDialog(activity, getString(R.string.error_base_title_label), getString(R.string.common_error_default_message))
            is FinishActivity -> activity?.finish()
        }
    }

    /**
     * Called only when render has set hasOptionsMenu from isRoomTypeValid.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_zone_edition, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = FragmentPermanentCleaningZoneBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the binding after super keeps the fragment from holding destroyed views; later
        // render calls then skip the UI updates.
        super.onDestroyView()
        binding = null
    }

    /**
     * Only action_delete_zone is consumed here. It returns true and asks the view model to start
     * deletion. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val actionId = item.itemId

        return if (actionId == R.id.action_delete_zone) {
            viewModel.onUserIntent(ClickOnDeleteZone)
            true
        } else super.onOptionsItemSelected(item)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an activity nothing is built, and the addView below then fails on the unset
        // lateinit.
        activity?.let {
            // A zone being created (no zone id) is placed on the map's centre, at the tutorial's size.
            val zoneMapComponent = ZoneInteractiveMapComponent(it, ZoneType.CLEANING, mapId.toLong(), NEW_ZONE_SIZE)
            // Links the component back to this fragment, so onRoomZoneSelected and onZoneMapAction
            // receive its callbacks.
            zoneMapComponent.mapInterface = this
            val noGoZoneMapComponent = NoGoZoneMapComponent(it)
            val noMopZoneMapComponent = NoMopZoneMapComponent(it)

            mapViewContainer = PolygonMapViewContainer(it).apply {
                addDrawingInterface(noMopZoneMapComponent)
                addDrawingInterface(noGoZoneMapComponent)
                addDrawingInterface(zoneMapComponent)
                // Restricts room selection on the map to rooms in the CLEANING_ZONE state.
                setSelectableRoomStates(listOf(RoomState.CLEANING_ZONE))
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(it, true))
            }
        }

        binding?.run {
            // The container built above is inserted into the layout's frame. Next only sends
            // ClickOnNextButton, and the view model decides whether GoToNextStep follows.
            flMapCleaningZoneContainer.addView(mapViewContainer)
            btnMapCleaningZoneNext.setOnClickListener {
                viewModel.onUserIntent(ClickOnNextButton)
            }
        }
    }

    companion object {
        /**
         * Used only when creating the interactive zone component in onViewCreated.
         */
        private const val NEW_ZONE_SIZE = 60
    }
}
