/*
 * Runs the permanent-map editing screen as the view side of an MVI loop. Taps on the merge, split
 * and zones icons, the delete menu item, map rotation, retry, tutorial and room deselection become
 * user intents sent to the view model through onUserIntent. The view model answers with events,
 * which handleEvent turns into navigation, map display states, dialogs and tooltip sequences, and
 * with states, which render uses to pass on the map name and show or hide the tutorial button. The
 * binding and the polygonMapViewContainer are built in onCreateView, and onResume, onPause,
 * handleEvent and render all read them, so onCreateView must have run first. The room selection
 * listener is registered only between onResume and onPause, and each resume sends the current
 * tooltip anchors to the view model.
 */
package com.zensavo.dralalor.map.permanent.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.zensavo.architecture.mvi.view.fragment.AbsMviFragment
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.FragmentPermanentMapEditionBinding
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionEvent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionState
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnMergeButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnRetryLoadMapButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnRotateMapButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnShowTooltipsButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnSplitButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnZonesButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.MapRenamingSucceed
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.SelectRoom
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.TooltipAnchorsLoaded
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameDialogFragment
import com.zensavo.dralalor.map.permanent.edition.mapname.MapNameUpdateResultInterface
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeActivity
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitActivity
import com.zensavo.dralalor.map.permanent.interfaces.MapResultInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapActionOpenTutoInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.interfaces.PolygonMapActionRetryGetMapInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.component.CleaningZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoGoZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.component.NoMopZoneMapComponent
import com.zensavo.dralalor.map.permanent.zone.zonetypeselection.ZoneTypeSelectionActivity
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer.MapViewContainerState
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionActivity
import com.zensavo.aspitefal.R
import com.zensavo.modtooltips.TooltipSequenceCoordinator
import com.zensavo.modtooltips.model.DefaultTooltipAnchor
import com.zensavo.modtooltips.model.mapper.createStepBalloons
import com.zensavo.modtooltips.model.mapper.toTooltipStepData
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermanentMapEditionFragment : AbsMviFragment<PermanentMapEditionUserIntent, PermanentMapEditionState, PermanentMapEditionEvent>(),
        PolygonMapViewContainer.MapRotationListener,
        MapResultInterface,
        PolygonMapActionRetryGetMapInterface,
        PermanentMapActionOpenTutoInterface,
        PermanentMapRoomSelectionInterface {

    /**
     * The Koin delegate is kept in its own Lazy field and the override reads through it, so the
     * view model is resolved on first access rather than at construction.
     */
    private val viewModelLazy: Lazy<PermanentMapEditionViewModel> = viewModel()
    override val viewModel: PermanentMapEditionViewModel by viewModelLazy

    /**
     * Built from the context the first time value is read; a lazy keeps its first result, so if
     * context was null at that moment every later tooltip call finds null and does nothing.
     */
    private val tooltipCoordinatorLazy = lazy { context?.let { TooltipSequenceCoordinator(it) } }
    /**
     * Receives the map name from every rendered state; it is a public var, so the owner of the
     * fragment assigns it.
     */
    var stateListener: ((String) -> Unit)? = null
    /**
     * Holds the rename dialog so that its own listener callbacks can dismiss it; each
     * ShowRenameMap event replaces it with a new instance.
     */
    private var mapNameDialog: MapNameDialogFragment? = null
    /**
     * Both lateinit fields are assigned in onCreateView, and reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPermanentMapEditionBinding
    private lateinit var polygonMapViewContainer: PolygonMapViewContainer

    /**
     * Every branch runs inside context?.let, so an event that arrives while the fragment has no
     * context is dropped without effect; inside the branches, it is that context.
     */
    override fun handleEvent(event: PermanentMapEditionEvent) {
        val permanentMapEditionEvent = event
        context?.let {
            when (permanentMapEditionEvent) {
                is PermanentMapEditionEvent.GoToMerge -> {
                    PermanentMapEditionMergeActivity.start(it)
                }
                is PermanentMapEditionEvent.GoToSplit -> {
                    PermanentMapEditionSplitActivity.start(it)
                }
                is PermanentMapEditionEvent.GoToZones -> {
                    ZoneTypeSelectionActivity.start(it)
                }
                is PermanentMapEditionEvent.GoToRoomEdition -> {
                    // The room edition screen is given both the room and that room's roomOrdinal
                    // as separate arguments.
                    PermanentMapRoomEditionActivity.start(it, permanentMapEditionEvent.room, permanentMapEditionEvent.room.roomOrdinal)
                }
                is PermanentMapEditionEvent.LoadMap -> {
                    // The map is always shown; only when resetSelection is true is a refresh of
                    // the container scheduled as well.
                    PolygonMapViewContainer.showMap(polygonMapViewContainer, permanentMapEditionEvent.currentMap)
                    if (permanentMapEditionEvent.resetSelection) {
                        polygonMapViewContainer.scheduleRefresh()
                    }
                }
                // Loading and error events only switch the container's display state and leave the
                // map data as it is.
                PermanentMapEditionEvent.ShowMapLoading -> {
                    polygonMapViewContainer.updateState(MapViewContainerState.PROGRESS_STATE)
                }
                PermanentMapEditionEvent.ShowMapLoadingError -> {
                    polygonMapViewContainer.updateState(MapViewContainerState.ERROR_STATE)
                }
                PermanentMapEditionEvent.DismissTooltips -> {
                    tooltipCoordinatorLazy.value?.dismiss()
                }
                is PermanentMapEditionEvent.ShowTooltips -> {
                    // The index comes from the sequence, so with three tooltips the indices are 0,
                    // 1 and 2, lastIndex is 2, and TooltipDisplayed(1, ...) reports
                    // tooltips[1].tooltip; ClickOnNextTooltip flags the last step only when
                    // currentStep equals totalStepCount.
                    val tooltips = permanentMapEditionEvent.tooltips
                    // Each step's button reads "next", the last one "finish"; a step's button tap
                    // reports the step's anchor as shown, a close tap every anchor of the sequence.
                    tooltipCoordinatorLazy.value?.showTooltipsSequentially(
                            tooltips = tooltips
                                    .toTooltipStepData { index -> if (index == tooltips.lastIndex) R.string.tooltip_finish_button_title else R.string.tooltip_next_button_title }
                                    .createStepBalloons(
                                            it,
                                            this@PermanentMapEditionFragment,
                                            { step -> viewModel.onUserIntent(PermanentMapEditionUserIntent.ClickOnNextTooltip(step.currentStep == step.totalStepCount, setOf(step.anchor.id))) },
                                            { step -> PermanentMapEditionCloseTooltipsHandler(tooltips, this@PermanentMapEditionFragment)(step) }
                                    ),
                            getYOffset = { 0 },
                            onTooltipDisplayedAtIndex = { index ->
                                viewModel.onUserIntent(PermanentMapEditionUserIntent.TooltipDisplayed(index, tooltips[index].tooltip))
                            }
                    )
                }
                is PermanentMapEditionEvent.ShowNextTooltip -> {
                    // With no coordinator, for example because no context existed when it was
                    // first read, the event is ignored.
                    tooltipCoordinatorLazy.value?.let { tooltipCoordinator ->
                        // The tapped step's balloon is already closed: the sequence goes on by itself,
                        // or ends on the last step.
                        if (permanentMapEditionEvent.isLastStep) {
                            tooltipCoordinator.dismiss()
                        }
                    }
                }
                // Any open dialog is dismissed before the host activity finishes, so no dialog is
                // left tied to a finishing activity.
                PermanentMapEditionEvent.QuitScreen -> {
                    CustomSimpleDialog.dismissCurrentDialog()
                    activity?.finish()
                }

                // The current dialog is dismissed first, so the progress dialog never stacks on
                // top of another one; if showProgressDialog returns null, nothing is shown.
                PermanentMapEditionEvent.DialogEvent.ShowLoading ->
                    run {
                        CustomSimpleDialog.dismissCurrentDialog()
                        CustomSimpleDialog.showProgressDialog(
                                it,
                                getString(R.string.map_customize_use_map_loading)
                        )?.show()
                    }

                // Dismisses whatever dialog is current, not only a progress dialog, and only if
                // one exists and is showing; otherwise the event does nothing.
                PermanentMapEditionEvent.DialogEvent.HideLoading ->
                    CustomSimpleDialog.currentDialog?.run {
                        if (isShowing) CustomSimpleDialog.dismissCurrentDialog()
                    }

                is PermanentMapEditionEvent.DialogEvent.ShowRenameMap -> {
                    // A new dialog is created for each event, with the map id passed through its
                    // arguments Bundle under ARGUMENT_SELECTED_MAP_ID.
                    mapNameDialog = MapNameDialogFragment().apply {
                        arguments = Bundle().apply { putLong(MapNameDialogFragment.ARGUMENT_SELECTED_MAP_ID, permanentMapEditionEvent.mapId) }
                        listener = object : MapNameUpdateResultInterface {
                            override fun onSuccess() {
                                // The dialog is closed before the outcome is passed to
                                // the view model, on failure as well as success.
                                mapNameDialog?.dismiss()
                                this@PermanentMapEditionFragment.viewModel.onUserIntent(MapRenamingSucceed)
                            }

                            override fun onFailure() {
                                mapNameDialog?.dismiss()
                                this@PermanentMapEditionFragment.viewModel.onUserIntent(PermanentMapEditionUserIntent.MapRenamingFailed)
                            }
                        }
                    }
                    // Shown through the parent fragment manager under the dialog's TAG.
                    mapNameDialog?.show(parentFragmentManager, MapNameDialogFragment.TAG)
                }
                is PermanentMapEditionEvent.DialogEvent.ShowRenameMapError -> {
                    // A single alert with an OK button; closing it sends no intent.
                    CustomSimpleDialog.showAlertDialog(it,
                            getString(R.string.map_edit_save_name_failed_alert_title),
                            getString(R.string.map_edit_save_name_failed_alert_message),
                            getString(R.string.map_edit_save_name_failed_alert_button_ok))
                            ?.show()
                }
                is PermanentMapEditionEvent.DialogEvent.AskMapDeletionConfirmation -> {
                    // The message includes the robot name read from GSApplicationPrefHelper, and
                    // only the positive button sends ConfirmMapDeletion; the negative callback is
                    // null, so that button sends no intent.
                    CustomSimpleDialog.showConfirmDialog(it,
                            getString(R.string.map_edit_cancel_alert_label_title),
                            getString(R.string.map_edit_delete_map_alert_label_message, GSApplicationPrefHelper.getRobotName()),
                            getString(R.string.map_confirm_merge_alert_yes_button),
                            getString(R.string.map_confirm_merge_alert_no_button),
                            { viewModel.onUserIntent(PermanentMapEditionUserIntent.ConfirmMapDeletion) },
                            null)?.show()
                }
                is PermanentMapEditionEvent.DialogEvent.ShowMapDeletionError -> {
                    // Built with only a title and a message, so it passes no button label the way
                    // the rename error alert does.
                    CustomSimpleDialog.showAlertDialog(it,
                            getString(R.string.map_edit_delete_map_failed_alert_title),
                            getString(R.string.map_edit_delete_map_failed_alert_message))
                            ?.show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not take part in the options menu, and
        // onCreateOptionsMenu and onOptionsItemSelected would not be called.
        setHasOptionsMenu(true)
    }

    /**
     * The delete item sends its intent and returns true to mark the tap as handled; any other item
     * id falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            if (item.itemId == R.id.action_delete_map) {
                viewModel.onUserIntent(PermanentMapEditionUserIntent.ClickOnDeleteMapButton)
                true
            } else super.onOptionsItemSelected(item)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The fragment's menu is inflated before the superclass is called, so its items are added
        // to whatever the host has already set up.
        inflater.inflate(R.menu.menu_map_edition, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The binding is inflated without being attached to viewGroup; the map container and the icon
     * listeners are set up only when context is non-null, but binding is assigned in either case.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentPermanentMapEditionBinding.inflate(inflater, viewGroup, false)
                    .apply {
                        context?.run {
                            // Reads the icons_elevation dimension as a float through a TypedValue,
                            // resolving references, and applies the same value to all three action
                            // icons.
                            val erg = TypedValue().apply {
                                resources.getValue(R.dimen.icons_elevation, this, true)
                            }.float

                            // Inside run, this is the context; the container receives the three
                            // zone drawing components and the standard map configuration, lets
                            // only CLEAN and FORBIDDEN rooms be selected, and reports rotation
                            // taps back to this fragment.
                            polygonMapViewContainer = PolygonMapViewContainer(this).apply {
                                addDrawingInterface(CleaningZoneMapComponent(this@run))
                                addDrawingInterface(NoGoZoneMapComponent(this@run))
                                addDrawingInterface(NoMopZoneMapComponent(this@run))
                                PolygonMapViewContainer.configureMap(this)
                                setSelectableRoomStates(listOf(RoomState.CLEAN, RoomState.FORBIDDEN))
                                mapRotationListener = this@PermanentMapEditionFragment
                                setRoomRenderingFactory(PolygonMapRoomComponentRenderingFactory(this@run, true, false))
                            }

                            // The tutorial callback set here is only a starting value, since
                            // render sets it to this fragment or to null on each state according
                            // to isTutorialButtonVisible.
                            polygonMapViewContainer.onOpenTutoButtonClickedInterface = this@PermanentMapEditionFragment
                            polygonMapViewContainer.onRetryToGetMapButtonClickedInterface = this@PermanentMapEditionFragment
                            polygonMapViewContainer.setTitleMapView(R.string.map_edit_subtitle_tools)

                            // Each icon sends exactly one intent and never navigates by itself;
                            // navigation happens only when the view model replies with GoToMerge,
                            // GoToSplit or GoToZones.
                            vMapEditionActions.run {
                                mergeIcon.apply {
                                    elevation = erg
                                    setOnClickListener {
                                        viewModel.onUserIntent(ClickOnMergeButton)
                                    }
                                }
                                splitIcon.apply {
                                    elevation = erg
                                    setOnClickListener {
                                        viewModel.onUserIntent(ClickOnSplitButton)
                                    }
                                }
                                zonesIcon.apply {
                                    elevation = erg
                                    setOnClickListener {
                                        viewModel.onUserIntent(ClickOnZonesButton)
                                    }
                                }
                            }

                            // The container is built in code and added into flMapEditionContainer,
                            // so the layout only provides the slot for it.
                            flMapEditionContainer.addView(polygonMapViewContainer)
                        }

                        // Assigned after setup is complete; the root of the same binding is what
                        // onCreateView returns.
                        binding = this
                    }.root

    override fun onPause() {
        super.onPause()
        // Removing the listener here and adding it back in onResume keeps room callbacks, and the
        // SelectRoom intents they send, limited to while the fragment is resumed.
        polygonMapViewContainer.removeRoomSelectionListener(this)

    }

    override fun onResume() {
        super.onResume()
        polygonMapViewContainer.addRoomSelectionListener(this)

        // The anchors point at the current binding's views, so sending them on each resume keeps
        // the view model's copy in line with the views that are on screen.
        viewModel.onUserIntent(TooltipAnchorsLoaded(getTooltipAnchors()))
    }

    override fun render(state: PermanentMapEditionState) {
        state.run {
            // The listener gets the map name on every state, even when the name has not changed.
            stateListener?.invoke(state.mapName)
            // Setting null when the button should be hidden leaves the container without a
            // tutorial callback, and onOpenTutorial is then not reached from it.
            polygonMapViewContainer.onOpenTutoButtonClickedInterface = if (isTutorialButtonVisible) this@PermanentMapEditionFragment else null
        }
    }

    override fun onRotateMapClicked() {
        // Only the intent is sent; the view model decides what rotation does.
        viewModel.onUserIntent(ClickOnRotateMapButton)
    }

    override fun retryGetMap() {
        // The retry tap from the error state goes to the view model, which is expected to answer
        // with ShowMapLoading and then LoadMap or ShowMapLoadingError.
        viewModel.onUserIntent(ClickOnRetryLoadMapButton)
    }

    /**
     * Builds a new list on each call, anchoring the MERGE, SPLIT and AREAS ids to the action
     * containers rather than to the icons; it reads binding, so it needs onCreateView to have run.
     */
    private fun getTooltipAnchors() =
            listOf(
                    DefaultTooltipAnchor(
                            id = "MERGE",
                            view = binding.vMapEditionActions.llMapEditionActionMergeContainer
                    ),
                    DefaultTooltipAnchor(
                            id = "SPLIT",
                            view = binding.vMapEditionActions.llMapEditionActionSplitContainer
                    ),
                    DefaultTooltipAnchor(
                            id = "AREAS",
                            view = binding.vMapEditionActions.llMapEditionActionZonesContainer
                    )
            )

    override fun onOpenTutorial() {
        // The tutorial request carries fresh anchors, just like the resume path.
        viewModel.onUserIntent(ClickOnShowTooltipsButton(getTooltipAnchors()))
    }

    /**
     * Selection changes and selection callbacks are ignored here, so room edition is not triggered
     * by them.
     */
    override fun onRoomSelectionChanged(room: Room) = Unit

    override fun onRoomSelected(room: Room?) = Unit

    override fun onRoomDeselected(room: Room) {
        // Only deselection forwards the room, as SelectRoom, which the view model can answer with
        // GoToRoomEdition.
        viewModel.onUserIntent(SelectRoom(room))
    }

    /**
     * The remaining callbacks from MapResultInterface and the other interfaces do nothing in this
     * fragment.
     */
    override fun onVisibilityChanged(isVisible: Boolean) = Unit

    override fun onEnabledChanged(isEnabled: Boolean) = Unit

    override fun onMapIdReceived(mapId: Long?) = Unit

    override fun onErrorVisibilityChanged(isVisible: Boolean) = Unit

    override fun onCleaningGridLoaded(grid: LocalCleaningGrid?) = Unit

    override fun onRoomsLoaded(list: ArrayList<RecognizedObject>?) = Unit

    override fun onRoomLoaded(room: Room?) = Unit

    override fun onPolygonMapLoaded(map: PolygonGlobalMap?) = Unit

    override fun onMapInfoLoaded(info: LocalMapInfo?) = Unit

    override fun onItemStateChanged(id: Long, isActivated: Boolean) = Unit

    override fun onLoadingChanged(isLoading: Boolean) = Unit

    override fun onProgressVisibilityChanged(isVisible: Boolean) = Unit

    override fun onRefreshChanged(isRefreshing: Boolean) = Unit

    override fun onFlagChanged(hasFlag: Boolean) = Unit

    /**
     * Map state changes from the container are ignored, so the map shown follows only the view
     * model's LoadMap events.
     */
    override fun onCurrentMapStateChanged(state: CurrentMapState?) = Unit

    companion object
}
