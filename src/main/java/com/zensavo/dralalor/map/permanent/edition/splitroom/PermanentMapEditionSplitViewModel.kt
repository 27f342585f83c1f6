/*
 * Drives a two-step room-splitting screen: the user picks a room, draws a line across it, and then
 * confirms, which sends a split request for the current map. User intents and lifecycle events
 * become actions. handleAction runs their side effects and emits one-shot events or partial
 * states, and reduce folds those partial states into the screen state. The chosen room and the
 * drawn line live in mutable fields outside the state, and SplitRoom reads them when the user
 * confirms. A room must therefore be selected and a valid line drawn before anything is sent. Each
 * newly observed saved map clears both fields and returns the screen to step one.
 */
package com.zensavo.dralalor.map.permanent.edition.splitroom

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitEvent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitContract.PermanentMapEditionSplitState
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.FinishActivity
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.GoToTutorial
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.GoToTutorialIfNecessary
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.InvalidDrawnLine
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.ObserveCurrentMapState
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.RemoveSplitLine
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.SelectRoom
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.SendAnalyticsBtiEvent
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.SplitRoom
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitAction.ValidDrawnLine
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitPartialState
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitPartialState.ButtonsState
import com.zensavo.dralalor.map.permanent.edition.splitroom.PermanentMapEditionSplitViewModel.PermanentMapEditionSplitPartialState.FullState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.SplitRoomUseCase
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.aspitefal.R
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

