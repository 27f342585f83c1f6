/*
 * Shows a map of permanent zones for one zone type and turns taps on that map into actions. The
 * zone type comes from the fragment arguments and builds the view model. Map taps, the creation
 * button and the tutorial button become user intents sent to the view model. The view model
 * answers with events that set up the map's drawing components, load a map, refresh it, or open
 * the creation and edition screens. Layout inflation in onCreateView must come before
 * onViewCreated creates the map container, and both handleEvent and render rely on that container.
 */
package com.zensavo.dralalor.map.permanent.zone.zonevisualization

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.databinding.FragmentPermanentZonesBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneActivity
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.SuggestedNoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneActivity
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneActivity
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.FinishActivity
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.GoToCleaningZoneCreation
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.GoToCleaningZoneEdition
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.GoToNoGoZoneCreation
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.GoToNoGoZoneEdition
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.GoToNoMopZoneCreation
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.GoToNoMopZoneEdition
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.GoToTutorial
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.LoadMap
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.ResetZoneSelection
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesEvent.SetupZonesInMap
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesState
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent.ZoneCreationButtonClicked
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent.TutorialButtonClicked
import com.zensavo.dralalor.map.permanent.zone.zonevisualization.PermanentMapZonesContract.PermanentMapZonesUserIntent.ZoneClicked
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class PermanentMapZonesFragment : AbsMviFragment<PermanentMapZonesUserIntent, PermanentMapZonesState, PermanentMapZonesEvent>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no views after its
     * view is destroyed.
     */
    private var binding: FragmentPermanentZonesBinding? = null

    /**
     * Set by the host, and told the map name on every render; while it is null the name is
     * dropped.
     */
    var mapChangeListener: PermanentMapZonesMapChangeListener? = null

    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer

    /**
     * The zone type of the fragment arguments is handed to the view model as its construction
     * parameter.
     */
    val viewModelLazy: Lazy<PermanentMapZonesViewModel> =
        viewModel(parameters = { parametersOf(requireArguments().getSerializable(PermanentMapZonesActivity.EXTRA_ZONE_TYPE) as ZoneType) })
    /**
     * Delegates to viewModelLazy, so the view model is built on first use, and requireArguments is
     * called only then; a missing or non-ZoneType extra makes the cast throw at that point.
     */
    override val viewModel: PermanentMapZonesViewModel by viewModelLazy

    /**
     * Installed on the map only while the state says the tutorial view is visible, and forwards a
     * tap as TutorialButtonClicked.
     */
    private val openTutorialListener: PermanentMapActionOpenTutoInterface = object : PermanentMapActionOpenTutoInterface {
        override fun onOpenTutorial() {
            viewModel.onUserIntent(TutorialButtonClicked)
        }
    }

    override fun handleEvent(event: PermanentMapZonesEvent) {
        // Events that arrive while the fragment has no activity are dropped, because every branch
        // below needs the activity or its context.
        val activity = activity ?: return

        when (event) {
            is GoToTutorial -> TutorialsActivity.start(activity, TutorialType.ZONES)


            is SetupZonesInMap -> {
                // Collects the room states of the zone types the user may interact with; only
                // these are made selectable on the map.
                val selectableRoomState = mutableListOf<RoomState>()

                polygonMapViewContainer.run {
                    // Add map components.
                    event.selectableZoneTypeToZoneTypeInteractionPermission.forEach { (selectabilityState, shouldAllowUserInteraction) ->
                        if (shouldAllowUserInteraction) {
                            addDrawingInterface(
                                ZoneInteractiveMapComponent(
                                    context = context,
                                    zoneType = selectabilityState.zoneType
                                )
                            )
                            selectableRoomState.add(selectabilityState.zoneType.roomState)
                        } else {
                            context.let { context ->
                                addDrawingInterface(
                                    when (selectabilityState.zoneType) {
                                        // This when is used as a value, so it must cover every
                                        // ZoneType, and a new zone type needs its own branch here.
                                        ZoneType.CLEANING -> CleaningZoneMapComponent(context)
                                        ZoneType.NO_GO -> NoGoZoneMapComponent(context)
                                        ZoneType.NO_MOP -> NoMopZoneMapComponent(context)
                                        ZoneType.SUGGESTED_NO_GO -> SuggestedNoGoZoneMapComponent(context)
                                    }
                                )
                            }
                        }
                    }
                    setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(context, true))
                    // Setup selectable zones
                    setSelectableRoomStates(selectableRoomState)
                }
            }

            is LoadMap ->
                PolygonMapViewContainer.showMap(polygonMapViewContainer, event.currentMap)

            is ResetZoneSelection ->
                polygonMapViewContainer.scheduleRefresh()

            is GoToCleaningZoneCreation -> activity.startActivity(
                Intent(activity, PermanentMapCleaningZoneActivity::class.java).apply {
                    // An id of -1 asks the target screen to create a new zone; the extra key must
                    // match the one the cleaning-zone screen reads.
                    putExtra("EXTRA_SELECTED_CLEANING_ZONE_ID", -1)
                }
            )

            is GoToCleaningZoneEdition -> activity.startActivity(
                Intent(activity, PermanentMapCleaningZoneActivity::class.java).apply {
                    // Passes the tapped zone's room id, which comes from the ZoneClicked intent
                    // sent by the map listener.
                    putExtra("EXTRA_SELECTED_CLEANING_ZONE_ID", event.roomId)
                }
            )

            is GoToNoGoZoneCreation -> activity.startActivity(
                Intent(activity, PermanentMapNoGoZoneActivity::class.java).apply {
                    // The same creation marker, -1, is used under the no-go key.
                    putExtra("EXTRA_SELECTED_NO_GO_ZONE_ID", -1)
                }
            )

            is GoToNoGoZoneEdition -> activity.startActivity(
                Intent(activity, PermanentMapNoGoZoneActivity::class.java).apply {
                    putExtra("EXTRA_SELECTED_NO_GO_ZONE_ID", event.roomId)
                }
            )

            is GoToNoMopZoneCreation -> activity.startActivity(
                Intent(activity, PermanentMapNoMopZoneActivity::class.java).apply {
                    // The same creation marker, -1, is used under the no-mop key.
                    putExtra("EXTRA_SELECTED_NO_MOP_ZONE_ID", -1)
                }
            )

            is GoToNoMopZoneEdition -> activity.startActivity(
                Intent(activity, PermanentMapNoMopZoneActivity::class.java).apply {
                    putExtra("EXTRA_SELECTED_NO_MOP_ZONE_ID", event.roomId)
                }
            )

            is FinishActivity -> activity.finish()
        }
    }

    /**
     * Runs for each state; no check is made for an unchanged state.
     */
    override fun render(state: PermanentMapZonesState) {

        // Assigning null removes the tutorial button handler whenever the tutorial view is hidden.
        polygonMapViewContainer.onOpenTutoButtonClickedInterface =
            if (state.isTutorialViewVisible) openTutorialListener else null

        // The map name is forwarded on every render, even when it has not changed.
        mapChangeListener?.onMapNameChanged(state.mapName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is built by hand: inflate the layout without attaching it, then look up the
        // two child views the binding requires.
        val rootView = inflater.inflate(R.layout.fragment_permanent_zones, container, false)
        val btnZoneCreation: Button? = ViewBindings.findChildViewById(rootView, R.id.btn_zone_creation)
        val flZonesContainer: FrameLayout? = ViewBindings.findChildViewById(rootView, R.id.fl_zones_container)
        // If either child is missing, inflation fails with a NullPointerException naming the id.
        // The button is checked first, so when both are missing the message names
        // btn_zone_creation.
        val fragmentBinding = if (btnZoneCreation == null || flZonesContainer == null) {
            val missingId = when {
                btnZoneCreation == null -> R.id.btn_zone_creation
                else -> R.id.fl_zones_container
            }
            throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(missingId)}")
        } else {
            // The layout root must be a ConstraintLayout, or this cast throws.
            FragmentPermanentZonesBinding(rootView as ConstraintLayout, btnZoneCreation, flZonesContainer)
        }
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding the method returns before creating polygonMapViewContainer, leaving it
        // uninitialized.
        val binding = binding ?: return

        // A new container is created each time the view is created, so a recreated view gets fresh
        // listeners and no leftover components.
        polygonMapViewContainer = PolygonMapViewContainer(binding.root.context).apply {
            setTitleMapView(R.string.map_zones_header_help_title)
            PolygonMapViewContainer.configureMap(this, 1)
            // The map reports every tapped zone through onRoomDeselected (single-select mode), so
            // the tap reaches the view model as the zone's room id; unselection is ignored.
            addRoomSelectionListener(object : PermanentMapRoomSelectionInterface {
                override fun onRoomSelectionChanged(room: Room) {
                }

                override fun onRoomDeselected(room: Room) {
                    // The tapped zone reaches the view model only as its room id; the view model
                    // turns it into one of the edition events.
                    viewModel.onUserIntent(ZoneClicked(room.roomId))
                }
            })
        }

        binding.run {
            // The map container lives inside the frame layout, so it is dropped along with the
            // view hierarchy.
            flZonesContainer.addView(polygonMapViewContainer)
            btnZoneCreation.setOnClickListener {
                // The button only reports the click; the view model picks which creation event to
                // send back.
                viewModel.onUserIntent(ZoneCreationButtonClicked)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the base class can still reach the views while tearing down.
        binding = null
    }

    companion object

    /**
     * Implemented by the host that sets mapChangeListener, so it can show the name of the map
     * being displayed.
     */
    interface PermanentMapZonesMapChangeListener {
        // Called on each rendered state with the current map name.
        fun onMapNameChanged(mapName: String)
    }
}
