/*
 * The view model runs a screen where the user draws one no-mop zone on a saved permanent map and
 * then creates or deletes it. User intents and the Resume lifecycle event become actions, which
 * handleAction carries out. Drawing or undrawing a zone stores it in currentZone and publishes an
 * action result. onActionResult turns that result into a partial state, and reduce applies it to
 * enable or disable the validate button. Create and delete run in coroutines that show a progress
 * dialog and await the Rx use case, then either finish the activity or show an error dialog.
 */
package com.zensavo.dralalor.map.permanent.zone.nomopzone

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneContract.PermanentMapNoMopZoneEvent
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneContract.PermanentMapNoMopZoneState
import com.zensavo.dralalor.map.permanent.zone.nomopzone.PermanentMapNoMopZoneContract.PermanentMapNoMopZoneUserIntent
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

internal class PermanentMapNoMopZoneViewModel(
    private val analyticsDelegate: AnalyticsDelegate,
    private val registerRoom: RegisterRoomUseCase,
    private val deleteRoom: DeleteRoomUseCase,
    private val getCurrentMapState: GetCurrentMapStateUseCase,
    private val getCurrentMapId: GetCurrentMapIdUseCase,
    initialZoneStatus: Int,
) : AbsMviViewModel<PermanentMapNoMopZoneUserIntent, PermanentMapNoMopZoneViewModel.PermanentMapNoMopZoneAction, PermanentMapNoMopZoneViewModel.PermanentMapNoMopZoneActionResult, PermanentMapNoMopZoneViewModel.PermanentMapNoMopZonePartialState, PermanentMapNoMopZoneState, PermanentMapNoMopZoneEvent>(false) {

    /**
     * Room.isValid decides the initial layout: a status it rejects starts the screen in edition
     * mode with the button hidden, while a valid status gives isButtonVisible true and
     * isMapInEdition false.
     */
    private val isNoMopZoneBlocked = !Room.isValid(initialZoneStatus)
    /**
     * The zone last reported as drawn. It is null until ZoneDrawn arrives and again after
     * ZoneUnDrawn, and CreateZone and DeleteZone do nothing while it is null.
     */
    private var currentZone: Room? = null

    /**
     * The validate button always starts disabled and is enabled only after a drawn zone is
     * registered.
     */
    override fun initialState(): PermanentMapNoMopZoneState =
        PermanentMapNoMopZoneState(
            isButtonVisible = !isNoMopZoneBlocked,
            isMapInEdition = isNoMopZoneBlocked,
            isValidateButtonEnabled = false
        )

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapNoMopZoneAction> =
        when (lifecycleEvent) {
            // Only Resume triggers loading, so the map is fetched again every time the screen
            // resumes.
            MviLifecycleEvent.Resume -> listOf(PermanentMapNoMopZoneAction.LoadMap)
            else -> listOf()
        }

    override fun handleAction(action: PermanentMapNoMopZoneAction) {
        when (action) {
            is PermanentMapNoMopZoneAction.LoadMap -> {
                // This job is handed to addPauseJob, unlike the create and delete jobs, which are
                // launched directly in viewModelScope.
                addPauseJob(viewModelScope.launch {
                    try {
                        // Only a saved map can be displayed. Every other state, including unsaved
                        // or constructing maps, no map and errors, closes the screen.
                        when (val currentMapState = getCurrentMapState.getCurrentMapState()) {
                            is CurrentMapState.Available.Saved -> {
                                publishEvent(PermanentMapNoMopZoneEvent.LoadMap(currentMapState.currentPermanentMap))
                            }

                            is CurrentMapState.Available.Unsaved.Constructed,
                            is CurrentMapState.Available.Unsaved.Constructing,
                            is CurrentMapState.Available.NoMap,
                            is CurrentMapState.Available.Error,
                            is CurrentMapState.WaitingNew,
                            is CurrentMapState.Unavailable,
                            -> {
                                publishEvent(PermanentMapNoMopZoneEvent.FinishActivity)
                            }
                        }
                    } catch (throwable: Throwable) {
                        // A loading failure is only logged; no event is published, so the screen
                        // is neither given a map nor closed.
                        Timber.e("PermanentMapNoMopZone # Error while loading map # $throwable")
                    }
                })
            }

            is PermanentMapNoMopZoneAction.RegisterDrawnZone -> {
                // Storing the zone comes before the result, so by the time the button is enabled a
                // later CreateZone finds a non-null zone.
                currentZone = action.drawnZone
                publishActionResult(PermanentMapNoMopZoneActionResult.NoMopZoneRegistered)
            }

            is PermanentMapNoMopZoneAction.UnregisterDrawnZone -> {
                currentZone = null
                publishActionResult(PermanentMapNoMopZoneActionResult.NoMopZoneUnregistered)
            }

            is PermanentMapNoMopZoneAction.AskForZoneDeletion -> {
                publishEvent(PermanentMapNoMopZoneEvent.ShowDialog.AskUserConfirmation.DeleteZone)
            }

            is PermanentMapNoMopZoneAction.CreateZone -> {
                // The stored Room itself is mutated to the no-mop state before registration, so
                // currentZone keeps that state even if registration fails.
                currentZone?.apply {
                    roomState = RoomState.NO_MOP_ZONE
                    viewModelScope.launch {
                        try {
                            publishEvent(PermanentMapNoMopZoneEvent.ShowDialog.InProgress.CreateZone)
                            // The map id is fetched inside the coroutine on each attempt and sent
                            // along with the zone.
                            registerRoom.registerRoom(this@apply, getCurrentMapId())
                                .await()
                            publishEvent(PermanentMapNoMopZoneEvent.FinishActivity)
                        } catch (throwable: Throwable) {
                            Timber.e("PermanentMapNoMopZoneEdition # Error while creating zone # $throwable")
                            // On failure the activity stays open and currentZone is kept, so
                            // validating again retries with the same zone.
                            publishEvent(PermanentMapNoMopZoneEvent.ShowDialog.Error.CreateZone)
                        }
                    }
                    return
                }
            }

            is PermanentMapNoMopZoneAction.DeleteZone -> {
                // Unlike creation, deletion sends the zone with its roomState unchanged. With no
                // drawn zone this branch is a no-op.
                currentZone?.apply {
                    viewModelScope.launch {
                        try {
                            publishEvent(PermanentMapNoMopZoneEvent.ShowDialog.InProgress.DeleteZone)
                            deleteRoom.deleteRoom(this@apply, getCurrentMapId())
                                .await()
                            publishEvent(PermanentMapNoMopZoneEvent.FinishActivity)
                        } catch (throwable: Throwable) {
                            Timber.e("PermanentMapNoMopZoneEdition # Error while deleting zone # $throwable")
                            // A failed deletion keeps the screen open and shows the delete error
                            // dialog instead of finishing.
                            publishEvent(PermanentMapNoMopZoneEvent.ShowDialog.Error.DeleteZone)
                        }
                    }
                    return
                }
            }

            is PermanentMapNoMopZoneAction.SendAnalyticsBtiEvent -> {
                // paramAction is the literal label chosen in actionsForUserIntent, for example
                // "nomopzone_map_delete".
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
            }
        }
    }

    /**
     * The only partial state replaces the validate flag. isButtonVisible and isMapInEdition keep
     * the values set in initialState for the life of the view model.
     */
    override fun reduce(
        currentState: PermanentMapNoMopZoneState,
        partialState: PermanentMapNoMopZonePartialState
    ): PermanentMapNoMopZoneState =
        when (partialState) {
            is PermanentMapNoMopZonePartialState.ValidateButtonState -> {
                currentState.copy(
                    isValidateButtonEnabled = partialState.isValidateButtonEnabled
                )
            }
        }

    /**
     * Register and unregister results map directly to button state: NoMopZoneRegistered enables it
     * and NoMopZoneUnregistered disables it.
     */
    override fun onActionResult(actionResult: PermanentMapNoMopZoneActionResult) {
        when (actionResult) {
            is PermanentMapNoMopZoneActionResult.NoMopZoneRegistered -> {
                publishPartialState(PermanentMapNoMopZonePartialState.ValidateButtonState(true))
            }

            is PermanentMapNoMopZoneActionResult.NoMopZoneUnregistered -> {
                publishPartialState(PermanentMapNoMopZonePartialState.ValidateButtonState(false))
            }
        }
    }

    override fun actionsForUserIntent(userIntent: PermanentMapNoMopZoneUserIntent): List<PermanentMapNoMopZoneAction> {
        return when (userIntent) {
            is PermanentMapNoMopZoneUserIntent.ZoneDrawn -> {
                listOf(PermanentMapNoMopZoneAction.RegisterDrawnZone(userIntent.drawnZone))
            }

            is PermanentMapNoMopZoneUserIntent.ZoneUnDrawn -> {
                listOf(PermanentMapNoMopZoneAction.UnregisterDrawnZone)
            }

            is PermanentMapNoMopZoneUserIntent.DeleteZoneClicked -> {
                // A first delete click only asks for confirmation; the zone is deleted only on
                // DeleteZoneConfirmationClicked.
                listOf(PermanentMapNoMopZoneAction.AskForZoneDeletion)
            }

            is PermanentMapNoMopZoneUserIntent.DeleteZoneConfirmationClicked -> {
                // The analytics event is a separate action, so it is sent even when currentZone is
                // null and DeleteZone does nothing.
                listOf(
                    PermanentMapNoMopZoneAction.DeleteZone,
                    PermanentMapNoMopZoneAction.SendAnalyticsBtiEvent("nomopzone_map_delete")
                )
            }

            is PermanentMapNoMopZoneUserIntent.ValidateButtonClicked -> {
                // As with deletion, the confirm label is sent whether or not a zone was drawn.
                listOf(
                    PermanentMapNoMopZoneAction.CreateZone,
                    PermanentMapNoMopZoneAction.SendAnalyticsBtiEvent("nomopzone_map_confirm")
                )
            }
        }
    }

    /**
     * Actions built from user intents and lifecycle events and consumed by handleAction.
     * RegisterDrawnZone carries the drawn Room and SendAnalyticsBtiEvent carries the label; the
     * others carry no data.
     */
    @VisibleForTesting
    sealed class PermanentMapNoMopZoneAction : MviAction {
        object LoadMap : PermanentMapNoMopZoneAction()
        object DeleteZone : PermanentMapNoMopZoneAction()
        object CreateZone : PermanentMapNoMopZoneAction()
        object AskForZoneDeletion : PermanentMapNoMopZoneAction()
        data class RegisterDrawnZone(val drawnZone: Room) : PermanentMapNoMopZoneAction()
        object UnregisterDrawnZone : PermanentMapNoMopZoneAction()
        data class SendAnalyticsBtiEvent(val paramAction: String) : PermanentMapNoMopZoneAction()
    }

    /**
     * Results published only by the register and unregister branches of handleAction and read by
     * onActionResult.
     */
    @VisibleForTesting
    sealed class PermanentMapNoMopZoneActionResult : MviActionResult {
        object NoMopZoneRegistered : PermanentMapNoMopZoneActionResult()
        object NoMopZoneUnregistered : PermanentMapNoMopZoneActionResult()
    }

    /**
     * ValidateButtonState is the single partial state, so reduce has exactly one branch.
     */
    @VisibleForTesting
    sealed class PermanentMapNoMopZonePartialState : MviPartialState {
        data class ValidateButtonState(val isValidateButtonEnabled: Boolean) : PermanentMapNoMopZonePartialState()
    }
}
