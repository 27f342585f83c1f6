/*
 * Runs the cleaning-zone edit screen as an MVI view model. It reloads the current permanent map on
 * each resume and remembers the zone the user draws. It lets the user move on with that zone or
 * delete it after confirming. User intents become actions in actionsForUserIntent, and
 * handleAction carries them out. Action results become events or partial states in onActionResult,
 * and reduce folds each partial state into the screen state. The one piece of shared state is
 * selectedZone: zone-drawing intents write it, and the delete and next-step actions read it.
 */
package com.zensavo.dralalor.map.permanent.zone.cleaningzone

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog.HideProgressDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog.ShowProgressDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.Dialog.ShowZoneDeletionErrorDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneEvent.FinishActivity
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneState
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ClickOnDeleteZone
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ClickOnNextButton
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.DeleteZoneConfirmed
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ZoneDrawn
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneContract.PermanentMapCleaningZoneUserIntent.ZoneUndrawn
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction.AskDeleteZoneConfirmation
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction.DeleteCleaningZone
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction.GoToNextStep
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction.LoadMap
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction.RegisterZone
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction.SendAnalyticsEvent
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction.UnregisterZone
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneActionResult.CleaningZoneRegistered
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneActionResult.CleaningZoneUnregistered
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneActionResult.ShowDeleteZoneConfirmationDialog
import com.zensavo.dralalor.map.permanent.zone.cleaningzone.PermanentMapCleaningZoneViewModel.PermanentMapCleaningZonePartialState.NextButtonEnabled
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * roomType is checked with Room.isValid both for the initial state flags and again before any
 * deletion, so an invalid type leaves the screen unable to delete.
 */
