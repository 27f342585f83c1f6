/*
 * Runs a screen where the user picks two rooms of the current saved map and merges them. Lifecycle
 * events and user intents are mapped to actions, and handleAction runs them. Most actions publish
 * one-off events for the screen; room selection also publishes a ButtonState partial state, which
 * reduce folds into the validate-button flag. The selected rooms sit in one list that the
 * main-thread handlers and the IO coroutines share: a new saved map clears it, selection intents
 * change it, and the merge reads it. A merge starts only from the confirmation intent and only
 * when exactly two rooms are held.
 */
package com.zensavo.dralalor.map.permanent.edition.mergeroom

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.maintenance.MaintenanceCallbacks
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.CancelButtonClicked
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.MergeConfirmClicked
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.RoomDeselected
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.RoomSelected
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.TutorialButtonClicked
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeContractUserIntent.ValidateButtonClicked
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeEvent
import com.zensavo.dralalor.map.permanent.edition.mergeroom.PermanentMapEditionMergeContract.PermanentMapEditionMergeState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.MergeRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * robotName is only passed into the merge-failed dialog event; dispatchers supplies the IO context
 * for the map observation and the merge call.
 */
class PermanentMapEditionMergeViewModel(
    private val tutorialAlreadyDisplayedDataSource: TutorialAlreadyDisplayedDataSource,
    private val mergeRoom: MergeRoomUseCase,
    private val observeCurrentMapState: ObserveCurrentMapStateUseCase,
    private val getCurrentMapId: GetCurrentMapIdUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val robotName: String,
    private val dispatchers: DispatcherProvider
) : AbsMviViewModel<
    PermanentMapEditionMergeContractUserIntent,
    PermanentMapEditionMergeViewModel.PermanentMapEditionMergeAction,
    MviActionResult,
    PermanentMapEditionMergeViewModel.PermanentMapEditionMergePartialState,
    PermanentMapEditionMergeState,
    PermanentMapEditionMergeEvent>(false) {

    /**
     * ButtonState is the only partial state, so the validate-button flag is the only state field
     * this view model changes.
     */
    @VisibleForTesting
    sealed class PermanentMapEditionMergePartialState : MviPartialState {
        data class ButtonState(val isValidateButtonEnabled: Boolean) : PermanentMapEditionMergePartialState()
    }

    /**
     * Each intent or lifecycle event becomes one or more of these actions, and handleAction runs
     * each of them.
     */
    @VisibleForTesting
    sealed class PermanentMapEditionMergeAction : MviAction {
        data object ObserveCurrentMapState : PermanentMapEditionMergeAction()
        data object GoToTutorialIfNecessary : PermanentMapEditionMergeAction()
        data object GoToTutorial : PermanentMapEditionMergeAction()
        data object ShowMergeConfirmationDialog : PermanentMapEditionMergeAction()
        data object MergeRoom : PermanentMapEditionMergeAction()
        data object FinishActivity : PermanentMapEditionMergeAction()
        data class SelectRoom(val room: Room) : PermanentMapEditionMergeAction()
        data class DeselectRoom(val room: Room) : PermanentMapEditionMergeAction()
        data class SendAnalyticsBtiEvent(val paramAction: String) : PermanentMapEditionMergeAction()
    }

    @Volatile
    private var selectedRooms = emptyList<Room>()

    /**
     * The state is built with false at start; after that only ButtonState changes it, through
     * reduce.
     */
    override fun initialState(): PermanentMapEditionMergeState = PermanentMapEditionMergeState(false)

    /**
     * Map observation starts once, on Create. The tutorial check runs on every Start, but the data
     * source flag limits it to one display.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapEditionMergeAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Create -> {
                listOf(PermanentMapEditionMergeAction.ObserveCurrentMapState)
            }
            MviLifecycleEvent.Start -> {
                listOf(PermanentMapEditionMergeAction.GoToTutorialIfNecessary)
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Each intent is turned into actions here; nothing runs until handleAction receives them.
     */
    override fun actionsForUserIntent(userIntent: PermanentMapEditionMergeContractUserIntent):
        List<PermanentMapEditionMergeAction> =
        when (userIntent) {
            TutorialButtonClicked -> listOf(PermanentMapEditionMergeAction.GoToTutorial)
            is RoomSelected -> listOf(PermanentMapEditionMergeAction.SelectRoom(userIntent.room))
            is RoomDeselected -> listOf(PermanentMapEditionMergeAction.DeselectRoom(userIntent.room))
            ValidateButtonClicked -> listOf(PermanentMapEditionMergeAction.ShowMergeConfirmationDialog)
            // Confirming sends two actions: the merge itself and a confirm analytics event.
            MergeConfirmClicked -> listOf(
                PermanentMapEditionMergeAction.MergeRoom,
                PermanentMapEditionMergeAction.SendAnalyticsBtiEvent("map_merge_confirm")
            )
            // Cancel closes the screen and sends a cancel analytics event.
            CancelButtonClicked -> listOf(
                PermanentMapEditionMergeAction.FinishActivity,
                PermanentMapEditionMergeAction.SendAnalyticsBtiEvent("map_merge_cancel")
            )
        }

    /**
     * ButtonState replaces only the validate flag and keeps the rest of the current state.
     */
    override fun reduce(
        currentState: PermanentMapEditionMergeState,
        partialState: PermanentMapEditionMergePartialState
    ): PermanentMapEditionMergeState =
        when (partialState) {
            is PermanentMapEditionMergePartialState.ButtonState ->
                currentState.copy(isValidateButtonEnabled = partialState.isValidateButtonEnabled)
        }

    /**
     * Short actions run on the calling thread. The map observation and the merge run in
     * viewModelScope on the IO dispatcher, so they end when the view model is cleared.
     */
    override fun handleAction(action: PermanentMapEditionMergeAction) {
        when (action) {
            is PermanentMapEditionMergeAction.ObserveCurrentMapState ->
                viewModelScope.launch(context = dispatchers.ioDispatcher) {
                    // runCatching wraps the whole collect, so any exception stops the observation
                    // for good. Non-cancellation failures go to MaintenanceCallbacks.
                    runCatching { observeCurrentMapState().collect {
                        // Only a saved map keeps the screen open. Every other listed map state
                        // publishes FinishActivity.
                        when (it) {
                            is CurrentMapState.Available.Saved -> {
                                // The new map is pushed to the screen, and the selection is
                                // emptied so rooms chosen on an earlier map are not merged.
                                publishEvent(PermanentMapEditionMergeEvent.NewMap(it.currentPermanentMap))
                                synchronized(this@PermanentMapEditionMergeViewModel) { selectedRooms = listOf() }
                            }
                            is CurrentMapState.Unavailable,
                            is CurrentMapState.Available.NoMap,
                            is CurrentMapState.Available.Error,
                            is CurrentMapState.WaitingNew,
                            is CurrentMapState.Available.Unsaved.Constructed,
                            is CurrentMapState.Available.Unsaved.Constructing ->
                                publishEvent(PermanentMapEditionMergeEvent.FinishActivity)
                        }
                    } }.onFailureExceptCancellation { MaintenanceCallbacks(10)(it) }
                }
            is PermanentMapEditionMergeAction.GoToTutorialIfNecessary -> {
                val type = TutorialType.MERGE
                // The event is published before the flag is stored, and once the flag is set later
                // Start events skip the tutorial.
                if (!tutorialAlreadyDisplayedDataSource.isAlreadyDisplayed(type)) {
                    publishEvent(PermanentMapEditionMergeEvent.GoToTutorial)
                    tutorialAlreadyDisplayedDataSource.markAlreadyDisplayed(type)
                }
            }
            is PermanentMapEditionMergeAction.GoToTutorial ->
                publishEvent(PermanentMapEditionMergeEvent.GoToTutorial)
            is PermanentMapEditionMergeAction.ShowMergeConfirmationDialog ->
                publishEvent(PermanentMapEditionMergeEvent.ShowMergeConfirmationDialog)
            is PermanentMapEditionMergeAction.MergeRoom ->
                viewModelScope.launch(context = dispatchers.ioDispatcher) {
                    // Any exception thrown inside this block, from the map id lookup or from
                    // awaiting the merge, reaches onFailure below.
                    runCatching {
                        // The merge needs exactly two rooms. With one or three selected, the
                        // failure dialog is shown and no merge request is made.
                        if (selectedRooms.size == 2) {
                            // The progress dialog goes out before the request. This block
                            // publishes no event on success.
                            publishEvent(PermanentMapEditionMergeEvent.ShowMergeInProgressDialog)
                            // The merge use case returns an Rx type, and await suspends the IO
                            // coroutine until it completes or fails.
                            mergeRoom(
                                firstRoomId = selectedRooms[0].roomId,
                                secondRoomId = selectedRooms[1].roomId,
                                mapId = getCurrentMapId()
                            ).await()
                        } else {
                            publishEvent(PermanentMapEditionMergeEvent.ShowMergeFailedDialog(robotName))
                        }
                    }.onFailure {
                        // The error is logged and the same failure dialog as the wrong-count case
                        // is shown, named with robotName.
                        Timber.e("PermanentMapEditionMerge # Error while merging rooms # $it")
                        publishEvent(PermanentMapEditionMergeEvent.ShowMergeFailedDialog(robotName))
                    }
                }
            is PermanentMapEditionMergeAction.FinishActivity ->
                publishEvent(PermanentMapEditionMergeEvent.FinishActivity)
            is PermanentMapEditionMergeAction.SelectRoom -> {
                // A room is only kept once, even if selected again
                synchronized(this) { selectedRooms = (selectedRooms + action.room).distinctBy(Room::roomId) }
                // The button is enabled only when the list reaches exactly two. Example: selecting
                // A gives size 1 and no state change; selecting B gives size 2 and the button is
                // enabled; selecting C gives size 3 and no new state is published, so the button
                // stays enabled while the merge would show the failure dialog.
                if (selectedRooms.size == 2) publishPartialState(PermanentMapEditionMergePartialState.ButtonState(true))
            }
            is PermanentMapEditionMergeAction.DeselectRoom -> {
                // minus removes the first element equal to the given room. This uses equality,
                // while selection removes duplicates by roomId.
                synchronized(this) { selectedRooms = selectedRooms - action.room }
                // Deselecting always disables the button, for example going from two rooms to one.
                publishPartialState(PermanentMapEditionMergePartialState.ButtonState(false))
            }
            is PermanentMapEditionMergeAction.SendAnalyticsBtiEvent ->
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
        }
    }
}
