/*
 * Shows the map once exploration is done and lets the user go on to merge, split, zone editing,
 * room detail and map naming. Every UI action, such as button taps, room deselection, back presses
 * and tooltip taps, goes to the view model as a user intent. The fragment then applies what comes
 * back in two ways: render redraws from the whole state, and handleEvent runs one-off events such
 * as navigation, dialogs, tooltips and finishing. The binding and the map container are built in
 * onCreateView, and the binding is released in onDestroyView. Tooltip anchors are sent from
 * onResume, once the view exists.
 */
package com.zensavo.dralalor.map.permanent.edition.postexplore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentMapEditionPostExploreBinding
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameDialogFragment
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameUpdateResultInterface
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeActivity
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.DismissTooltips
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.FinishActivity
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.EditZones
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.MergeRoom
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.RoomDetail
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.SplitRoom
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.LoadMap
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.ShowDialog
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.ShowNextTooltip
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.ShowTooltips
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreState
import com.zensavo.dralalor.map.permanent.edition.postexplore.PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitActivity
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.interfaces.PolygonMapActionRetryGetMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionActivity
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionActivity
import com.zensavo.aspitefal.R
import com.zensavo.modtooltips.TooltipSequenceCoordinator
import com.zensavo.modtooltips.model.DefaultTooltipAnchor
import com.zensavo.modtooltips.model.mapper.createStepBalloons
import com.zensavo.modtooltips.model.mapper.toTooltipStepData
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermanentMapEditionPostExploreFragment: AbsMviFragment<PermanentMapEditionPostExploreUserIntent, PermanentMapEditionPostExploreState, PermanentMapEditionPostExploreEvent>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while there is no view.
     */
    private var binding: FragmentMapEditionPostExploreBinding? = null
    /**
     * Built in onCreateView; render and the LoadMap event read it, so they must not run before
     * onCreateView or access throws UninitializedPropertyAccessException.
     */
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer
    /**
     * Kept so the dialog's result callbacks can dismiss it; each EditMapName event replaces it
     * with a new instance.
     */
    private var mapNameDialog: MapNameDialogFragment? = null

    override val viewModel: PermanentMapEditionPostExploreViewModel by viewModel()

    /**
     * Maps the ids MERGE, SPLIT and AREAS to the three action containers. It returns null when the
     * binding or its action view is missing, and both callers turn that null into an empty list.
     */
    private fun createTooltipAnchors() = binding?.vMapEditionActions?.run {
        listOf(
            DefaultTooltipAnchor(
                id = "MERGE",
                view = llMapEditionActionMergeContainer
            ),
            DefaultTooltipAnchor(
                id = "SPLIT",
                view = llMapEditionActionSplitContainer
            ),
            DefaultTooltipAnchor(
                id = "AREAS",
                view = llMapEditionActionZonesContainer
            )
        )
    }

    override fun handleEvent(event: PermanentMapEditionPostExploreEvent) {
        when(event) {
            is GoToActivity -> activity?.run {
                // Bound to a name so the RoomDetail branch can reach destination.room after the
                // smart cast.
                when(val destination: GoToActivity = event) {
                    is EditZones -> {
                        startActivity(Intent(this, ZoneTypeSelectionActivity::class.java))
                    }
                    is MergeRoom -> {
                        startActivity(Intent(this, PermanentMapEditionMergeActivity::class.java))
                    }
                    is SplitRoom -> {
                        startActivity(Intent(this, PermanentMapEditionSplitActivity::class.java))
                    }
                    is RoomDetail -> {
                        // The room goes in together with its own roomOrdinal.
                        PermanentMapRoomEditionActivity.start(
                            this,
                            destination.room,
                            destination.room.roomOrdinal
                        )
                    }
                }
            }
            is LoadMap -> PolygonMapViewContainer.showMap(polygonMapViewContainer, event.currentMap)
            is FinishActivity -> {
                // The result is set before finish so the calling activity receives RESULT_OK.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            is ShowDialog -> when(val dialog: ShowDialog = event) {
                is ShowDialog.EditMapName -> {
                    // A new dialog is built for every event, and it reads the map id from its
                    // arguments under this key.
                    mapNameDialog = MapNameDialogFragment().apply {
                        arguments = Bundle().apply {
                            putLong("argument_selected_map_id", dialog.mapId)
                        }
                        // Both outcomes dismiss the dialog through the field first and then report
                        // success or failure to the view model as a separate intent.
                        listener = object : MapNameUpdateResultInterface {
                            override fun onSuccess() {
                                mapNameDialog?.dismiss()
                                this@PermanentMapEditionPostExploreFragment.viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.MapNameEditionValidated)
                            }

                            override fun onFailure() {
                                mapNameDialog?.dismiss()
                                this@PermanentMapEditionPostExploreFragment.viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.MapNameEditionFailed)
                            }

                        }
                        // Shown on the child fragment manager, so the dialog is scoped to this
                        // fragment.
                        show(childFragmentManager, MapNameDialogFragment.TAG)
                    }
                }
                is ShowDialog.MapNameEditionFailed -> {
                    activity?.run {
                        // showAlertDialog can return null, and show() is called only on a non-null
                        // dialog.
                        CustomSimpleDialog.showAlertDialog(
                            this,
                            getString(R.string.map_edit_save_name_failed_alert_title),
                            getString(R.string.map_edit_save_name_failed_alert_message),
                            getString(R.string.map_edit_save_name_failed_alert_button_ok))
                            ?.run { show() }
                    }
                }
            }
            is ShowTooltips -> {
                // Without a context no tooltip sequence is started.
                context?.let { hostContext ->
                    val tooltips = event.tooltips
                    // Each step's button reads "next", the last one "finish"; a step's button or
                    // close tap reports the step's anchor as shown.
                    tooltipCoordinator?.showTooltipsSequentially(
                        tooltips = tooltips
                            .toTooltipStepData { index -> if (index == tooltips.lastIndex) R.string.tooltip_finish_button_title else R.string.tooltip_next_button_title }
                            .createStepBalloons(
                                hostContext,
                                this@PermanentMapEditionPostExploreFragment,
                                { step -> viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.ClickOnNextTooltip(step.currentStep == step.totalStepCount, setOf(step.anchor.id))) },
                                { step -> viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.ClickOnCloseTooltips(setOf(step.anchor.id))) }
                            ),
                        getYOffset = { 0 },
                        onTooltipDisplayedAtIndex = { index ->
                            viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.TooltipDisplayed(index, tooltips[index].tooltip))
                        }
                    )
                }
            }
            is ShowNextTooltip -> {
                // Null when the coordinator could not be built, and in that case nothing is
                // dismissed.
                tooltipCoordinator?.run {
                    // On the last step the whole sequence ends; otherwise the tapped balloon is already
                    // closed and the sequence goes on by itself
                    if(event.isLastStep) {
                        dismiss()
                    }
                }
            }
            // An object, so it is matched by equality rather than by type.
            DismissTooltips -> {
                tooltipCoordinator?.dismiss()
            }
        }
    }

    override fun render(state: PermanentMapEditionPostExploreState) {
        // State carries resource ids only; strings are resolved here on every render.
        val title = getString(state.titleResId)
        activity?.title = title
        polygonMapViewContainer.setTitleMapView(state.descriptionTextResId)
        // Each listener is attached only while its button flag is true, and null detaches it.
        polygonMapViewContainer.onOpenTutoButtonClickedInterface = if (state.isTutorialButtonVisible) openTutorialClickListener else null
        polygonMapViewContainer.mapRotationListener = if (state.isMapRotationButtonVisible) rotateMapClickListener else null

        // The branches are checked in order, so an error wins over loading: with both flags true,
        // ERROR_STATE is shown.
        when {
            state.isMapLoadingErrorVisible -> polygonMapViewContainer.updateState(
                PolygonMapViewContainer.MapViewContainerState.ERROR_STATE)
            state.isMapLoadingInProgressVisible -> polygonMapViewContainer.updateState(
                PolygonMapViewContainer.MapViewContainerState.PROGRESS_STATE)
            else -> polygonMapViewContainer.updateState(PolygonMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE)
        }

        // Without an activity the room rendering is not reconfigured on this render.
        activity?.let { hostActivity ->
            polygonMapViewContainer.run {
                // Selectable mode configures the map and allows CLEAN and FORBIDDEN rooms.
                // Otherwise the angle is reset and no room state is selectable, and in both cases
                // the rendering factory matches the mode.
                if(state.isMapRoomSelectable) {
                    PolygonMapViewContainer.configureMap(this)
                    setSelectableRoomStates(listOf(RoomState.CLEAN, RoomState.FORBIDDEN))
                    setRoomRenderingFactory(
                        PolygonMapRoomComponentRenderingFactory(
                            context = hostActivity,
                            isSelectable = true
                        )
                    )
                } else {
                    resetAngle()
                    setSelectableRoomStates(emptyList())
                    setRoomRenderingFactory(
                        PolygonMapRoomComponentRenderingFactory(
                            context = hostActivity,
                            isSelectable = false
                        )
                    )
                }
            }
        }
        // GONE rather than INVISIBLE, so the hidden action bar takes up no layout space.
        binding?.vMapEditionActions?.root?.visibility = if(state.isMapActionButtonsVisible) View.VISIBLE else View.GONE
        // The label comes from state, so the same button can show different text per step.
        binding?.btMapEditionNext?.setText(state.nextButtonTextResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentMapEditionPostExploreBinding.inflate(inflater, container, false)
            .apply {
                binding = this
                // Built in code and added to mapFrameLayout. It gets three zone drawing
                // components, no-mop, cleaning and no-go, in that order. It starts unrotated with
                // no selectable rooms until the first render sets the mode.
                polygonMapViewContainer = PolygonMapViewContainer(root.context).apply {
                    addDrawingInterface(NoMopZoneMapComponent(root.context))
                    addDrawingInterface(CleaningZoneMapComponent(root.context))
                    addDrawingInterface(NoGoZoneMapComponent(root.context))
                    resetAngle()
                    setSelectableRoomStates(listOf())
                    // Only deselection is acted on: the room's flag is cleared and the room is
                    // sent as RoomClicked, while selection changes are ignored.
                    addRoomSelectionListener(object : PermanentMapRoomSelectionInterface {
                        override fun onRoomSelectionChanged(room: Room) {}
                        override fun onRoomDeselected(room: Room) {
                            room.run {
                                isSelected = false
                                viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.RoomClicked(room))
                            }
                        }
                    })
                    // The listener fields are set when the fragment is constructed, so they
                    // already exist when onCreateView runs.
                    onRetryToGetMapButtonClickedInterface = retryMapLoadClickListener
                }
                    .also { mapFrameLayout.addView(it) }

                // Each action icon only sends its intent; the view model decides whether to emit a
                // GoToActivity event.
                vMapEditionActions.splitIcon.setOnClickListener { viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.SplitRoomButtonClicked) }
                vMapEditionActions.mergeIcon.setOnClickListener { viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.MergeRoomsButtonClicked) }
                vMapEditionActions.zonesIcon.setOnClickListener { viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.EditZonesButtonClicked) }
                btMapEditionNext.setOnClickListener { viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.NextButtonClicked) }

                // Tied to viewLifecycleOwner, so the callback is removed with the view. It is
                // enabled from the start, so back never pops directly and the view model decides,
                // for example by emitting FinishActivity.
                activity?.onBackPressedDispatcher?.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.BackButtonClicked)
                        }
                    }
                )
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after the view is destroyed keeps the fragment from holding on to
        // the old view hierarchy.
        binding = null
    }

    /**
     * Runs on every resume, so the view model always has anchors that belong to the current view;
     * they are empty when there is no binding.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onUserIntent(
            PermanentMapEditionPostExploreUserIntent.TooltipAnchorsLoaded(
                createTooltipAnchors() ?: emptyList()
            )
        )
    }

    /**
     * The retry button on the map's error state asks the view model to load the map again.
     */
    private val retryMapLoadClickListener = object : PolygonMapActionRetryGetMapInterface {
        override fun retryGetMap() {
            viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.RetryLoadMapButtonClicked)
        }
    }

    /**
     * Attached by render only while the rotation button is visible.
     */
    private val rotateMapClickListener = object : PolygonMapViewContainer.MapRotationListener {
        override fun onRotateMapClicked() {
            viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.RotateMapClicked)
        }
    }

    private val openTutorialClickListener = object : PermanentMapActionOpenTutoInterface {
        override fun onOpenTutorial() {
            // Anchors are rebuilt at tap time so the tutorial points at the views that exist right
            // now.
            viewModel.onUserIntent(PermanentMapEditionPostExploreUserIntent.TutorialButtonClicked(createTooltipAnchors() ?: emptyList()))
        }
    }

    /**
     * Created on first use with the context present at that moment. If that first use happens
     * without a context, the lazy value stays null for the fragment's lifetime, and the tooltip
     * calls then do nothing.
     */
    private val tooltipCoordinator by lazy { context?.let { TooltipSequenceCoordinator(it) } }
}
