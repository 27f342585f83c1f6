/*
 * Shows a permanent map on which the user picks rooms for a targeted cleaning, using an MVI loop.
 * Map taps, the start button and the tutorial button become user intents sent to the view model.
 * The view model answers with states drawn by render and one-off events run by handleEvent. Koin
 * creates the view model with the map id and initial room ids, both read lazily from the arguments
 * that newInstance sets. The map container is built in onViewCreated, so render and handleEvent
 * must run after it, and the view binding lives from onCreateView to onDestroyView.
 */
package com.zensavo.dralalor.map.permanent.targetedcleaning

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentTargetedCleaningBinding
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.StartCleaningButtonState
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningEvent
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningState
import com.zensavo.dralalor.map.permanent.targetedcleaning.TargetedCleaningContract.TargetedCleaningUserIntent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.ZoneInteractiveMapComponent
import com.zensavo.dralalor.map.permanent.zone.configuration.ZoneType
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.aspitefal.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PermanentMapTargetedCleaningFragment :
    AbsMviFragment<TargetedCleaningUserIntent, TargetedCleaningState, TargetedCleaningEvent>(),
    PermanentMapRoomSelectionInterface {

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through safe calls, so
     * a state rendered without a view leaves the button and indicator untouched.
     */
    private var fragmentBinding: FragmentPermanentTargetedCleaningBinding? = null
    /**
     * Reading these parameters triggers the lazy argument reads below, so with no arguments the
     * view model receives -1 and an empty list.
     */
    override val viewModel: PermanentMapTargetedCleaningViewModel by viewModel {
        parametersOf(selectedMapId, initialSelectedRoomIds)
    }
    private val selectedMapId: Long by lazy {
        arguments?.getLong(ARGUMENT_SELECTED_MAP_ID, -1L) ?: -1L
    }
    /**
     * newInstance stores an ArrayList, which is copied here into a read-only List for the view
     * model.
     */
    private val initialSelectedRoomIds: List<Int> by lazy {
        arguments?.getIntegerArrayList(ARGUMENT_INITIAL_CLEANING_TASK)?.toList() ?: emptyList()
    }
    /**
     * Set only in onViewCreated, and only when an activity is attached. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer

    override fun handleEvent(event: TargetedCleaningEvent) {
        when (event) {
            is TargetedCleaningEvent.LoadMapView -> {
                PolygonMapViewContainer.showMap(polygonMapViewContainer, event.map)
            }
            // The result is set before finish so the calling activity receives RESULT_OK. The
            // container refresh is scheduled only after that.
            TargetedCleaningEvent.ResetPolygonSelectionAndFinish -> {
                this.activity?.setResult(Activity.RESULT_OK)
                this.activity?.finish()
                polygonMapViewContainer.scheduleRefresh()
            }
            TargetedCleaningEvent.ShowTutorial -> {
                // With no context, as when detached, the event is dropped. The same holds for both
                // dialogs below.
                context?.let { TutorialsActivity.start(it, TutorialType.TARGETED_CLEANING) }
            }
            TargetedCleaningEvent.ShowLoadingDialog -> {
                context?.let {
                    CustomSimpleDialog.showProgressDialog(
                        it,
                        getString(R.string.areas_cleaning_loading_description)
                    )
                }
            }
            TargetedCleaningEvent.ShowErrorDialog -> {
                context?.let {
                    CustomSimpleDialog.showAlertDialog(
                        context = it, title = getString(R.string.error_base_title_label),
                        message = getString(R.string.areas_cleaning_loading_error_description)
                    )
                }
            }
        }
    }

    override fun render(state: TargetedCleaningState) {
        polygonMapViewContainer.setTitleMapView(state.mapTitle.resolve(resources))
        // NotReady and a Ready state without a time both show the plain start title. Ready with
        // cleaningTimeInSec = 300 formats the duration string with 300 as its argument.
        when (val startCleaningButtonState = state.startCleaningButtonState) {
            StartCleaningButtonState.NotReady -> {
                fragmentBinding?.startButton?.setText(R.string.areas_cleaning_start_button_title)
            }
            is StartCleaningButtonState.Ready -> {
                fragmentBinding?.startButton?.let {
                    it.text = if (startCleaningButtonState.cleaningTimeInSec == null) {
                        getString(R.string.areas_cleaning_start_button_title)
                    } else {
                        getString(
                            R.string.areas_cleaning_confirm_duration_button_title,
                            startCleaningButtonState.cleaningTimeInSec
                        )
                    }
                }
            }
        }

        // Applied for both branches from the state's own enabled flag, independent of the label
        // chosen above.
        fragmentBinding?.startButton?.isEnabled = state.startCleaningButtonState.enabled

        // INVISIBLE rather than GONE keeps the group's space in the layout, so other views do not
        // shift when it toggles.
        fragmentBinding?.noMopGroup?.visibility = if (state.isNoMopIndicatorVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun onRoomSelectionChanged(room: Room) {
        // The map reports an unselected room here and a picked one through onRoomDeselected.
        viewModel.onUserIntent(TargetedCleaningUserIntent.RoomDeselected(room))
    }

    override fun onRoomDeselected(room: Room) {
        viewModel.onUserIntent(TargetedCleaningUserIntent.RoomSelected(room))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentBinding = FragmentPermanentTargetedCleaningBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion cannot fail here.
        return fragmentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no activity nothing is built: the container stays uninitialized and the start
        // button gets no click listener.
        this.activity?.let { mandatoryActivity ->
            polygonMapViewContainer = PolygonMapViewContainer(mandatoryActivity)

            // Registers drawing components for no-mop, no-go and cleaning zones, then configures
            // the map. It passes CLEAN and CLEANING_ZONE as the selectable room states and turns
            // off selection of forbidden areas.
            polygonMapViewContainer.run {
                addDrawingInterface(NoMopZoneMapComponent(mandatoryActivity))
                addDrawingInterface(NoGoZoneMapComponent(mandatoryActivity))
                addDrawingInterface(
                    ZoneInteractiveMapComponent(
                        mandatoryActivity,
                        ZoneType.CLEANING
                    )
                )
                PolygonMapViewContainer.configureMap(this)
                polygonMapView.allowToSelectForbiddenAreas = false
                setSelectableRoomStates(listOf(RoomState.CLEAN, RoomState.CLEANING_ZONE))
                // Inside run, this is the container, so the qualified this is needed to register
                // the fragment as the room selection listener.
                addRoomSelectionListener(this@PermanentMapTargetedCleaningFragment)
                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(context = context, isSelectable = true))
                // The tutorial button becomes a TutorialButtonClick intent instead of opening the
                // tutorial directly. The tutorial itself opens on the ShowTutorial event.
                onOpenTutoButtonClickedInterface = object : PermanentMapActionOpenTutoInterface {
                    override fun onOpenTutorial() {
                        viewModel.onUserIntent(TargetedCleaningUserIntent.TutorialButtonClick)
                    }
                }
            }

            // The container is added to the layout's map holder before the start button is wired
            // to send ValidButtonClick.
            fragmentBinding?.mapContainer?.addView(polygonMapViewContainer)
            fragmentBinding?.startButton?.setOnClickListener { viewModel.onUserIntent(TargetedCleaningUserIntent.ValidButtonClick) }
        }
    }

    companion object {
        /**
         * Read back by the lazy properties above. These keys differ from the activity's extra
         * keys, so the activity must go through newInstance.
         */
        const val ARGUMENT_SELECTED_MAP_ID = "argument_selected_map_id"
        const val ARGUMENT_INITIAL_CLEANING_TASK = "argument_initial_cleaning_task"

        fun newInstance(selectedMapId: Long, initialSelectedRoomIds: List<Int>): PermanentMapTargetedCleaningFragment {
            return PermanentMapTargetedCleaningFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGUMENT_SELECTED_MAP_ID, selectedMapId)
                    // putIntegerArrayList takes an ArrayList, hence the copy of the incoming List.
                    putIntegerArrayList(ARGUMENT_INITIAL_CLEANING_TASK, ArrayList(initialSelectedRoomIds))
                }
            }
        }
    }
}
