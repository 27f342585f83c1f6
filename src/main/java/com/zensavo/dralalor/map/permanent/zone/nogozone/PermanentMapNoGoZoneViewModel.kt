/*
 * Drives a screen where the user draws a single no-go zone on the saved permanent map, then
 * confirms it, deletes it, or opens the suggested no-go zones. actionsForUserIntent and
 * actionsForLifecycleEvent turn inputs into actions, and handleAction runs them. Some actions
 * publish view events such as navigation, dialogs or finishing the activity. Others publish action
 * results, which onActionResult turns into partial states that reduce merges into the screen
 * state. The drawn zone is kept in a mutable field from the ZoneDrawn intent until validation or
 * deletion reads it.
 */
package com.zensavo.dralalor.map.permanent.zone.nogozone

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState.Available.Saved
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.DeleteRoomUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapIdUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.map.permanent.usecase.GetSuggestedNoGoZoneCountUseCase
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.Creation
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.Deletion
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.FinishActivity
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneEvent.GoToSuggestedNoGoZone
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneState
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.DeleteZoneClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.DeleteZoneConfirmationClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.SuggestedNoGoZoneBannerClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.SuggestedNoGoZonesProcessed
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.ValidateButtonClicked
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.ZoneDrawn
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneContract.PermanentMapNoGoZoneUserIntent.ZoneUnDrawn
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.AskForZoneDeletion
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.CreateZone
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.DeleteZone
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.GatherSuggestedNoGoZones
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.GoToSuggestedNoGoZones
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.LoadMap
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.RegisterDrawnZone
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.SendAnalyticsBtiEvent
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction.UnregisterDrawnZone
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneActionResult.NoGoZoneRegistered
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneActionResult.NoGoZoneUnregistered
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneActionResult.SuggestedNoGoZonesData
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZonePartialState.SuggestedNoGoZoneBannerState
import com.zensavo.dralalor.map.permanent.zone.nogozone.PermanentMapNoGoZoneViewModel.PermanentMapNoGoZonePartialState.ValidateButtonState
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * roomFlags is used only once, to compute isZoneAllowed, and is not kept. suggestionsEnabled and
 * robotName only feed the initial state.
 */
