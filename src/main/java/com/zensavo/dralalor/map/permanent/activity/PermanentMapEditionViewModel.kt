/*
 * Runs the permanent map editing screen through a one-way pipeline. Each user intent or lifecycle
 * event becomes a list of actions. handleAction turns each action into an analytics call, an
 * action result published right away, or a coroutine that publishes results later. onActionResult
 * turns results into one-shot view events, or into partial states that reduce folds into the
 * screen state. Map-based work reads the current map id and map state on every call instead of
 * caching them, and tooltip actions check talkback again each time they run.
 */
package com.zensavo.dralalor.map.permanent.activity

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionEvent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionEvent.DialogEvent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionState
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnCloseTooltips
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnDeleteMapButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnMapName
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnMergeButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnNextTooltip
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnRetryLoadMapButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnRotateMapButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnShowTooltipsButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnSplitButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ClickOnZonesButton
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.ConfirmMapDeletion
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.MapRenamingFailed
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.MapRenamingSucceed
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.SelectRoom
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.TooltipAnchorsLoaded
import com.zensavo.dralalor.map.permanent.activity.PermanentMapEditionContract.PermanentMapEditionUserIntent.TooltipDisplayed
import com.zensavo.dralalor.map.permanent.helpmetouse.usecase.GetMapEditionTooltipsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetMapNameUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType
import com.zensavo.modtooltips.model.TooltipAnchor
import com.zensavo.modtooltips.model.TooltipWithAnchor
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Screen ViewModel for editing a permanent map. User intents become actions, actions become
 * results, and results become either one-shot events (navigation, dialogs, tooltips) or partial
 * states reduced into PermanentMapEditionState. It replays no event.
 */