class PermanentMapEditionSplitViewModel(
    private val observeCurrentMapState: ObserveCurrentMapStateUseCase,
    private val tutorialAlreadyDisplayedDataSource: TutorialAlreadyDisplayedDataSource,
    private val splitRoom: SplitRoomUseCase,
    private val getCurrentMapId: GetCurrentMapIdUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val robotName: String,
    private val dispatchers: DispatcherProvider
) : AbsMviViewModel<PermanentMapEditionSplitContractUserIntent, PermanentMapEditionSplitAction, MviActionResult, PermanentMapEditionSplitPartialState, PermanentMapEditionSplitState, PermanentMapEditionSplitEvent>(false) {

    /**
     * Set by SelectRoom and cleared by RemoveSplitLine or a new saved map. The MapState branch of
     * reduce copies this field into the state rather than the partial state's own selectedRoom, so
     * the field must be assigned before MapState is published.
     */
    private var selectedRoom: Room? = null
    /**
     * Holds the last line reported as valid. InvalidDrawnLine clears it, so a confirm after a bad
     * drawing cannot split with an older line.
     */
    private var drawnLine: Line? = null

    /**
     * reduce writes literal values instead of reading the partial states' fields, except
     * isValidateButtonEnabled. Changing the defaults declared on MapState, ButtonsState or
     * FullState therefore has no effect on the screen. FullState also drops selectedRoom to null,
     * which puts the screen back at step one.
     */
    override fun reduce(currentState: PermanentMapEditionSplitState, partialState: PermanentMapEditionSplitPartialState): PermanentMapEditionSplitState =
        when (partialState) {
            is PermanentMapEditionSplitPartialState.FullState -> currentState.copy(
                descriptionTextResId = R.string.map_edit_subtitle_spliting_step_1,
                isMapRoomSelectable = true,
                isRemoveLineButtonVisible = false,
                isValidateButtonEnabled = false,
                selectedRoom = null
            )
            is PermanentMapEditionSplitPartialState.MapState -> currentState.copy(
                descriptionTextResId = R.string.map_edit_subtitle_spliting_step_2,
                isMapRoomSelectable = false,
                selectedRoom = selectedRoom
            )
            is PermanentMapEditionSplitPartialState.ButtonsState -> currentState.copy(
                isRemoveLineButtonVisible = true,
                isValidateButtonEnabled = partialState.isValidateButtonEnabled
            )
        }

    /**
     * Matches what reduce produces for FullState, so a reset screen looks the same as a freshly
     * opened one.
     */
    override fun initialState() = PermanentMapEditionSplitState(
        descriptionTextResId = R.string.map_edit_subtitle_spliting_step_1,
        isMapRoomSelectable = true,
        isRemoveLineButtonVisible = false,
        isValidateButtonEnabled = false,
        selectedRoom = null
    )

    /**
     * The map is observed once, on Create. The tutorial check runs on every Start, but the
     * displayed flag stops it from reopening after the first time.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapEditionSplitAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Create -> listOf(ObserveCurrentMapState)
        MviLifecycleEvent.Start -> listOf(GoToTutorialIfNecessary)
        else -> emptyList()
    }

    /**
     * Each button intent returns its behaviour action together with a SendAnalyticsBtiEvent that
     * carries the label for that button.
     */
    override fun actionsForUserIntent(userIntent: PermanentMapEditionSplitContractUserIntent): List<PermanentMapEditionSplitAction> = when (userIntent) {
        PermanentMapEditionSplitContractUserIntent.TutorialButtonClicked -> listOf(
            GoToTutorial,
            SendAnalyticsBtiEvent("map_divide_info")
        )
        is PermanentMapEditionSplitContractUserIntent.RoomClicked -> listOf(SelectRoom(userIntent.room))
        is PermanentMapEditionSplitContractUserIntent.ValidLineDrawn -> listOf(ValidDrawnLine(userIntent.startPoint, userIntent.endPoint))
        // The view model does not recheck the points itself; it relies on the intent to say
        // whether the drawing was valid.
        PermanentMapEditionSplitContractUserIntent.InvalidLineDrawn -> listOf(InvalidDrawnLine)
        PermanentMapEditionSplitContractUserIntent.RemoveLineButtonClicked -> listOf(
            RemoveSplitLine,
            SendAnalyticsBtiEvent("map_divide_line_delete")
        )
        PermanentMapEditionSplitContractUserIntent.ValidateButtonClicked -> listOf(
            SplitRoom,
            SendAnalyticsBtiEvent("map_divide_confirm")
        )
        PermanentMapEditionSplitContractUserIntent.CancelButtonClicked -> listOf(
            FinishActivity,
            SendAnalyticsBtiEvent("map_divide_cancel")
        )
    }

    override fun handleAction(action: PermanentMapEditionSplitAction) {
        when (action) {
            is ObserveCurrentMapState -> viewModelScope.launch(dispatchers.ioDispatcher) {
                // Collection runs on the IO dispatcher for the life of viewModelScope. If the flow
                // throws, the error is logged, except for cancellation, and observation stops for
                // the rest of the screen's life.
                runCatching {
                    // Any state other than a saved map closes the screen
                    observeCurrentMapState().collect { mapState ->
                        when (mapState) {
                            is CurrentMapState.Available.Saved -> {
                                // NewMap hands the fresh map to the view first. The room and the
                                // line are then cleared before FullState, because they belong to
                                // the previous map.
                                publishEvent(PermanentMapEditionSplitEvent.NewMap(mapState.currentPermanentMap))
                                drawnLine = null
                                selectedRoom = null
                                publishPartialState(FullState())
                            }
                            is CurrentMapState.Available.NoMap,
                            is CurrentMapState.Available.Unsaved.Constructed,
                            is CurrentMapState.Available.Unsaved.Constructing,
                            is CurrentMapState.Available.Error,
                            is CurrentMapState.Unavailable,
                            is CurrentMapState.WaitingNew -> publishEvent(PermanentMapEditionSplitEvent.FinishActivity)
                        }
                    }
                }.onFailureExceptCancellation { Timber.e(it) }
            }
            is GoToTutorial -> publishEvent(PermanentMapEditionSplitEvent.GoToTutorial)
            is GoToTutorialIfNecessary -> {
                // The tutorial event is published before the flag is set. For example, the first
                // Start publishes GoToTutorial and marks SPLIT as shown, and later Starts publish
                // nothing.
                if (!tutorialAlreadyDisplayedDataSource.isAlreadyDisplayed(TutorialType.SPLIT)) {
                    publishEvent(PermanentMapEditionSplitEvent.GoToTutorial)
                    tutorialAlreadyDisplayedDataSource.markAlreadyDisplayed(TutorialType.SPLIT)
                }
            }
            is RemoveSplitLine -> {
                // Removing the line also drops the room, so the user goes back to picking a room
                // and not only to redrawing. ResetZoomLevel undoes the ZoomOnRoom issued by
                // SelectRoom.
                drawnLine = null
                selectedRoom = null
                publishEvent(PermanentMapEditionSplitEvent.ResetZoomLevel)
                publishPartialState(FullState())
            }
            is InvalidDrawnLine -> {
                drawnLine = null
                // ButtonsState still shows the remove button after an invalid drawing, so the user
                // can clear it, while the validate button stays disabled.
                publishPartialState(ButtonsState(isValidateButtonEnabled = false))
            }
            is ValidDrawnLine -> {
                // Only this branch gives drawnLine a value, and it is the line that SplitRoom
                // sends.
                drawnLine = Line(action.startPoint, action.endPoint)
                publishPartialState(ButtonsState(isValidateButtonEnabled = true))
            }
            is SendAnalyticsBtiEvent -> analyticsDelegate.sendButtonTouchInside(action.paramAction)
            is FinishActivity -> publishEvent(PermanentMapEditionSplitEvent.FinishActivity)
            is SelectRoom -> {
                // Assigned before MapState is published because reduce reads the field, not the
                // partial state's value.
                selectedRoom = action.room
                // The view is asked to zoom on the room, and the state then moves to step two with
                // room selection locked.
                publishEvent(PermanentMapEditionSplitEvent.ZoomOnRoom(action.room))
                publishPartialState(PermanentMapEditionSplitPartialState.MapState(selectedRoom = action.room))
            }
            is SplitRoom -> {
                // The split runs in a coroutine on the IO dispatcher, so the map id lookup and the
                // await happen off the caller's thread.
                viewModelScope.launch(dispatchers.ioDispatcher) {
                    runCatching {
                        // If no room is selected or no line is drawn, the failure dialog with
                        // robotName appears directly and the in-progress dialog is never shown.
                        selectedRoom?.let { room ->
                            drawnLine?.let { line ->
                                publishEvent(PermanentMapEditionSplitEvent.ShowSplitInProgressDialog)
                                // The map id is fetched at confirm time, not when the screen
                                // opens. await suspends until the Rx source ends, and an error it
                                // signals is thrown into the surrounding runCatching.
                                splitRoom.splitRoom(getCurrentMapId(), room.roomId, line).await()
                            } ?: publishEvent(PermanentMapEditionSplitEvent.ShowSplitFailedDialog(robotName))
                        } ?: publishEvent(PermanentMapEditionSplitEvent.ShowSplitFailedDialog(robotName))
                    }.onFailure { e ->
                        Timber.e("PermanentMapEditionSplit # Error while splitting room # $e")
                        // Any exception, whether from the map id lookup or the split request, ends
                        // in the same failure dialog naming the robot.
                        publishEvent(PermanentMapEditionSplitEvent.ShowSplitFailedDialog(robotName))
                    }
                }
            }
        }
    }

    /**
     * Actions are the internal commands produced from intents and lifecycle events and consumed by
     * handleAction.
     */
    @VisibleForTesting
    sealed class PermanentMapEditionSplitAction : MviAction {
        data object GoToTutorial : PermanentMapEditionSplitAction()
        data object GoToTutorialIfNecessary : PermanentMapEditionSplitAction()
        data object ObserveCurrentMapState : PermanentMapEditionSplitAction()
        data object FinishActivity : PermanentMapEditionSplitAction()
        data class SelectRoom(val room: Room) : PermanentMapEditionSplitAction()
        /**
         * paramAction is the label passed unchanged to sendButtonTouchInside.
         */
        data class SendAnalyticsBtiEvent(val paramAction: String) : PermanentMapEditionSplitAction()
        /**
         * Carries the two endpoints that ValidDrawnLine turns into the Line kept in drawnLine.
         */
        data class ValidDrawnLine(val startPoint: MapPoint, val endPoint: MapPoint) : PermanentMapEditionSplitAction()
        data object InvalidDrawnLine : PermanentMapEditionSplitAction()
        data object RemoveSplitLine : PermanentMapEditionSplitAction()
        /**
         * Carries no data; the room and line come from the view model's fields when it runs.
         */
        data object SplitRoom : PermanentMapEditionSplitAction()
    }

    /**
     * Partial states only pick a branch in reduce. Most of their fields are never read there.
     */
    @VisibleForTesting
    sealed class PermanentMapEditionSplitPartialState : MviPartialState {
        /**
         * Only SelectRoom builds this. Its description and selectable defaults are ignored by
         * reduce, which hard-codes the step-two values.
         */
        data class MapState internal constructor(
            val descriptionTextResId: Int = R.string.map_edit_subtitle_spliting_step_2,
            val isMapRoomSelectable: Boolean = false,
            val selectedRoom: Room
        ) : PermanentMapEditionSplitPartialState()

        /**
         * isRemoveLineButtonVisible is not read; reduce always shows the remove button for any
         * ButtonsState.
         */
        data class ButtonsState internal constructor(
            val isRemoveLineButtonVisible: Boolean = true,
            val isValidateButtonEnabled: Boolean
        ) : PermanentMapEditionSplitPartialState()

        /**
         * Built with no arguments by both callers. reduce treats it as a full reset to step one
         * regardless of its field values.
         */
        data class FullState(
            val descriptionTextResId: Int = R.string.map_edit_subtitle_spliting_step_1,
            val isMapRoomSelectable: Boolean = true,
            val isRemoveLineButtonVisible: Boolean = false,
            val isValidateButtonEnabled: Boolean = false
        ) : PermanentMapEditionSplitPartialState()
    }
}