internal class PermanentMapCleaningZoneViewModel(
    private val deleteRoom: DeleteRoomUseCase,
    private val getCurrentMapState: GetCurrentMapStateUseCase,
    private val getCurrentMapId: GetCurrentMapIdUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val roomType: Int
) : AbsMviViewModel<
        PermanentMapCleaningZoneUserIntent,
        PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneAction,
        PermanentMapCleaningZoneViewModel.PermanentMapCleaningZoneActionResult,
        PermanentMapCleaningZoneViewModel.PermanentMapCleaningZonePartialState,
        PermanentMapCleaningZoneState,
        PermanentMapCleaningZoneEvent>(false) {

    /**
     * Actions are the internal steps behind intents; one intent can expand to several, as
     * ClickOnDeleteZone does.
     */
    sealed class PermanentMapCleaningZoneAction : MviAction {
        data object LoadMap : PermanentMapCleaningZoneAction()
        data class RegisterZone(val zone: Room) : PermanentMapCleaningZoneAction()
        data object UnregisterZone : PermanentMapCleaningZoneAction()
        data class SendAnalyticsEvent(val event: DralalorBtiEvent.DeleteCleaningZone) : PermanentMapCleaningZoneAction()
        data object AskDeleteZoneConfirmation : PermanentMapCleaningZoneAction()
        data object DeleteCleaningZone : PermanentMapCleaningZoneAction()
        data object GoToNextStep : PermanentMapCleaningZoneAction()
    }

    /**
     * Results produced synchronously by handleAction, later turned into a dialog event or a
     * next-button partial state.
     */
    sealed class PermanentMapCleaningZoneActionResult : MviActionResult {
        data object ShowDeleteZoneConfirmationDialog : PermanentMapCleaningZoneActionResult()
        data object CleaningZoneRegistered : PermanentMapCleaningZoneActionResult()
        data object CleaningZoneUnregistered : PermanentMapCleaningZoneActionResult()
    }

    /**
     * The single partial state; its flag ends up in isMapModified rather than in a field named for
     * the button.
     */
    sealed class PermanentMapCleaningZonePartialState : MviPartialState {
        data class NextButtonEnabled(val isEnabled: Boolean) : PermanentMapCleaningZonePartialState()
    }

    /**
     * Last zone reported by ZoneDrawn, cleared by ZoneUndrawn; a new drawing simply replaces the
     * old one, and while it is null both deletion and navigation do nothing.
     */
    private var selectedZone: Room? = null

    /**
     * Both room-type flags come from the same check and are always opposites; isMapModified starts
     * false so the next button is off until a zone is drawn.
     */
    override fun initialState(): PermanentMapCleaningZoneState {
        return PermanentMapCleaningZoneState(
            isRoomTypeInvalid = !Room.isValid(roomType),
            isRoomTypeValid = Room.isValid(roomType),
            isMapModified = false
        )
    }

    /**
     * Only Resume triggers work, so the map is fetched again every time the screen comes back to
     * the foreground.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapCleaningZoneAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> listOf(LoadMap)
            else -> emptyList()
        }
    }

    override fun handleAction(action: PermanentMapCleaningZoneAction) {
        when (action) {
            is LoadMap -> addPauseJob(viewModelScope.launch {
                try {
                    // Only a saved map is shown; every other state, including an unsaved map still
                    // being constructed or a map error, closes the screen with FinishActivity.
                    when (val mapState = getCurrentMapState.getCurrentMapState()) {
                        is CurrentMapState.Available.Saved -> publishEvent(PermanentMapCleaningZoneEvent.LoadMap(mapState.currentPermanentMap))
                        is CurrentMapState.Available.Unsaved.Constructed -> publishEvent(FinishActivity)
                        is CurrentMapState.Available.Unsaved.Constructing -> publishEvent(FinishActivity)
                        is CurrentMapState.Available.NoMap -> publishEvent(FinishActivity)
                        is CurrentMapState.Available.Error -> publishEvent(FinishActivity)
                        is CurrentMapState.WaitingNew -> publishEvent(FinishActivity)
                        is CurrentMapState.Unavailable -> publishEvent(FinishActivity)
                    }
                } catch (throwable: Throwable) {
                    // A failure here is only logged; no event is published, so the screen stays
                    // open without a map.
                    Timber.e("PermanentMapCleaningZoneEdition # Error while loading map # $throwable")
                }
            })
            is RegisterZone -> {
                // Stores the zone before publishing the result so that a later delete or next-step
                // sees it.
                selectedZone = action.zone
                publishActionResult(CleaningZoneRegistered)
            }
            is UnregisterZone -> {
                selectedZone = null
                // Leads through onActionResult to NextButtonEnabled(false).
                publishActionResult(CleaningZoneUnregistered)
            }
            is SendAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
            // Deletion itself is not started here; it waits for the DeleteZoneConfirmed intent
            // from the dialog.
            AskDeleteZoneConfirmation -> publishActionResult(ShowDeleteZoneConfirmationDialog)
            is DeleteCleaningZone -> viewModelScope.launch {
                try {
                    // With no drawn zone the coroutine ends quietly, showing neither progress nor
                    // an error.
                    val cleaningZone = selectedZone ?: return@launch

                    // Nothing is deleted nor closed for an invalid room type
                    if (Room.isValid(roomType)) {
                        // The progress dialog is published before the map id lookup and the delete
                        // call, so it covers both.
                        publishEvent(ShowProgressDialog)
                        // The map id is read at deletion time, and await suspends until the Rx
                        // result of the delete call arrives. A failure from either call jumps to
                        // the catch block below.
                        deleteRoom.deleteRoom(cleaningZone, getCurrentMapId()).await()

                        // Hiding progress and closing the screen happen only after a successful
                        // deletion, in that order.
                        publishEvent(HideProgressDialog)
                        publishEvent(FinishActivity)
                    }
                } catch (throwable: Throwable) {
                    // Any throwable from the lookup or the deletion ends here; the error dialog is
                    // the only user-visible outcome of a failed delete.
                    Timber.e("PermanentMapCleaningZoneEdition # Error while deleting zone # $throwable")
                    publishEvent(ShowZoneDeletionErrorDialog)
                }
            }
            is GoToNextStep -> viewModelScope.launch {
                try {
                    // Navigation needs a drawn zone; when selectedZone is null the click does
                    // nothing.
                    selectedZone?.let {
                        // The zone and the map id current at click time are passed together to the
                        // next step.
                        publishEvent(PermanentMapCleaningZoneEvent.GoToNextStep(it, getCurrentMapId()))
                    }
                } catch (throwable: Throwable) {
                    // A failed map id lookup is only logged, so the click has no visible effect.
                    Timber.e("PermanentMapCleaningZoneEdition # Error while going to next step # $throwable")
                }
            }
        }
    }

    /**
     * Dialog results become one-off events, while registration results become partial states that
     * persist in the screen state.
     */
    override fun onActionResult(actionResult: PermanentMapCleaningZoneActionResult) {
        when (actionResult) {
            is ShowDeleteZoneConfirmationDialog -> publishEvent(Dialog.ShowZoneDeletionConfirmationDialog)
            is CleaningZoneRegistered -> publishPartialState(NextButtonEnabled(true))
            is CleaningZoneUnregistered -> publishPartialState(NextButtonEnabled(false))
        }
    }

    /**
     * For example, drawing a zone sets isMapModified to true, and undrawing it sets it back to
     * false; the other fields are kept by copy.
     */
    override fun reduce(state: PermanentMapCleaningZoneState, partialState: PermanentMapCleaningZonePartialState): PermanentMapCleaningZoneState {
        return when (partialState) {
            is NextButtonEnabled -> state.copy(
                isMapModified = partialState.isEnabled
            )
        }
    }

    /**
     * Each intent maps to a fixed action list. ClickOnDeleteZone yields two actions in order,
     * first the analytics event and then the confirmation request.
     */
    override fun actionsForUserIntent(userIntent: PermanentMapCleaningZoneUserIntent): List<PermanentMapCleaningZoneAction> {
        return when (userIntent) {
            is ZoneDrawn -> listOf(RegisterZone(userIntent.zone))
            is ZoneUndrawn -> listOf(UnregisterZone)
            is DeleteZoneConfirmed -> listOf(DeleteCleaningZone)
            is ClickOnDeleteZone -> listOf(SendAnalyticsEvent(DralalorBtiEvent.DeleteCleaningZone), AskDeleteZoneConfirmation)
            is ClickOnNextButton -> listOf(GoToNextStep)
        }
    }
}
