/*
 * Drives a two-step map editing screen shown after a map has been explored. User intents and
 * lifecycle events are turned into lists of actions. handleAction runs each action's side effects:
 * use cases, coroutines and analytics. It emits either one-shot events for the view (navigation,
 * dialogs, tooltips) or action results. onActionResult turns those results into partial states,
 * and reduce folds them into the screen state. The private currentStep field is shared state:
 * handleAction, actionsForUserIntent and reduce all read it, so the same intent or partial state
 * behaves differently in step one and step two.
 */
package com.zensavo.dralalor.map.permanent.edition.postexplore

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.helpmetouse.usecase.GetMapEditionTooltipsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modtooltips.preference.domain.usecase.FilterAlreadyShownTooltipsUseCase
import com.zensavo.modtooltips.preference.domain.usecase.SetShownTooltipsUseCase
import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType
import com.zensavo.modtooltips.model.TooltipAnchor
import com.zensavo.modtooltips.model.TooltipWithAnchor
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The dispatcher provider supplies the IO dispatcher for map fetching and tooltip persistence. The
 * analytics delegate receives both button-touch events and custom tooltip events.
 */
class PermanentMapEditionPostExploreViewModel(
    private val fetchCurrentMap: FetchCurrentMapUseCase,
    private val rotateMap: RotateMapUseCase,
    private val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
    private val getMapEditionTooltips: GetMapEditionTooltipsUseCase,
    private val filterAlreadyShownTooltips: FilterAlreadyShownTooltipsUseCase,
    private val setShownTooltips: SetShownTooltipsUseCase,
    private val isTalkbackEnabled: IsTalkbackEnabledUseCase,
    private val getCurrentMapState: GetCurrentMapStateUseCase,
    private val getCurrentMapId: GetCurrentMapIdUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<
    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent,
    PermanentMapEditionPostExploreViewModel.PermanentMapEditionPostExploreAction,
    PermanentMapEditionPostExploreViewModel.PermanentMapEditionPostExploreActionResult,
    PermanentMapEditionPostExploreViewModel.PermanentMapEditionPostExplorePartialState,
    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreState,
    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent>(false) {

    /**
     * Either STEP_ONE or STEP_TWO. Only the GoToNextStep and GoToPreviousStep branches of
     * handleAction change it. It starts at STEP_ONE, matching the step-one values of initialState.
     */
    private var currentStep = STEP_ONE

    /**
     * Mirrors the StepData published for StepChanged.FirstStep, so the first render and a return
     * to step one show the same title, description, buttons and selection mode. The tutorial
     * button is hidden when TalkBack is enabled at creation time.
     */
    override fun initialState() =
        PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreState(
            titleResId = R.string.map_edit_first_step_title,
            isMapLoadingInProgressVisible = false,
            isMapLoadingErrorVisible = false,
            descriptionTextResId = R.string.map_edit_subtitle_tools,
            isTutorialButtonVisible = !isTalkbackEnabled(),
            isMapRotationButtonVisible = true,
            isMapActionButtonsVisible = true,
            isMapRoomSelectable = false,
            nextButtonTextResId = R.string.map_edit_next_button_title
        )

    /**
     * Dispatches one action. Map fetching, loading, rotation and tooltip persistence run in
     * coroutines on viewModelScope, so they finish after this method returns. Navigation, dialogs
     * and analytics are handled synchronously.
     */
    override fun handleAction(action: PermanentMapEditionPostExploreAction) {
        when (action) {
            is PermanentMapEditionPostExploreAction.FetchMap -> {
                // Loading is published before the coroutine starts, so the progress indicator
                // appears even if the fetch finishes immediately.
                publishActionResult(PermanentMapEditionPostExploreActionResult.MapFetched.Loading)
                // The fetch block also switches to the IO dispatcher internally, so it is off the
                // main thread whichever way it is launched.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    action.fetchMapBlock(this@PermanentMapEditionPostExploreViewModel)
                }
            }
            is PermanentMapEditionPostExploreAction.LoadMap ->
                viewModelScope.launch {
                    // Launched without a dispatcher, so this runs on viewModelScope's default main
                    // dispatcher. It reads the current map state and either displays the map or
                    // finishes the screen.
                    action.loadMapBlock(this@PermanentMapEditionPostExploreViewModel)
                }
            is PermanentMapEditionPostExploreAction.RotateMap ->
                viewModelScope.launch {
                    // Rotation is followed by a refresh of the displayed map inside the same
                    // coroutine, so the view receives the rotated geometry.
                    action.rotateMapBlock(this@PermanentMapEditionPostExploreViewModel)
                }
            is PermanentMapEditionPostExploreAction.GoToActivity.EditZones ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.EditZones
                )
            is PermanentMapEditionPostExploreAction.GoToActivity.MergeRooms ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.MergeRoom
                )
            is PermanentMapEditionPostExploreAction.GoToActivity.SplitRoom ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.SplitRoom
                )
            is PermanentMapEditionPostExploreAction.GoToActivity.RoomDetail ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.GoToActivity.RoomDetail(
                        action.room
                    )
                )
            // Raised when the view reports a failed map name edit; it only asks the view to show
            // the failure dialog.
            PermanentMapEditionPostExploreAction.ShowMapNameEditionFailedDialog ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.ShowDialog.MapNameEditionFailed
                )
            is PermanentMapEditionPostExploreAction.GoToNextStep -> {
                // Branches on the currentStep field, not on the currentStep value carried by the
                // action.
                when (currentStep) {
                    STEP_ONE -> {
                        // The field is updated before publishing, so any later
                        // TutorialButtonVisibility reduction already sees STEP_TWO and leaves the
                        // tutorial button hidden.
                        currentStep = STEP_TWO
                        publishActionResult(PermanentMapEditionPostExploreActionResult.StepChanged.SecondStep)
                    }
                    // In step two, Next opens the map-name dialog for the current map id. The step
                    // stays at STEP_TWO until the view reports the outcome through
                    // MapNameEditionValidated or MapNameEditionFailed.
                    STEP_TWO ->
                        publishEvent(
                            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.ShowDialog.EditMapName(
                                mapId = getCurrentMapId()
                            )
                        )
                }
            }
            is PermanentMapEditionPostExploreAction.GoToPreviousStep -> {
                when (currentStep) {
                    // Back on the first step leaves the screen rather than changing step.
                    STEP_ONE ->
                        publishActionResult(
                            PermanentMapEditionPostExploreActionResult.FinishActivity
                        )
                    // Back on the second step returns to step one and restores its layout,
                    // including the rotation and action buttons.
                    STEP_TWO -> {
                        currentStep = STEP_ONE
                        publishActionResult(PermanentMapEditionPostExploreActionResult.StepChanged.FirstStep)
                    }
                }
            }
            // Triggered together with FinishActivity after a successful name edit, so voice
            // assistants are synced before the screen closes.
            PermanentMapEditionPostExploreAction.SyncVoiceAssistants ->
                syncVoiceAssistants()
            PermanentMapEditionPostExploreAction.FinishActivity ->
                publishActionResult(PermanentMapEditionPostExploreActionResult.FinishActivity)
            is PermanentMapEditionPostExploreAction.SaveTooltipShown ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Persists the ids on the IO dispatcher, so tooltips dismissed through Next or
                    // Close are filtered out the next time anchors load.
                    action.saveTooltipShownBlock(this@PermanentMapEditionPostExploreViewModel)
                }
            is PermanentMapEditionPostExploreAction.ShowNotPreviouslySeenTooltips ->
                if (!isTalkbackEnabled()) {
                    // Skipped entirely when TalkBack is on, so no automatic tooltips appear for
                    // screen-reader users.
                    viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                        // Only tooltips whose anchors were not recorded as shown are published; an
                        // empty result publishes nothing.
                        action.showNotPreviouslySeenBlock(this@PermanentMapEditionPostExploreViewModel,
                            action.anchors
                        )
                    }
                }
            is PermanentMapEditionPostExploreAction.ShowAllTooltips ->
                if (!isTalkbackEnabled()) {
                    // Unlike the automatic path, the explicit tutorial shows every tooltip without
                    // filtering out ones already seen. It is built synchronously on the calling
                    // thread.
                    val tooltips = getMapEditionTooltips.buildTooltips(action.anchors)
                    publishActionResult(PermanentMapEditionPostExploreActionResult.ShowTooltips(tooltips))
                }
            is PermanentMapEditionPostExploreAction.ShowNextTooltip ->
                publishActionResult(PermanentMapEditionPostExploreActionResult.ShowNextTooltip(action.isLastStep))
            // Also sent on Pause, so tooltips never stay on screen when the view goes to the
            // background.
            PermanentMapEditionPostExploreAction.DismissTooltips ->
                publishActionResult(PermanentMapEditionPostExploreActionResult.DismissTooltips)
            // Re-evaluated on every Resume because TalkBack may have been toggled while the screen
            // was hidden. reduce applies the result only on step one.
            PermanentMapEditionPostExploreAction.CheckTalkbackEnabled ->
                publishActionResult(PermanentMapEditionPostExploreActionResult.ShowTutorialButton(!isTalkbackEnabled()))
            is PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent ->
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
            is PermanentMapEditionPostExploreAction.SendAnalyticsCustomEvent ->
                analyticsDelegate.sendEvent(action.customEvent)
        }
    }

    /**
     * Splits action results into two kinds. Map loading status and step layout become partial
     * states that persist in the screen state. Map display, tooltips and finishing become one-shot
     * events for the view.
     */
    override fun onActionResult(
        actionResult: PermanentMapEditionPostExploreActionResult
    ) {
        when (actionResult) {
            is PermanentMapEditionPostExploreActionResult.MapFetched -> {
                // Maps fetch status onto the two flags of MapData (loading, error). Loading gives
                // (true, false), Error gives (false, true), and Success gives (false, false),
                // which hides both the spinner and the retry error.
                when (actionResult) {
                    is PermanentMapEditionPostExploreActionResult.MapFetched.Error ->
                        publishPartialState(
                            PermanentMapEditionPostExplorePartialState.MapData(false, true)
                        )
                    is PermanentMapEditionPostExploreActionResult.MapFetched.Loading ->
                        publishPartialState(
                            PermanentMapEditionPostExplorePartialState.MapData(true, false)
                        )
                    is PermanentMapEditionPostExploreActionResult.MapFetched.Success ->
                        publishPartialState(
                            PermanentMapEditionPostExplorePartialState.MapData(false, false)
                        )
                }.ignoreUnit()
            }
            is PermanentMapEditionPostExploreActionResult.DisplayMap ->
                publishEvent(
                    PermanentMapEditionPostExploreContract
                        .PermanentMapEditionPostExploreEvent.LoadMap(actionResult.currentMap)
                )
            is PermanentMapEditionPostExploreActionResult.StepChanged.FirstStep ->
                publishPartialState(
                    PermanentMapEditionPostExplorePartialState.StepData(
                        titleResId = R.string.map_edit_first_step_title,
                        descriptionTextResId = R.string.map_edit_subtitle_tools,
                        isTutorialButtonVisible = !isTalkbackEnabled(),
                        isMapRotationButtonVisible = true,
                        isMapActionButtonsVisible = true,
                        isMapRoomSelectable = false,
                        nextButtonTextResId = R.string.map_edit_next_button_title
                    )
                )
            is PermanentMapEditionPostExploreActionResult.StepChanged.SecondStep ->
                publishPartialState(
                    PermanentMapEditionPostExplorePartialState.StepData(
                        titleResId = R.string.map_edit_second_step_title,
                        descriptionTextResId = R.string.map_edit_existing_map_subtitle,
                        isTutorialButtonVisible = false,
                        isMapRotationButtonVisible = false,
                        isMapActionButtonsVisible = false,
                        isMapRoomSelectable = true,
                        nextButtonTextResId = R.string.map_edit_button_done_title
                    )
                )
            is PermanentMapEditionPostExploreActionResult.ShowTooltips ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.ShowTooltips(actionResult.tooltips)
                )
            is PermanentMapEditionPostExploreActionResult.DismissTooltips ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.DismissTooltips
                )
            is PermanentMapEditionPostExploreActionResult.ShowNextTooltip ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.ShowNextTooltip(actionResult.isLastStep)
                )
            is PermanentMapEditionPostExploreActionResult.ShowTutorialButton ->
                publishPartialState(
                    PermanentMapEditionPostExplorePartialState.TutorialButtonVisibility(actionResult.isTutorialButtonVisible)
                )
            is PermanentMapEditionPostExploreActionResult.FinishActivity ->
                publishEvent(
                    PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreEvent.FinishActivity
                )
        }
    }

    /**
     * Pure merge of a partial state into a copy of the current state. Each partial state only
     * touches its own fields, so map loading flags and step layout never overwrite each other.
     */
    override fun reduce(
        currentState: PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreState,
        partialState: PermanentMapEditionPostExplorePartialState
    ): PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreState =
        when (partialState) {
            is PermanentMapEditionPostExplorePartialState.StepData ->
                currentState.copy(
                    titleResId = partialState.titleResId,
                    descriptionTextResId = partialState.descriptionTextResId,
                    isTutorialButtonVisible = partialState.isTutorialButtonVisible,
                    isMapRotationButtonVisible = partialState.isMapRotationButtonVisible,
                    isMapActionButtonsVisible = partialState.isMapActionButtonsVisible,
                    isMapRoomSelectable = partialState.isMapRoomSelectable,
                    nextButtonTextResId = partialState.nextButtonTextResId
                )
            is PermanentMapEditionPostExplorePartialState.MapData ->
                currentState.copy(
                    isMapLoadingInProgressVisible = partialState.isMapLoadingInProgressVisible,
                    isMapLoadingErrorVisible = partialState.isMapLoadingErrorVisible
                )
            is PermanentMapEditionPostExplorePartialState.TutorialButtonVisibility ->
                if (currentStep == STEP_ONE) {
                    // Applies only on step one. On step two the tutorial button stays hidden even
                    // if a Resume reports TalkBack as off.
                    currentState.copy(isTutorialButtonVisible = partialState.isTutorialButtonVisible)
                } else {
                    // Leaves the state untouched instead of forcing the button off, since StepData
                    // for step two already set it to false.
                    currentState
                }
        }

    /**
     * Each intent may expand into several actions, pairing a behaviour with its analytics event.
     * For TooltipDisplayed the reported index is shifted by one, so a zero-based index 0 is sent
     * as position 1.
     */
    override fun actionsForUserIntent(userIntent: PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent) =
        when (userIntent) {
            is PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.TutorialButtonClicked ->
                listOf(
                    PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent(
                        DralalorBtiEvent.HelpMeToUse.MapPersonalization.Tutorial.eventName
                    ),
                    PermanentMapEditionPostExploreAction.ShowAllTooltips(userIntent.anchors)
                )
            // Retry re-runs the full fetch, which first shows the loading indicator again.
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.RetryLoadMapButtonClicked ->
                listOf(PermanentMapEditionPostExploreAction.FetchMap)
            // Each tool button pairs its navigation or rotation with a button-touch analytics
            // event whose name is given inline.
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.RotateMapClicked ->
                listOf(
                    PermanentMapEditionPostExploreAction.RotateMap,
                    PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent("map_rotate")
                )
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.EditZonesButtonClicked ->
                listOf(
                    PermanentMapEditionPostExploreAction.GoToActivity.EditZones,
                    PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent("map_create_zone")
                )
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.MergeRoomsButtonClicked ->
                listOf(
                    PermanentMapEditionPostExploreAction.GoToActivity.MergeRooms,
                    PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent("map_merge")
                )
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.SplitRoomButtonClicked ->
                listOf(
                    PermanentMapEditionPostExploreAction.GoToActivity.SplitRoom,
                    PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent("map_divide")
                )
            is PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.RoomClicked ->
                listOf(
                    PermanentMapEditionPostExploreAction.GoToActivity.RoomDetail(userIntent.room)
                )
            // The current step is captured when the intent arrives, but handleAction decides the
            // branch from the field at handling time.
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.NextButtonClicked ->
                listOf(PermanentMapEditionPostExploreAction.GoToNextStep(currentStep))
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.BackButtonClicked ->
                listOf(PermanentMapEditionPostExploreAction.GoToPreviousStep(currentStep))
            // Voice assistant sync is listed before finishing, so it is requested while this view
            // model is still active.
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.MapNameEditionValidated ->
                listOf(
                    PermanentMapEditionPostExploreAction.SyncVoiceAssistants,
                    PermanentMapEditionPostExploreAction.FinishActivity
                )
            // A failure leaves the step unchanged, so the user can press Next again to retry the
            // name edit.
            PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.MapNameEditionFailed ->
                listOf(PermanentMapEditionPostExploreAction.ShowMapNameEditionFailedDialog)
            is PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.TooltipAnchorsLoaded ->
                listOf(PermanentMapEditionPostExploreAction.ShowNotPreviouslySeenTooltips(userIntent.anchors))
            is PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.TooltipDisplayed ->
                listOf(
                    PermanentMapEditionPostExploreAction.SendAnalyticsCustomEvent(DralalorCustomEvent.ShowTooltip.MapPersonalization(
                        index = userIntent.index + 1,
                        description = userIntent.tooltip.analyticsDescription
                    ))
                )
            is PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.ClickOnNextTooltip -> {
                // The last tooltip reports the Finish event and earlier ones report Next, the same
                // Finish event that closing the tooltips sends.
                val paramAction =
                    if (userIntent.isLastStep) DralalorBtiEvent.HelpMeToUse.MapPersonalization.Finish.eventName else DralalorBtiEvent.HelpMeToUse.MapPersonalization.Next.eventName
                // The anchors are saved as shown before advancing, so tooltips already stepped
                // through are not shown again automatically.
                listOf(
                    PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent(paramAction),
                    PermanentMapEditionPostExploreAction.SaveTooltipShown(userIntent.anchorIds),
                    PermanentMapEditionPostExploreAction.ShowNextTooltip(userIntent.isLastStep)
                )
            }
            is PermanentMapEditionPostExploreContract.PermanentMapEditionPostExploreUserIntent.ClickOnCloseTooltips ->
                listOf(
                    PermanentMapEditionPostExploreAction.SendAnalyticsBtiEvent(DralalorBtiEvent.HelpMeToUse.MapPersonalization.Finish.eventName),
                    PermanentMapEditionPostExploreAction.SaveTooltipShown(userIntent.anchorIds),
                    PermanentMapEditionPostExploreAction.DismissTooltips
                )
        }

    /**
     * Screen visibility drives map refresh and tooltip cleanup. Other lifecycle events produce no
     * actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent) =
        when (lifecycleEvent) {
            // On every Resume the map is reloaded from the current map state, which picks up edits
            // made in the zone, merge, split or room screens. TalkBack is also checked again.
            MviLifecycleEvent.Resume -> listOf(
                PermanentMapEditionPostExploreAction.LoadMap,
                PermanentMapEditionPostExploreAction.CheckTalkbackEnabled
            )
            // Tooltips are dismissed on Pause so they are not left attached to anchors of a hidden
            // view.
            MviLifecycleEvent.Pause -> listOf(
                PermanentMapEditionPostExploreAction.DismissTooltips
            )
            else -> emptyList()
        }

    /**
     * Records the anchor ids under the MapEdition help type, which is the scope the already-shown
     * filter is expected to consult.
     */
    @Suppress("RedundantSuspendModifier")
    private suspend fun PermanentMapEditionPostExploreAction.SaveTooltipShown.saveTooltipShownBlock(
        mviViewModel: PermanentMapEditionPostExploreViewModel
    ) {
        mviViewModel.setShownTooltips.save(anchorIds, DralaLorHelpMeToUseType.MapEdition)
    }

    /**
     * Builds tooltips only for anchors the filter reports as not yet shown. Nothing is published
     * when all have been seen, so the view gets no empty ShowTooltips event.
     */
    private suspend inline fun PermanentMapEditionPostExploreAction.ShowNotPreviouslySeenTooltips.showNotPreviouslySeenBlock(
        mviViewModel: PermanentMapEditionPostExploreViewModel,
        anchors: List<TooltipAnchor>
    ) {
        val notPreviouslySeenTooltips = mviViewModel.getMapEditionTooltips.buildTooltips(mviViewModel.filterAlreadyShownTooltips(anchors))
        if (notPreviouslySeenTooltips.isNotEmpty()) {
            mviViewModel.publishActionResult(
                PermanentMapEditionPostExploreActionResult.ShowTooltips(notPreviouslySeenTooltips)
            )
        }
    }

    /**
     * Runs the fetch use case and publishes Success or Error. Any exception thrown while awaiting
     * the result is caught by runCatching and reported as Error rather than crashing the
     * coroutine.
     */
    private suspend fun PermanentMapEditionPostExploreAction.FetchMap.fetchMapBlock(
        mviViewModel: PermanentMapEditionPostExploreViewModel
    ) {
        val isFetched = withContext(mviViewModel.dispatcherProvider.ioDispatcher) {
            // await suspends until the Rx source completes or fails. isSuccess is true only when
            // it completes without throwing.
            runCatching { mviViewModel.fetchCurrentMap().await() }.isSuccess
        }

        // Success only clears the loading flags. Displaying the map itself happens through
        // LoadMap, which reads the saved map state.
        if (isFetched) {
            mviViewModel.publishActionResult(
                PermanentMapEditionPostExploreActionResult.MapFetched.Success
            )
        } else {
            mviViewModel.publishActionResult(
                PermanentMapEditionPostExploreActionResult.MapFetched.Error
            )
        }
    }

    /**
     * Delegates to updateDisplayedCurrentMap, which either emits the saved map or finishes the
     * screen.
     */
    private suspend fun PermanentMapEditionPostExploreAction.LoadMap.loadMapBlock(
        mviViewModel: PermanentMapEditionPostExploreViewModel
    ) {
        mviViewModel.updateDisplayedCurrentMap()
    }

    private suspend fun PermanentMapEditionPostExploreAction.RotateMap.rotateMapBlock(
        mviViewModel: PermanentMapEditionPostExploreViewModel
    ) {
        // Rotation runs only when a saved map exists, using its map id and appliance id. Otherwise
        // it is skipped.
        mviViewModel.getCurrentPermanentMap()?.let { mviViewModel.rotateMap.rotateMap(it.mapId, it.iotApplianceId) }
        // Runs even when no saved map was found, in which case the update finishes the screen.
        mviViewModel.updateDisplayedCurrentMap()
    }

    /**
     * Publishes DisplayMap with the saved map, or FinishActivity when the current state has no
     * saved map. Any state other than saved closes this screen.
     */
    private suspend fun updateDisplayedCurrentMap() {
        getCurrentPermanentMap()
            ?.let { currentMap ->
                Timber.d("PermanentMapEditionPostExplore # Update currently displayed map # $currentMap")
                publishActionResult(
                    PermanentMapEditionPostExploreActionResult.DisplayMap(
                        currentMap
                    )
                )
            }
            ?: run {
                // Unsaved, empty, error, waiting or unavailable map states all end up here, since
                // this screen only edits a saved map.
                Timber.d("PermanentMapEditionPostExplore # Activity is finished because current map is not saved")
                publishActionResult(
                    PermanentMapEditionPostExploreActionResult.FinishActivity
                )
            }
    }

    /**
     * Returns the permanent map only for the Available.Saved state and null for every other listed
     * state. Because the when is exhaustive over these states, a new CurrentMapState subtype must
     * be handled here.
     */
    private suspend fun getCurrentPermanentMap() =
        when (val currentMapState = getCurrentMapState.getCurrentMapState()) {
            is CurrentMapState.Available.Saved -> currentMapState.currentPermanentMap
            is CurrentMapState.Available.Unsaved,
            is CurrentMapState.Available.NoMap,
            is CurrentMapState.Available.Error,
            is CurrentMapState.WaitingNew,
            is CurrentMapState.Unavailable -> null
        }

    /**
     * Internal actions produced from user intents and lifecycle events and consumed only by
     * handleAction.
     */
    @VisibleForTesting
    sealed class PermanentMapEditionPostExploreAction : MviAction {
        /**
         * Publishes Loading at once, then runs the fetch on the IO dispatcher.
         */
        data object FetchMap : PermanentMapEditionPostExploreAction()

        data object SyncVoiceAssistants : PermanentMapEditionPostExploreAction()

        /**
         * Loads the saved map and either displays it or finishes the screen.
         */
        data object LoadMap : PermanentMapEditionPostExploreAction()
        data object RotateMap : PermanentMapEditionPostExploreAction()
        data object CheckTalkbackEnabled : PermanentMapEditionPostExploreAction()

        /**
         * Navigation requests, each forwarded as the matching GoToActivity event. RoomDetail
         * carries the room the user clicked.
         */
        sealed class GoToActivity : PermanentMapEditionPostExploreAction() {
            data object EditZones : GoToActivity()
            data object MergeRooms : GoToActivity()
            data object SplitRoom : GoToActivity()
            data class RoomDetail(val room: Room) : GoToActivity()
        }

        /**
         * paramAction is the event name passed to the delegate's button-touch-inside call.
         */
        data class SendAnalyticsBtiEvent(val paramAction: String) : PermanentMapEditionPostExploreAction()

        data class SendAnalyticsCustomEvent(val customEvent: DralalorCustomEvent.ShowTooltip.MapPersonalization) : PermanentMapEditionPostExploreAction()

        /**
         * Ids recorded as already shown for the map edition help type.
         */
        data class SaveTooltipShown(val anchorIds: Set<String>) :
            PermanentMapEditionPostExploreAction()

        /**
         * Tutorial-button path that shows every tooltip without filtering.
         */
        data class ShowAllTooltips(val anchors: List<TooltipAnchor>) :
            PermanentMapEditionPostExploreAction()

        /**
         * Automatic path that shows only tooltips not previously seen, and only when TalkBack is
         * off.
         */
        data class ShowNotPreviouslySeenTooltips(val anchors: List<TooltipAnchor>) :
            PermanentMapEditionPostExploreAction()

        /**
         * isLastStep is passed through unchanged to the ShowNextTooltip event.
         */
        data class ShowNextTooltip(val isLastStep: Boolean) :
            PermanentMapEditionPostExploreAction()

        data object DismissTooltips : PermanentMapEditionPostExploreAction()
        data object ShowMapNameEditionFailedDialog : PermanentMapEditionPostExploreAction()

        /**
         * Both step actions carry a step number, while handleAction branches on the currentStep
         * field.
         */
        data class GoToNextStep(val currentStep: Int) : PermanentMapEditionPostExploreAction()
        data class GoToPreviousStep(val currentStep: Int) : PermanentMapEditionPostExploreAction()

        data object FinishActivity : PermanentMapEditionPostExploreAction()
    }

    /**
     * Results published by handleAction or by its coroutine blocks. onActionResult turns each into
     * either a partial state or a view event.
     */
    @VisibleForTesting
    sealed class PermanentMapEditionPostExploreActionResult : MviActionResult {
        /**
         * Fetch status, each mapped by onActionResult to one fixed pair of loading and error
         * flags.
         */
        sealed class MapFetched : PermanentMapEditionPostExploreActionResult() {
            data object Success : MapFetched()
            data object Loading : MapFetched()
            data object Error : MapFetched()
        }

        /**
         * Carries the saved map to the view through the LoadMap event. refreshVisibility defaults
         * to false and is not copied into that event.
         */
        data class DisplayMap(
            val currentMap: PolygonGlobalMap,
            val refreshVisibility: Boolean = false
        ) : PermanentMapEditionPostExploreActionResult()

        data class ShowTooltips(val tooltips: List<TooltipWithAnchor>) : PermanentMapEditionPostExploreActionResult()
        data class ShowNextTooltip(val isLastStep: Boolean) : PermanentMapEditionPostExploreActionResult()
        data class ShowTutorialButton(val isTutorialButtonVisible: Boolean) : PermanentMapEditionPostExploreActionResult()
        data object DismissTooltips : PermanentMapEditionPostExploreActionResult()

        /**
         * Selects which fixed step layout onActionResult publishes as StepData.
         */
        sealed class StepChanged : PermanentMapEditionPostExploreActionResult() {
            data object FirstStep : StepChanged()
            data object SecondStep : StepChanged()
        }

        data object FinishActivity : PermanentMapEditionPostExploreActionResult()
    }

    /**
     * State fragments merged by reduce. Each one updates only the fields it carries.
     */
    @VisibleForTesting
    sealed class PermanentMapEditionPostExplorePartialState : MviPartialState {
        /**
         * The two flags are driven together from the fetch status, so at most one of them is true.
         */
        data class MapData(
            val isMapLoadingInProgressVisible: Boolean,
            val isMapLoadingErrorVisible: Boolean
        ) : PermanentMapEditionPostExplorePartialState()

        /**
         * Full step layout with string resources for title, description and next button. It is
         * replaced as a whole on every step change.
         */
        data class StepData(
            @StringRes val titleResId: Int,
            @StringRes val descriptionTextResId: Int,
            val isTutorialButtonVisible: Boolean,
            val isMapRotationButtonVisible: Boolean,
            val isMapActionButtonsVisible: Boolean,
            val isMapRoomSelectable: Boolean,
            @StringRes val nextButtonTextResId: Int
        ) : PermanentMapEditionPostExplorePartialState()

        /**
         * Applied only while the current step is STEP_ONE.
         */
        data class TutorialButtonVisibility(val isTutorialButtonVisible: Boolean) : PermanentMapEditionPostExplorePartialState()
    }

    /**
     * Step values held by currentStep and carried in the step actions.
     */
    companion object {
        private const val STEP_ONE = 1
        private const val STEP_TWO = 2
    }
}
