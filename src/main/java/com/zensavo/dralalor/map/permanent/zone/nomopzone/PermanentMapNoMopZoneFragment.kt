/*
 * Hosts the map screen for editing or creating a single no-mop zone, identified by an id read from
 * the fragment arguments. It follows the MVI loop of its base class: user actions and map
 * callbacks are turned into user intents for the view model, `render` applies the screen state,
 * and `handleEvent` runs one-shot events such as loading the map, showing dialogs or finishing the
 * activity. The map is a polygon container built in `onViewCreated` from three drawing components.
 * `render` and `LoadMap` use that container, so they assume the view has already been created.
 */
package com.zensavo.dralalor.map.permanent.zone.nomopzone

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
import com.zensavo.dralalor.databinding.FragmentPermanentNoMopZoneBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionZoneMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneContract.PermanentMapNoMopZoneEvent
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneContract.PermanentMapNoMopZoneState
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneContract.PermanentMapNoMopZoneUserIntent
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment to display the no-mop zone component
 */
internal class PermanentMapNoMopZoneFragment : AbsMviFragment<PermanentMapNoMopZoneUserIntent, PermanentMapNoMopZoneState, PermanentMapNoMopZoneEvent>(),
    PermanentMapActionZoneMapInterface {

    // VIEW MODEL
    private val viewModelLazy: Lazy<PermanentMapNoMopZoneViewModel> = viewModel { parametersOf(zoneId) }
    /**
     * Delegates to the lazy above, so the view model is created on first access and receives
     * `zoneId`, which is read from the arguments at that moment.
     */
    override val viewModel: PermanentMapNoMopZoneViewModel by viewModelLazy

    // MAP VIEW
    private lateinit var mapViewContainer: PolygonMapViewContainer

    // VIEW BINDING
    private var binding: FragmentPermanentNoMopZoneBinding? = null

    // VARS
    private val zoneId: Int by lazy {
        // This is 0 when the fragment has no arguments. `Bundle.getInt` also returns 0 when the
        // key is absent.
        arguments?.getInt(NoMopZoneEditionConstants.BUNDLE_PERMANENT_NO_MOP_ZONE) ?: 0
    }

    // FRAGMENT LIFECYCLE OVERRIDE METHODS

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_permanent_no_mop_zone, container, false)
        // The binding is kept only between this call and `onDestroyView`, so every later use goes
        // through `?.` and does nothing once the view is gone.
        binding = FragmentPermanentNoMopZoneBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity is used as the context for the map components and the container. If the
        // fragment is detached at this point, none of the map is built.
        activity?.apply {
            val cleaningZoneMapComponent = CleaningZoneMapComponent(this)
            val noGoZoneMapComponent = NoGoZoneMapComponent(this)

            // A zone being created (no zone id) is placed on the map's centre, at the tutorial's size.
            val zoneExistingComponent = ZoneInteractiveMapComponent(this, ZoneType.NO_MOP, zoneId.toLong(), NEW_ZONE_SIZE)
            // Routes the component's callbacks back to this fragment, where `onZoneMapAction` and
            // `onRoomZoneSelected` turn them into `ZoneUnDrawn` and `ZoneDrawn` intents.
            zoneExistingComponent.mapInterface = this@PermanentMapNoMopZoneFragment

            mapViewContainer = PolygonMapViewContainer(this).apply {
                addDrawingInterface(noGoZoneMapComponent)
                addDrawingInterface(cleaningZoneMapComponent)
                addDrawingInterface(zoneExistingComponent)

                // Only the `NO_MOP_ZONE` room state is passed as selectable.
                setSelectableRoomStates(listOf(RoomState.NO_MOP_ZONE))
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(context, true))
            }

            binding?.flMapEditionNoMopZoneContainer?.addView(mapViewContainer)
            // The click is only forwarded as an intent. Whether the button can be pressed is
            // decided by `isValidateButtonEnabled` in `render`.
            binding?.btnMapEditionNoMopZoneValidateAction?.setOnClickListener {
                viewModel.onUserIntent(PermanentMapNoMopZoneUserIntent.ValidateButtonClicked)
            }
        }
    }

    /**
     * Android calls this only after `render` has called `setHasOptionsMenu(true)`.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_zone_edition, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the delete action as handled. Deletion still waits for the
            // confirmation dialog raised by a later event.
            R.id.action_delete_zone -> {
                viewModel.onUserIntent(PermanentMapNoMopZoneUserIntent.DeleteZoneClicked)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the destroyed view hierarchy be released.
        super.onDestroyView()
        binding = null
    }

    // OVERRIDE METHODS

    override fun onZoneMapAction() = viewModel.onUserIntent(PermanentMapNoMopZoneUserIntent.ZoneUnDrawn)

    // OVERRIDE MVI METHODS

    override fun render(state: PermanentMapNoMopZoneState) {
        // This shows or hides the options menu, and with it the delete action, each time a state
        // is rendered.
        setHasOptionsMenu(state.isButtonVisible)
        // A false value leaves the current title unchanged rather than clearing it.
        if (state.isMapInEdition) mapViewContainer.setTitleMapView(R.string.map_zone_draw_no_mop_zone_message_android)
        binding?.btnMapEditionNoMopZoneValidateAction?.isEnabled = state.isValidateButtonEnabled
    }

    override fun handleEvent(event: PermanentMapNoMopZoneEvent) {
        when (event) {
            // Map Edition
            PermanentMapNoMopZoneEvent.FinishActivity -> {
                // Any open progress dialog is closed before the activity finishes, so no dialog
                // outlives the screen.
                CustomSimpleDialog.dismissCurrentDialog()
                activity?.finish()
            }
            is PermanentMapNoMopZoneEvent.LoadMap ->
                PolygonMapViewContainer.showMap(mapViewContainer, event.currentMap)

            // Create zone Events
            PermanentMapNoMopZoneEvent.ShowDialog.Error.CreateZone ->
                context?.let {
                    // The alert is shown only while the fragment has a context. If it is detached,
                    // the event is dropped.
                    CustomSimpleDialog.showAlertDialog(it, title = getString(R.string.error_base_title_label),
                            message = getString(R.string.map_zone_create_error))
                }
            PermanentMapNoMopZoneEvent.ShowDialog.InProgress.CreateZone ->
                context?.let { CustomSimpleDialog.showProgressDialog(it, getString(R.string.map_zone_save_in_progress)) }

            // Delete zone Events
            PermanentMapNoMopZoneEvent.ShowDialog.AskUserConfirmation.DeleteZone ->
                activity?.let {
                    // This is the second step of deletion. Only the positive button sends
                    // `DeleteZoneConfirmationClicked`, and the negative button has no callback.
                    CustomSimpleDialog.showConfirmDialog(it, title = getString(R.string.map_zone_delete_alert_label_title),
                            message = getString(R.string.map_zone_delete_alert_description),
                            positiveLabel = getString(R.string.map_zone_delete_alert_confirm_button_title),
                            negativeButtonClicked = getString(R.string.map_zone_delete_alert_cancel_button_title),
                            onPositiveButtonClicked = { viewModel.onUserIntent(PermanentMapNoMopZoneUserIntent.DeleteZoneConfirmationClicked) },
                            onNegativeButtonClicked = null)
                }
            PermanentMapNoMopZoneEvent.ShowDialog.InProgress.DeleteZone -> context?.let { CustomSimpleDialog.showProgressDialog(it, getString(R.string.map_zone_delete_in_progress)) }
            PermanentMapNoMopZoneEvent.ShowDialog.Error.DeleteZone -> context?.let {
                CustomSimpleDialog.showAlertDialog(it, title = getString(R.string.error_base_title_label),
                        message = getString(R.string.map_zone_delete_failed_alert_message))
            }
        }
    }

    /**
     * A room chosen on the map is sent as the drawn zone. This is the counterpart of
     * `onZoneMapAction`, which reports the zone as undrawn.
     */
    override fun onRoomZoneSelected(zone: Room) = viewModel.onUserIntent(PermanentMapNoMopZoneUserIntent.ZoneDrawn(zone))

    companion object {
        // This value is passed to `ZoneInteractiveMapComponent` as the size of a new zone.
        private const val NEW_ZONE_SIZE = 60
    }
}