internal class PermanentMapNoGoZoneViewModel(
    private val analyticsDelegate: AnalyticsDelegate,
    private val getSuggestedNoGoZoneCount: GetSuggestedNoGoZoneCountUseCase,
    private val registerRoom: RegisterRoomUseCase,
    private val deleteRoom: DeleteRoomUseCase,
    private val getCurrentMapState: GetCurrentMapStateUseCase,
    private val getCurrentMapId: GetCurrentMapIdUseCase,
    private val suggestionsEnabled: Boolean,
    private val robotName: String,
    roomFlags: Int
) : AbsMviViewModel<
        PermanentMapNoGoZoneUserIntent,
        PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneAction,
        PermanentMapNoGoZoneViewModel.PermanentMapNoGoZoneActionResult,
        PermanentMapNoGoZoneViewModel.PermanentMapNoGoZonePartialState,
        PermanentMapNoGoZoneState,
        PermanentMapNoGoZoneEvent
        >(false) {
    // Set once at construction and never changed. It is true only when Room.isValid rejects
    // roomFlags, and it picks the boolean flags of the initial state.
    private val isZoneAllowed = !Room.isValid(roomFlags)

    // Written only by the RegisterDrawnZone and UnregisterDrawnZone actions. CreateZone and
    // DeleteZone do nothing while it is null.
    private var drawnZone: Room? = null

    // Arguments are positional. The first is true only when suggestions are enabled and
    // isZoneAllowed holds, and the next two are always opposites. Example: suggestionsEnabled =
    // true with flags rejected by isValid gives true, false, true. The banner flags start false
    // and the quantity starts at 0 until GatherSuggestedNoGoZones publishes the real count.
    override fun initialState(): PermanentMapNoGoZoneState =
        PermanentMapNoGoZoneState(
            suggestionsEnabled && isZoneAllowed,
            !isZoneAllowed,
            isZoneAllowed,
            false,
            false,
            false,
            0,
            robotName
        )

    // Drawing, undrawing, the deletion prompt, gathering suggestions and analytics run
    // synchronously on the caller. Map loading, navigation, creation and deletion run in
    // viewModelScope coroutines and report back only through events.
    override fun handleAction(action: PermanentMapNoGoZoneAction) {
        when (action) {
            is LoadMap -> addPauseJob(viewModelScope.launch {
                try {
                    when (val currentMap = getCurrentMapState.getCurrentMapState()) {
                        is Saved -> publishEvent(PermanentMapNoGoZoneEvent.LoadMap(currentMap.currentPermanentMap))
                        else -> publishEvent(FinishActivity)
                    }
                } catch (t: Throwable) {
                    // A failure is only logged: no event is sent, so the view gets neither a map
                    // nor a finish request.
                    Timber.e("PemranentMapNoGoZoneEdition # Error while loading current map # $t")
                }
            })
            is GoToSuggestedNoGoZones -> addPauseJob(viewModelScope.launch {
                // The count is taken inside the coroutine, so a failing use case is caught and
                // logged and no navigation happens.
                try {
                    // Only navigate when the current map has suggested zones
                    if(getSuggestedNoGoZoneCount.countSuggestedNoGoZones(getCurrentMapId()) != 0) {
                        publishEvent(GoToSuggestedNoGoZone(getCurrentMapId()))
                    }
                } catch (t: Throwable) {
                    Timber.e("PermanentMapNoGoZoneEdition # Error while going to suggested no go zones # $t")
                }
            })
            is RegisterDrawnZone -> {
                // The zone is stored before the result is published, so the Validate button is
                // enabled only once a zone is available to CreateZone.
                drawnZone = action.drawnZone
                publishActionResult(NoGoZoneRegistered)
            }
            is UnregisterDrawnZone -> {
                // Clearing the zone publishes NoGoZoneUnregistered, which disables the Validate
                // button again.
                drawnZone = null
                publishActionResult(NoGoZoneUnregistered)
            }
            is AskForZoneDeletion -> {
                // Nothing is deleted here. The real deletion waits for
                // DeleteZoneConfirmationClicked, which maps to DeleteZone.
                publishEvent(Deletion.ShowConfirmationDialog)
            }
            is CreateZone -> drawnZone?.let { zoneToCreate ->
                zoneToCreate.roomState = RoomState.NO_GO_ZONE
                // roomState is set on the same object that drawnZone references, so the held zone
                // itself is now marked NO_GO_ZONE before registration starts.
                viewModelScope.launch {
                    try {
                        // The loading dialog goes out before the request. The request then either
                        // finishes the activity or replaces the dialog with the error dialog.
                        publishEvent(Creation.ShowLoadingDialog)
                        // await suspends until the Rx result arrives and throws if it fails, so a
                        // failed registration ends up in the catch below.
                        registerRoom.registerRoom(zoneToCreate, getCurrentMapId()).await()
                        publishEvent(FinishActivity)
                    } catch (t: Throwable) {
                        Timber.e("PermanentMapNoGoZoneEdition # Error while creating zone # $t")
                        publishEvent(Creation.ShowErrorDialog)
                    }

                }
            }
            is DeleteZone -> drawnZone?.let { zoneToDelete ->
                viewModelScope.launch {
                    // Uses the zone that is currently drawn. If none is set, confirming deletion
                    // only sends its analytics event.
                    try {
                        publishEvent(Deletion.ShowLoadingDialog)
                        // As with creation, a failed deletion is thrown from await, logged, and
                        // shown as the deletion error dialog. The activity stays open.
                        deleteRoom.deleteRoom(zoneToDelete, getCurrentMapId()).await()
                        publishEvent(FinishActivity)
                    } catch (t: Throwable) {
                        Timber.e("PermanentMapNoGoZoneEdition # Error while deleting zone # $t")
                        publishEvent(Deletion.ShowErrorDialog)
                    }
                }
            }
            is GatherSuggestedNoGoZones -> {
                // Unlike GoToSuggestedNoGoZones, this branch calls the use cases directly on the
                // caller, outside a coroutine and without a try block.
                val currentMapId = getCurrentMapId()
                val suggestedNoGoZoneQuantity = getSuggestedNoGoZoneCount.countSuggestedNoGoZones(currentMapId)
                // Any nonzero count counts as having suggestions. Example: 3 gives fulfilled
                // banner true, empty banner false, quantity 3. A count of 0 shows only the empty
                // banner.
                val hasSuggestedZones = suggestedNoGoZoneQuantity != 0

                publishActionResult(
                    SuggestedNoGoZonesData(
                        suggestedNoGoZonesQuantity = suggestedNoGoZoneQuantity,
                        isFulfilledSuggestedNoGoZoneBannerVisible = hasSuggestedZones,
                        isEmptySuggestedNoGoZoneBannerVisible = !hasSuggestedZones
                    )
                )
            }
            is SendAnalyticsBtiEvent -> analyticsDelegate.sendButtonTouchInside(action.paramAction)
        }
    }

    // Each result maps to exactly one partial state. The two zone results differ only in the
    // enabled flag they carry.
    override fun onActionResult(actionResult: PermanentMapNoGoZoneActionResult) {
        when (actionResult) {
            is NoGoZoneRegistered -> publishPartialState(ValidateButtonState(true))
            is NoGoZoneUnregistered -> publishPartialState(ValidateButtonState(false))
            is SuggestedNoGoZonesData -> publishPartialState(
                SuggestedNoGoZoneBannerState(
                    suggestedNoGoZonesQuantity = actionResult.suggestedNoGoZonesQuantity,
                    isFulfilledSuggestedNoGoZoneBannerVisible = actionResult.isFulfilledSuggestedNoGoZoneBannerVisible,
                    isEmptySuggestedNoGoZoneBannerVisible = actionResult.isEmptySuggestedNoGoZoneBannerVisible
                )
            )
        }
    }

    // Start refreshes the suggestion count once per start. Resume reloads the map every time the
    // screen comes back to the foreground, for example after returning from the suggested zones
    // screen.
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<PermanentMapNoGoZoneAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Start -> listOf(GatherSuggestedNoGoZones)
            MviLifecycleEvent.Resume -> listOf(LoadMap)
            else -> emptyList()
        }

    // Each partial state replaces only its own fields through copy, so the flags fixed in
    // initialState and robotName carry over unchanged.
    override fun reduce(
        currentState: PermanentMapNoGoZoneState,
        partialState: PermanentMapNoGoZonePartialState
    ): PermanentMapNoGoZoneState =
        when (partialState) {
            is ValidateButtonState -> currentState.copy(
                isValidateButtonEnabled = partialState.isValidateButtonEnabled
            )
            is SuggestedNoGoZoneBannerState -> currentState.copy(
                isFulfilledSuggestedNoGoZoneBannerContentVisible = partialState.isFulfilledSuggestedNoGoZoneBannerVisible,
                isEmptySuggestedNoGoZoneBannerContentVisible = partialState.isEmptySuggestedNoGoZoneBannerVisible,
                suggestedNoGoZonesQuantity = partialState.suggestedNoGoZonesQuantity
            )
        }

    // Each click that triggers work also emits a button analytics event with a fixed tag.
    // ZoneDrawn and ZoneUnDrawn send no analytics.
    override fun actionsForUserIntent(userIntent: PermanentMapNoGoZoneUserIntent): List<PermanentMapNoGoZoneAction> =
        when (userIntent) {
            is SuggestedNoGoZoneBannerClicked -> listOf(
                GoToSuggestedNoGoZones,
                SendAnalyticsBtiEvent("suggested_no_go_header")
            )
            is ZoneDrawn -> listOf(RegisterDrawnZone(userIntent.drawnZone))
            is ZoneUnDrawn -> listOf(UnregisterDrawnZone)
            is DeleteZoneClicked -> listOf(AskForZoneDeletion)
            is DeleteZoneConfirmationClicked -> listOf(
                DeleteZone,
                SendAnalyticsBtiEvent("nogozone_map_delete")
            )
            is ValidateButtonClicked -> listOf(
                CreateZone,
                SendAnalyticsBtiEvent("nogozone_map_confirm")
            )
            // Matched by identity without is. It reloads the map but does not gather the
            // suggestion count again, so the banner keeps its old quantity until the next Start.
            SuggestedNoGoZonesProcessed -> listOf(LoadMap)
        }

    // Actions that need no data are data objects. Only drawing a zone and analytics carry a
    // payload.
    @VisibleForTesting
    sealed class PermanentMapNoGoZoneAction : MviAction {
        data object LoadMap : PermanentMapNoGoZoneAction()
        data object AskForZoneDeletion : PermanentMapNoGoZoneAction()
        data object CreateZone : PermanentMapNoGoZoneAction()
        data object DeleteZone : PermanentMapNoGoZoneAction()
        data object GoToSuggestedNoGoZones : PermanentMapNoGoZoneAction()
        data object GatherSuggestedNoGoZones : PermanentMapNoGoZoneAction()
        data object UnregisterDrawnZone : PermanentMapNoGoZoneAction()
        /**
         * Carries the zone the view reports as drawn. handleAction stores it as drawnZone.
         */
        data class RegisterDrawnZone(val drawnZone: Room) : PermanentMapNoGoZoneAction()
        /**
         * paramAction is passed as-is to AnalyticsDelegate.sendButtonTouchInside.
         */
        data class SendAnalyticsBtiEvent(val paramAction: String) : PermanentMapNoGoZoneAction()
    }

    // Results produced by handleAction and consumed by onActionResult.
    @VisibleForTesting
    sealed class PermanentMapNoGoZoneActionResult : MviActionResult {

        data object NoGoZoneUnregistered : PermanentMapNoGoZoneActionResult()
        data object NoGoZoneRegistered : PermanentMapNoGoZoneActionResult()

        /**
         * As built in handleAction, the two visibility flags are always opposites, and the
         * quantity is the raw count from the use case.
         */
        data class SuggestedNoGoZonesData(
            val isFulfilledSuggestedNoGoZoneBannerVisible: Boolean,
            val isEmptySuggestedNoGoZoneBannerVisible: Boolean,
            val suggestedNoGoZonesQuantity: Int
        ) : PermanentMapNoGoZoneActionResult()
    }

    // Partial states that reduce applies to the current screen state.
    @VisibleForTesting
    sealed class PermanentMapNoGoZonePartialState : MviPartialState {

        /**
         * Mirrors whether a drawn zone is currently held.
         */
        data class ValidateButtonState(
            val isValidateButtonEnabled: Boolean
        ) : PermanentMapNoGoZonePartialState()

        /**
         * Copied field for field from SuggestedNoGoZonesData. reduce writes all three values into
         * the state together.
         */
        data class SuggestedNoGoZoneBannerState(
            val isFulfilledSuggestedNoGoZoneBannerVisible: Boolean,
            val isEmptySuggestedNoGoZoneBannerVisible: Boolean,
            val suggestedNoGoZonesQuantity: Int
        ) : PermanentMapNoGoZonePartialState()
    }
}
