/*
 * Hosts a map screen where the user picks a room and draws a line across it to split it, using a
 * model-view-intent loop. Callbacks from the map container, the splitting component and the
 * buttons become user intents sent to the view model. The view model answers with states, which
 * render applies to the drawing components and buttons, and with one-off events, which handleEvent
 * turns into dialogs, zoom changes, a new map, the tutorial or closing the activity. The map
 * components are created in onCreateView and must exist before render or handleEvent runs.
 */
package com.zensavo.dralalor.map.permanent.edition.splitroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentMapEditionSplitBinding
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitEvent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitState
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionSplitInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.component.FocusedRoomMapComponent
import com.zensavo.dralalor.map.permanent.component.SplittingComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.tutorial.TutorialsActivity
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermanentMapEditionSplitFragment : AbsMviFragment<PermanentMapEditionSplitContractUserIntent,
        PermanentMapEditionSplitState, PermanentMapEditionSplitEvent>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that touches it goes through a
     * null check.
     */
    private var binding: FragmentMapEditionSplitBinding? = null
    /**
     * The lateinit fields are assigned only in onCreateView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer
    private lateinit var permanentMapSplitComponent: SplittingComponent
    private lateinit var permanentMapFocusedRoomMapComponent: FocusedRoomMapComponent


    /**
     * Koin's viewModel() delegate is kept as a Lazy, and the overriding property reads through it,
     * so the view model is resolved on first use.
     */
    private val viewModelLazy: Lazy<PermanentMapEditionSplitViewModel> = viewModel()
    override val viewModel: PermanentMapEditionSplitViewModel by viewModelLazy

    companion object

    private object PermanentMapSplitConstants {
        const val SPLIT_LINE_LIMIT = 2147483647L.toFloat() // Integer.MAX_VALUE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMapEditionSplitBinding.inflate(inflater, container, false).also {
            binding = it
            this.permanentMapSplitComponent =
                SplittingComponent(it.root.context).apply {
                    // A line across the room is handed on with its ends; one that does not cross it
                    // disables the validation.
                    permanentMapActionSplitInterface = object : PermanentMapActionSplitInterface {
                        override fun onSplitIsReady(roomId: Int, startPoint: MapPoint, endPoint: MapPoint) =
                            viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.ValidLineDrawn(startPoint, endPoint))

                        override fun onSplitIsNotReady() =
                            viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.InvalidLineDrawn)
                    }
                }

            // Draws the outline of the room chosen in render.
            permanentMapFocusedRoomMapComponent = FocusedRoomMapComponent(it.root.context)

            // Both components are registered as drawing interfaces, so each draws on the same
            // container.
            polygonMapViewContainer = PolygonMapViewContainer(it.root.context).apply {
                addDrawingInterface(permanentMapFocusedRoomMapComponent)
                addDrawingInterface(permanentMapSplitComponent)
                onOpenTutoButtonClickedInterface = object : PermanentMapActionOpenTutoInterface {
                    override fun onOpenTutorial() {
                        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.TutorialButtonClicked)
                    }
                }
                // Only deselection is forwarded, as a RoomClicked intent, while selection changes
                // are ignored here.
                addRoomSelectionListener(object : PermanentMapRoomSelectionInterface {
                    override fun onRoomDeselected(room: Room) =
                        viewModel.onUserIntent(PermanentMapEditionSplitContractUserIntent.RoomClicked(room))

                    override fun onRoomSelectionChanged(room: Room) {
                    }

                })
                PolygonMapViewContainer.configureMap(this, 1)
                // Rooms in the CLEAN or FORBIDDEN state are the only ones the user can select.
                setSelectableRoomStates(listOf(RoomState.CLEAN, RoomState.FORBIDDEN))
            }

            // The container is built in code rather than in the layout, so it is added to the
            // frame here.
            it.flMapEditionSplitContainer.addView(polygonMapViewContainer)

            // The cancel icon is tinted with the theme's main accent colour, resolved from the
            // root view's context.
            it.ivMapEditionSplitActionCancel.setColorFilter(
                CharteUtils.resolveThemeAttrData(
                    it.root.context,
                    R.attr.gs_accent_color_main
                )
            )
            // The three controls share one listener class, built with this fragment and a distinct
            // index (0, 1, 2) that tells which control was clicked.
            it.ivMapEditionSplitActionCancel.setOnClickListener(
                PermanentMapEditionSplitClickListener(
                    this,
                    0
                )
            )

            it.btnMapEditionSplitCancel.setOnClickListener(
                PermanentMapEditionSplitClickListener(
                    this,
                    1
                )
            )

            it.btnMapEditionSplitValid.setOnClickListener(
                PermanentMapEditionSplitClickListener(
                    this,
                    2
                )
            )
        }.root

    }

    /**
     * Picks one of two modes from isMapRoomSelectable: choosing a room, or drawing on the chosen
     * one.
     */
    override fun render(state: PermanentMapEditionSplitState) {
        polygonMapViewContainer.setTitleMapView(state.descriptionTextResId)
        if(state.isMapRoomSelectable)
        {
            // Step 1: the split line is cleared (its endpoints parked at SPLIT_LINE_LIMIT) and the
            // room dropped, so no line is drawn.
            permanentMapSplitComponent.eraseCurrentSelection()
            permanentMapFocusedRoomMapComponent.outlinePath = null
            polygonMapViewContainer.apply {
                // The map is configured again and a refresh is scheduled so the cleared outline
                // and line are no longer drawn.
                PolygonMapViewContainer.configureMap(this, 1)
                scheduleRefresh()
            }
        }else
        {
            // A room has been chosen: it goes to the splitting component for line drawing, its
            // outline is updated and the map rotation is reset.
            permanentMapSplitComponent.roomSelected = state.selectedRoom
            permanentMapFocusedRoomMapComponent.updateOutline(state.selectedRoom)
            polygonMapViewContainer.resetAngle()
        }
        // After onDestroyView the binding is null and these view updates are skipped.
        binding?.let {
            // INVISIBLE keeps the erase view's space in the layout, so the other controls do not
            // shift when it appears.
            it.llMapEditionSplitEraseView.visibility = if (state.isRemoveLineButtonVisible) View.VISIBLE else View.INVISIBLE
            // The validate button's enabled state follows isValidateButtonEnabled.
            it.btnMapEditionSplitValid.isEnabled = state.isValidateButtonEnabled
        }
    }

    /**
     * Runs one-off effects that should not be replayed the way a state is.
     */
    override fun handleEvent(event: PermanentMapEditionSplitEvent) {
        when (event) {
            is PermanentMapEditionSplitEvent.ShowSplitFailedDialog -> {
                // If the fragment is no longer attached, activity is null and no dialog is shown.
                activity?.let {
                    // The failure reason from the event is formatted into the error message.
                    CustomSimpleDialog.showAlertDialog(
                        it,
                        getString(R.string.error_base_title_label),
                        getString(R.string.map_split_request_error, event.reason),
                    )
                }
            }
            is PermanentMapEditionSplitEvent.ShowSplitInProgressDialog -> {
                activity?.let {
                    CustomSimpleDialog.showProgressDialog(
                        it, getString(
                            R.string.map_split_request_progress_label_message
                        )
                    )
                }
            }

            is PermanentMapEditionSplitEvent.ZoomOnRoom -> {
                // Focuses the map on the room carried by the event.
                polygonMapViewContainer.zoomOnRoom(event.room)
            }

            PermanentMapEditionSplitEvent.GoToTutorial -> {
                activity?.let {
                    TutorialsActivity.start(it, TutorialType.SPLIT)
                }
            }

            PermanentMapEditionSplitEvent.ResetZoomLevel -> {
                // The viewport is recalculated first, and invalidate then redraws the view with
                // it.
                polygonMapViewContainer.polygonMapView.recalculateViewport()
                polygonMapViewContainer.polygonMapView.invalidate()
            }

            is PermanentMapEditionSplitEvent.NewMap -> {
                // A new map ends the split request, so the progress dialog is dismissed before the
                // map is shown and refreshed.
                CustomSimpleDialog.dismissCurrentDialog()
                PolygonMapViewContainer.showMap(polygonMapViewContainer, event.newMap)
                polygonMapViewContainer.scheduleRefresh()
            }

            // Any open dialog is dismissed before the activity finishes.
            PermanentMapEditionSplitEvent.FinishActivity -> {
                CustomSimpleDialog.dismissCurrentDialog()
                activity?.let { anActivity ->
                    anActivity.finish()
                }
            }
        }
    }

    /**
     * The binding is dropped after the view is destroyed so the fragment holds no views past their
     * lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


}