class PermanentMapEditionViewModel(
    private val fetchCurrentMap: FetchCurrentMapUseCase,
    private val deleteMap: DeleteMapUseCase,
    private val rotateMap: RotateMapUseCase,
    private val getMapName: GetMapNameUseCase,
    private val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
    private val getMapEditionTooltips: GetMapEditionTooltipsUseCase,
    private val filterAlreadyShownTooltips: FilterAlreadyShownTooltipsUseCase,
    private val isTalkbackEnabled: IsTalkbackEnabledUseCase,
    private val setShownTooltips: SetShownTooltipsUseCase,
    private val getCurrentMapState: GetCurrentMapStateUseCase,
    private val getCurrentMapId: GetCurrentMapIdUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate,
) :
    AbsMviViewModel<
        PermanentMapEditionUserIntent,
        PermanentMapEditionViewModel.PermanentMapEditionAction,
        PermanentMapEditionViewModel.PermanentMapEditionActionResult,
        PermanentMapEditionViewModel.PermanentMapEditionPartialState,
        PermanentMapEditionState,
        PermanentMapEditionEvent>(replay = false) {

    //region Initialization
    override fun initialState(): PermanentMapEditionState {
        // Tooltips are only displayed if talkback is disabled, so the button to display them is
        // hidden otherwise.
        val isTutorialButtonVisible = !isTalkbackEnabled()
        // The map name starts empty and is filled by the MapNameLoaded result that the first
        // Resume produces through CheckCurrentlySelectedMap.
        return PermanentMapEditionState(mapName = "", isTutorialButtonVisible = isTutorialButtonVisible)
    }
    //endregion

    //region UserIntents -> Actions
    override fun actionsForUserIntent(intent: PermanentMapEditionUserIntent): List<PermanentMapEditionAction> {
        // The when is exhaustive over the sealed intent type, so a new intent will not compile
        // until it is mapped here. Most intents pair a behaviour action with a
        // SendButtonTouchedInside analytics action, and the list order is the order in which the
        // actions are given to the base class.
        return when (intent) {
            // The literal strings passed to SendButtonTouchedInside here and below are analytics
            // button names; changing them changes the reported event.
            ClickOnMergeButton -> {
                listOf(
                    PermanentMapEditionAction.GoToMergeScreen,
                    PermanentMapEditionAction.SendButtonTouchedInside("map_merge"),
                )
            }
            ClickOnSplitButton -> {
                listOf(
                    PermanentMapEditionAction.GoToSplitScreen,
                    PermanentMapEditionAction.SendButtonTouchedInside("map_divide"),
                )
            }
            ClickOnZonesButton -> {
                listOf(
                    PermanentMapEditionAction.GoToZonesScreen,
                    PermanentMapEditionAction.SendButtonTouchedInside("map_create_zone"),
                )
            }
            // Renaming sends no analytics event and only asks for the rename dialog.
            ClickOnMapName -> listOf(PermanentMapEditionAction.RenameMap)
            ClickOnRotateMapButton -> {
                listOf(
                    PermanentMapEditionAction.RotateMap,
                    PermanentMapEditionAction.SendButtonTouchedInside("map_rotate"),
                )
            }
            is ClickOnShowTooltipsButton -> {
                // Unlike TooltipAnchorsLoaded, the anchors here lead to every tooltip being shown
                // again, including ones already marked as seen.
                listOf(
                    PermanentMapEditionAction.ShowAllTooltips(intent.anchors),
                    PermanentMapEditionAction.SendButtonTouchedInside(DralalorBtiEvent.HelpMeToUse.MapPersonalization.Tutorial.eventName),
                )
            }
            is SelectRoom -> listOf(PermanentMapEditionAction.GoToRoomEdition(intent.room))
            // After a successful rename the name is read again from the use case rather than taken
            // from the intent.
            MapRenamingSucceed -> listOf(PermanentMapEditionAction.ReloadMapName)
            // A failed rename only produces the rename error dialog, and the shown name stays as
            // it was.
            MapRenamingFailed -> listOf(PermanentMapEditionAction.ShowErrorDialog)
            ClickOnDeleteMapButton -> listOf(PermanentMapEditionAction.AskMapDeletionConfirmation)
            // Retry runs the same room loading path as Resume, without reloading the name.
            ClickOnRetryLoadMapButton -> listOf(PermanentMapEditionAction.LoadRoomsOfMap)
            // Here the analytics action comes before DeleteMap, so the tap is reported even if
            // deletion later fails.
            ConfirmMapDeletion -> {
                listOf(
                    PermanentMapEditionAction.SendButtonTouchedInside("multi_map_delete"),
                    PermanentMapEditionAction.DeleteMap,
                )
            }
            is TooltipAnchorsLoaded -> listOf(PermanentMapEditionAction.ShowNotPreviouslySeenTooltips(intent.anchors))
            is TooltipDisplayed -> {
                // The intent index is zero-based while the analytics page number is one-based;
                // index 0 is reported as page 1, index 2 as page 3.
                val pageNumber = intent.index + 1
                val description = intent.tooltip.analyticsDescription
                listOf(
                    PermanentMapEditionAction.SendCustomEvent(
                        DralalorCustomEvent.ShowTooltip.MapPersonalization(
                            pageNumber,
                            description
                        )
                    )
                )
            }
            is ClickOnNextTooltip -> {
                listOf(
                    if (intent.isLastStep) {
                        PermanentMapEditionAction.SendButtonTouchedInside(DralalorBtiEvent.HelpMeToUse.MapPersonalization.Finish.eventName)
                    } else {
                        PermanentMapEditionAction.SendButtonTouchedInside(DralalorBtiEvent.HelpMeToUse.MapPersonalization.Next.eventName)
                    },
                    PermanentMapEditionAction.SaveTooltipShown(intent.anchorIds),
                    PermanentMapEditionAction.ShowNextTooltip(intent.isLastStep),
                )
            }
            is ClickOnCloseTooltips -> {
                // Skipping also saves the given anchor ids as shown before the tooltips are
                // dismissed.
                listOf(
                    PermanentMapEditionAction.SendButtonTouchedInside(DralalorBtiEvent.HelpMeToUse.MapPersonalization.Skip.eventName),
                    PermanentMapEditionAction.SaveTooltipShown(intent.anchorIds),
                    PermanentMapEditionAction.DismissTooltips,
                )
            }
        }
    }
    //endregion

    //region Action -> ActionResult
    override fun handleAction(action: PermanentMapEditionAction) {
        // Navigation, dialog and tooltip actions publish a result synchronously, and analytics
        // actions call the delegate directly with no result. Deletion, loading, the selected-map
        // check and tooltip saving run in viewModelScope on the IO dispatcher.
        when (action) {
            // The three navigation actions only relay to matching results, which become GoToMerge,
            // GoToSplit and GoToZones events.
            PermanentMapEditionAction.GoToMergeScreen -> publishActionResult(PermanentMapEditionActionResult.GoToMergeScreen)
            PermanentMapEditionAction.GoToSplitScreen -> publishActionResult(PermanentMapEditionActionResult.GoToSplitScreen)
            PermanentMapEditionAction.GoToZonesScreen -> publishActionResult(PermanentMapEditionActionResult.GoToZonesScreen)
            is PermanentMapEditionAction.GoToRoomEdition -> publishActionResult(PermanentMapEditionActionResult.GoToRoomEditionScreen(action.selectedRoom))
            is PermanentMapEditionAction.SendButtonTouchedInside -> analyticsDelegate.sendButtonTouchInside(action.buttonName)
            is PermanentMapEditionAction.SendCustomEvent -> analyticsDelegate.sendEvent(action.customEvent)
            // The map id is read when the action runs; onActionResult reads getCurrentMapId again
            // when building the ShowRenameMap event.
            PermanentMapEditionAction.RenameMap -> publishActionResult(PermanentMapEditionActionResult.ShowMapRenamingDialog(getCurrentMapId()))
            PermanentMapEditionAction.ReloadMapName -> {
                // A null name from the use case becomes an empty string, so the state never holds
                // null.
                val mapName = getMapName.getMapName(getCurrentMapId()).orEmpty()
                publishActionResult(PermanentMapEditionActionResult.MapNameLoaded(mapName = mapName))
            }
            // Deletion is only asked for here; the actual DeleteMap action comes from the
            // ConfirmMapDeletion intent.
            PermanentMapEditionAction.AskMapDeletionConfirmation -> publishActionResult(PermanentMapEditionActionResult.ShowMapDeletionConfirmation)
            // The job is not kept, so a deletion that is already running continues regardless of
            // later actions.
            PermanentMapEditionAction.DeleteMap -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { deleteMapInBackground() }
            // This is the same loader that the selected-map check calls after loading the name.
            PermanentMapEditionAction.LoadRoomsOfMap -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { loadRoomsOfMapInBackground() }
            // Publishes the rename error result, which becomes the ShowRenameMapError dialog
            // event.
            PermanentMapEditionAction.ShowErrorDialog -> publishActionResult(PermanentMapEditionActionResult.ShowErrorDialog)
            // Only this launch is handed to addPauseJob; the other coroutines started here are not
            // passed to it.
            PermanentMapEditionAction.CheckCurrentlySelectedMap -> addPauseJob(viewModelScope.launch(dispatcherProvider.ioDispatcher) { checkCurrentlySelectedMapInBackground() })
            // No dispatcher is given, so the rotation starts on viewModelScope's default
            // dispatcher, which is the main dispatcher in androidx.
            PermanentMapEditionAction.RotateMap -> viewModelScope.launch { rotateMapInBackground() }
            is PermanentMapEditionAction.ShowNotPreviouslySeenTooltips -> {
                // Talkback is checked when the action runs, so anchors reported while talkback is
                // on produce no tooltips and no background work.
                if (!isTalkbackEnabled()) {
                    viewModelScope.launch(dispatcherProvider.ioDispatcher) { showNotPreviouslySeenTooltipsInBackground(action) }
                }
            }
            is PermanentMapEditionAction.ShowAllTooltips -> {
                if (!isTalkbackEnabled()) {
                    // Tooltips are built synchronously from all the anchors given, with no
                    // filtering against those already shown.
                    val tooltips = getMapEditionTooltips.buildTooltips(action.anchors)
                    publishActionResult(PermanentMapEditionActionResult.ShowTooltips(tooltips))
                }
            }
            // DismissTooltips comes from skipping and from Pause, and both become the same
            // DismissTooltips event.
            PermanentMapEditionAction.DismissTooltips -> publishActionResult(PermanentMapEditionActionResult.DismissTooltips)
            is PermanentMapEditionAction.SaveTooltipShown -> {
                // Persisting shown anchors runs on IO and does not block the ShowNextTooltip or
                // DismissTooltips action that follows it in the same list.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) { saveTooltipShownInBackground(action) }
            }
            is PermanentMapEditionAction.ShowNextTooltip -> publishActionResult(PermanentMapEditionActionResult.ShowNextTooltip(action.isLastStep))
            PermanentMapEditionAction.SetTutorialButtonVisibility -> {
                // Visibility is computed again on every Resume, so turning talkback on or off
                // while the screen is in the background takes effect when it returns.
                val isVisible = !isTalkbackEnabled()
                publishActionResult(PermanentMapEditionActionResult.DisplayTutorialButton(isVisible))
            }
        }
    }
    //endregion

    //region ActionResults -> Partial States or Events
    override fun onActionResult(result: PermanentMapEditionActionResult) {
        // Only MapNameLoaded and DisplayTutorialButton change the state; every other result
        // becomes a one-shot event that the view has to handle when it arrives.
        when (result) {
            PermanentMapEditionActionResult.GoToMergeScreen -> publishEvent(PermanentMapEditionEvent.GoToMerge)
            PermanentMapEditionActionResult.GoToSplitScreen -> publishEvent(PermanentMapEditionEvent.GoToSplit)
            PermanentMapEditionActionResult.GoToZonesScreen -> publishEvent(PermanentMapEditionEvent.GoToZones)
            is PermanentMapEditionActionResult.GoToRoomEditionScreen ->
                publishEvent(PermanentMapEditionEvent.GoToRoomEdition(result.selectedRoom))
            is PermanentMapEditionActionResult.ShowMapRenamingDialog -> publishEvent(DialogEvent.ShowRenameMap(getCurrentMapId()))
            PermanentMapEditionActionResult.ShowErrorDialog -> publishEvent(DialogEvent.ShowRenameMapError)
            PermanentMapEditionActionResult.ShowMapDeletionConfirmation -> publishEvent(DialogEvent.AskMapDeletionConfirmation)
            // DeletingMap and ShowMapLoadingDialog both open the same loading dialog, which stays
            // up until HideLoading or QuitScreen.
            PermanentMapEditionActionResult.DeletingMap -> publishEvent(DialogEvent.ShowLoading)
            // A successful deletion closes the screen instead of hiding the loading dialog.
            PermanentMapEditionActionResult.MapDeleted -> publishEvent(PermanentMapEditionEvent.QuitScreen)
            PermanentMapEditionActionResult.MapDeletionError -> publishEvent(DialogEvent.ShowMapDeletionError)
            // ShowMapLoading is a separate event from the loading dialog; it starts every room
            // load and is followed by either LoadMap or ShowMapLoadingError.
            PermanentMapEditionActionResult.ShowMapLoading -> publishEvent(PermanentMapEditionEvent.ShowMapLoading)
            PermanentMapEditionActionResult.ShowMapLoadingDialog -> publishEvent(DialogEvent.ShowLoading)
            is PermanentMapEditionActionResult.LoadMap -> {
                // resetSelection is true after a full load and false after a rotation, so the view
                // can keep the selected room through a rotation.
                publishEvent(PermanentMapEditionEvent.LoadMap(result.currentMap, result.resetSelection))
            }
            is PermanentMapEditionActionResult.MapNameLoaded -> {
                // HideLoading is sent on every name load, including on Resume when no dialog is
                // open, so the view has to accept it when nothing is showing.
                publishEvent(DialogEvent.HideLoading)
                publishPartialState(PermanentMapEditionPartialState.MapName(mapName = result.mapName))
            }
            PermanentMapEditionActionResult.MapLoadingError -> {
                publishEvent(PermanentMapEditionEvent.ShowMapLoadingError)
            }
            is PermanentMapEditionActionResult.ShowTooltips -> publishEvent(PermanentMapEditionEvent.ShowTooltips(result.tooltips))
            PermanentMapEditionActionResult.DismissTooltips -> publishEvent(PermanentMapEditionEvent.DismissTooltips)
            is PermanentMapEditionActionResult.ShowNextTooltip -> publishEvent(PermanentMapEditionEvent.ShowNextTooltip(result.isLastStep))
            is PermanentMapEditionActionResult.DisplayTutorialButton -> {
                // Only the tutorial button flag changes; the map name is kept by the copy in
                // reduce.
                publishPartialState(
                    PermanentMapEditionPartialState.TutorialButtonVisibility(
                        isVisible = result.isVisible,
                    )
                )
            }
        }
    }
    //endregion

    //region LifecycleEvents -> Actions
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapEditionAction> {
        // Lifecycle events other than Resume and Pause produce no action.
        return when (lifecycleEvent) {
            // Resume runs the selected-map check first, which reloads the name and then the rooms,
            // and then recomputes the tutorial button visibility.
            MviLifecycleEvent.Resume -> {
                // HMTU should not be displayed when the talkback is enabled
                listOf(
                    PermanentMapEditionAction.CheckCurrentlySelectedMap,
                    PermanentMapEditionAction.SetTutorialButtonVisibility,
                )
            }
            // Tooltips are dismissed on every Pause, so a tour left open is not shown again on
            // return unless it is restarted.
            MviLifecycleEvent.Pause -> listOf(PermanentMapEditionAction.DismissTooltips)
            else -> emptyList()
        }
    }
    //endregion

    //region PartialState -> State
    override fun reduce(currentState: PermanentMapEditionState, partialState: PermanentMapEditionPartialState): PermanentMapEditionState {
        // Each partial state replaces one field with copy, leaving the rest of the current state
        // unchanged.
        return when (partialState) {
            is PermanentMapEditionPartialState.MapName ->
                currentState.copy(mapName = partialState.mapName)
            is PermanentMapEditionPartialState.TutorialButtonVisibility ->
                currentState.copy(isTutorialButtonVisible = partialState.isVisible)
        }
    }
    //endregion

    //region Internal
    private suspend fun getCurrentMap(): PolygonGlobalMap? =
        getCurrentMapState.getCurrentMapState().let { currentMapState ->
            when (currentMapState) {
                is CurrentMapState.Available.Saved -> currentMapState.currentPermanentMap.deepCopy()
                else -> null
            }
        }

    /**
     * The loading dialog is shown before the delete call, so it covers the whole operation.
     */
    private suspend fun deleteMapInBackground() {
        publishActionResult(PermanentMapEditionActionResult.DeletingMap)
        // runCatching turns any throwable from the delete call into a false result, so a failure
        // shows the deletion error dialog instead of crashing the coroutine.
        val isDeleted = runCatching { deleteMap(getCurrentMapId()) }.isSuccess
        if (isDeleted) {
            // Voice assistants are synced only after a successful delete and before QuitScreen is
            // published, so the screen closes once syncing returns.
            syncVoiceAssistants()
            publishActionResult(PermanentMapEditionActionResult.MapDeleted)
        } else {
            publishActionResult(PermanentMapEditionActionResult.MapDeletionError)
        }
    }

    /**
     * The map loading event is published before fetching, so the view enters its loading state
     * even if the map later turns out to be unavailable.
     */
    private suspend fun loadRoomsOfMapInBackground() {
        publishActionResult(PermanentMapEditionActionResult.ShowMapLoading)
        // The fetch result and any failure are dropped; success is decided only by the map state
        // read next, so a map that is still saved from earlier is shown even when the fetch fails.
        runCatching { fetchCurrentMap().await() }
        // getCurrentMap returns a deep copy only when the state is Available.Saved; any other
        // state gives null and leads to MapLoadingError.
        val currentMap = getCurrentMap()
        if (currentMap != null) {
            publishActionResult(PermanentMapEditionActionResult.LoadMap(currentMap, resetSelection = true))
        } else {
            publishActionResult(PermanentMapEditionActionResult.MapLoadingError)
        }
    }

    /**
     * The name is loaded and published before the rooms, in the same coroutine, so the rooms are
     * only fetched after the name lookup has returned.
     */
    private suspend fun checkCurrentlySelectedMapInBackground() {
        val mapName = getMapName.getMapName(getCurrentMapId()).orEmpty()
        publishActionResult(PermanentMapEditionActionResult.MapNameLoaded(mapName = mapName))
        // Because this calls the loader directly, the selected-map check also publishes
        // ShowMapLoading followed by either LoadMap or MapLoadingError.
        loadRoomsOfMapInBackground()
    }

    /**
     * The sequence is: open the dialog, rotate, read the map again, publish it, then load the
     * name.
     */
    private suspend fun rotateMapInBackground() {
        publishActionResult(PermanentMapEditionActionResult.ShowMapLoadingDialog)
        // Rotation needs a saved map; if none is available it is skipped, and the second read
        // below also returns null and ends in MapLoadingError.
        getCurrentMap()?.let { rotateMap.rotateMap(it.mapId, it.iotApplianceId) }
        // The map is read again rather than reusing the first copy, so the published map is the
        // one returned after rotation.
        val currentMap = getCurrentMap()
        if (currentMap != null) {
            // resetSelection is false here, so the room selection is kept across the rotation,
            // unlike the full reload.
            publishActionResult(PermanentMapEditionActionResult.LoadMap(currentMap, resetSelection = false))
        } else {
            publishActionResult(PermanentMapEditionActionResult.MapLoadingError)
        }
        // Publishing the map name also hides the loading dialog
        val mapName = getMapName.getMapName(getCurrentMapId()).orEmpty()
        // This result is published whether rotation and loading succeed or fail, so the dialog
        // opened at the start is closed in every path that reaches this line.
        publishActionResult(PermanentMapEditionActionResult.MapNameLoaded(mapName = mapName))
    }

    /**
     * The anchors are filtered against the saved set before the tooltips are built.
     */
    private suspend fun showNotPreviouslySeenTooltipsInBackground(action: PermanentMapEditionAction.ShowNotPreviouslySeenTooltips) {
        val anchors = filterAlreadyShownTooltips(action.anchors)
        val tooltips = getMapEditionTooltips.buildTooltips(anchors)
        // When every anchor has already been seen the list is empty and no event is published, so
        // the view is not told to show an empty tour.
        if (tooltips.isNotEmpty()) {
            publishActionResult(PermanentMapEditionActionResult.ShowTooltips(tooltips))
        }
    }

    private suspend fun saveTooltipShownInBackground(action: PermanentMapEditionAction.SaveTooltipShown) {
        // Ids are recorded under the MapEdition help type, the same type used for this screen's
        // tooltip preferences.
        setShownTooltips.save(action.anchors, DralaLorHelpMeToUseType.MapEdition)
    }
    // endregion

    sealed class PermanentMapEditionAction : MviAction {
        data object GoToMergeScreen : PermanentMapEditionAction()
        data object GoToSplitScreen : PermanentMapEditionAction()
        data object GoToZonesScreen : PermanentMapEditionAction()
        /**
         * Carries the room chosen in the view through to the GoToRoomEdition event without
         * changing it.
         */
        data class GoToRoomEdition(val selectedRoom: Room) : PermanentMapEditionAction()
        data object RotateMap : PermanentMapEditionAction()
        data object RenameMap : PermanentMapEditionAction()
        /**
         * Anchors reported by the view once it has laid out the tooltip targets; they are filtered
         * against the ones already seen.
         */
        data class ShowNotPreviouslySeenTooltips(val anchors: List<TooltipAnchor>) : PermanentMapEditionAction()
        data class ShowAllTooltips(val anchors: List<TooltipAnchor>) : PermanentMapEditionAction()
        /**
         * Anchor ids as a set, so one id given twice is stored once.
         */
        data class SaveTooltipShown(val anchors: Set<String>) : PermanentMapEditionAction()
        data object DismissTooltips : PermanentMapEditionAction()
        data class ShowNextTooltip(val isLastStep: Boolean) : PermanentMapEditionAction()
        /**
         * buttonName is passed to the analytics delegate as it is, either as a literal or as an
         * event name from the analytics dictionary.
         */
        data class SendButtonTouchedInside(val buttonName: String) : PermanentMapEditionAction()
        /**
         * Holds the one-based page number and the tooltip description built in
         * actionsForUserIntent.
         */
        data class SendCustomEvent(val customEvent: DralalorCustomEvent.ShowTooltip.MapPersonalization) : PermanentMapEditionAction()
        data object ReloadMapName : PermanentMapEditionAction()
        data object AskMapDeletionConfirmation : PermanentMapEditionAction()
        data object DeleteMap : PermanentMapEditionAction()
        /**
         * Comes from the retry intent; Resume reaches the same loader through
         * CheckCurrentlySelectedMap.
         */
        data object LoadRoomsOfMap : PermanentMapEditionAction()
        data object ShowErrorDialog : PermanentMapEditionAction()
        /**
         * Produced only on Resume, never by an intent.
         */
        data object CheckCurrentlySelectedMap : PermanentMapEditionAction()
        /**
         * Produced only on Resume, alongside CheckCurrentlySelectedMap.
         */
        data object SetTutorialButtonVisibility: PermanentMapEditionAction()

    }

    /**
     * Results are the only input to onActionResult, and each one maps to exactly one branch there.
     */
    sealed class PermanentMapEditionActionResult : MviActionResult {
        data object GoToMergeScreen : PermanentMapEditionActionResult()
        data object GoToSplitScreen : PermanentMapEditionActionResult()
        data object GoToZonesScreen : PermanentMapEditionActionResult()
        data class GoToRoomEditionScreen(val selectedRoom: Room) : PermanentMapEditionActionResult()
        data class MapNameLoaded(val mapName: String) : PermanentMapEditionActionResult()
        /**
         * currentMap is the deep copy returned by getCurrentMap, not the object held in the map
         * state.
         */
        data class LoadMap(val currentMap: PolygonGlobalMap, val resetSelection: Boolean) : PermanentMapEditionActionResult()
        /**
         * mapId is filled in by handleAction, but onActionResult does not read it.
         */
        data class ShowMapRenamingDialog(val mapId: Long) : PermanentMapEditionActionResult()
        data object ShowMapLoadingDialog : PermanentMapEditionActionResult()
        data object ShowMapLoading : PermanentMapEditionActionResult()
        data object ShowMapDeletionConfirmation : PermanentMapEditionActionResult()
        data object DeletingMap : PermanentMapEditionActionResult()
        data object MapDeleted : PermanentMapEditionActionResult()
        data object MapDeletionError : PermanentMapEditionActionResult()
        data object MapLoadingError : PermanentMapEditionActionResult()
        data object ShowErrorDialog : PermanentMapEditionActionResult()
        data class ShowTooltips(val tooltips: List<TooltipWithAnchor>) : PermanentMapEditionActionResult()
        data object DismissTooltips : PermanentMapEditionActionResult()
        data class ShowNextTooltip(val isLastStep: Boolean) : PermanentMapEditionActionResult()
        /**
         * isVisible is the opposite of the talkback state read when the action ran.
         */
        data class DisplayTutorialButton(val isVisible: Boolean): PermanentMapEditionActionResult()
    }

    /**
     * Only these two partial states exist, so reduce can change no field other than the map name
     * and the tutorial button visibility.
     */
    sealed class PermanentMapEditionPartialState : MviPartialState {
        data class MapName(val mapName: String) : PermanentMapEditionPartialState()
        data class TutorialButtonVisibility(val isVisible: Boolean) : PermanentMapEditionPartialState()
    }
}
