/*
 * Steps the user through the suggested no-go zones of one permanent map, one zone at a time. On
 * creation it registers the lowest-id suggested zone. Each user intent becomes actions that select
 * a room, replace it with an edited copy, confirm or decline it through a use case, or send an
 * analytics touch. Confirm and decline show and hide dialogs, then either point the state at the
 * next suggested zone or publish Finish. The selectedRoom field links the register actions to
 * confirm and decline, which emit nothing until a room has been registered.
 */
package com.zensavo.dralalor.map.permanent.zone.suggestednogo

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneEvent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneState
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent.RefuseSuggestedNoGoZone
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent.SelectSuggestedZone
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent.SuggestedNoGoZoneUpdated
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneContract.SuggestedNoGoZoneUserIntent.ValidateSuggestedNoGoZone
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneAction
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneAction.ConfirmSuggestedNoGoZone
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneAction.DeclineSuggestedNoGoZone
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneAction.RegisterSelectedZoneId
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneAction.RegisterSuggestedNoGoZoneUpdated
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneAction.SendAnalyticsBtiEvent
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneActionResult
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneActionResult.NextSuggestedNoGoZoneIdComputed.NextSuggestedNoGoZoneToResolve
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneActionResult.NextSuggestedNoGoZoneIdComputed.NoMoreSuggestedNoGoZoneToResolve
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZoneActionResult.SuggestedNoGoZoneRegistered
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.SuggestedNoGoZoneViewModel.SuggestedNoGoZonePartialState
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.ConfirmSuggestedNoGoZoneUseCase
import com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase.DeclineSuggestedNoGoZoneUseCase
import io.reactivex.Observable

/**
 * The mapId is the key used to read this screen's map out of the map returned by
 * getAllPermanentMaps, both for lookups and for every use case call.
 */
class SuggestedNoGoZoneViewModel(
    private val confirmSuggestedNoGoZone: ConfirmSuggestedNoGoZoneUseCase,
    private val declineSuggestedNoGoZone: DeclineSuggestedNoGoZoneUseCase,
    private val getAllPermanentMaps: GetAllPermanentMapsUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val mapId: Long
) : AbsMviViewModel<SuggestedNoGoZoneUserIntent, SuggestedNoGoZoneAction, SuggestedNoGoZoneActionResult, SuggestedNoGoZonePartialState, SuggestedNoGoZoneState, SuggestedNoGoZoneEvent>(false) {

    /**
     * Set by RegisterSelectedZoneId through a lookup, or by RegisterSuggestedNoGoZoneUpdated from
     * the view, and read by confirm and decline; it stays null when the lookup finds no room.
     */
    private var selectedRoom: Room? = null

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent) =
        when (lifecycleEvent) {
            // When no suggested zone exists, -1 is registered; unless a room has id -1, the lookup
            // fails, no result is emitted and the state keeps its initial -1.
            MviLifecycleEvent.Create ->
                listOf(RegisterSelectedZoneId(findNextSuggestedZoneId()))
            else -> emptyList()
        }

    override fun reduce(currentState: SuggestedNoGoZoneState, partialState: SuggestedNoGoZonePartialState) =
        with(currentState) {
            // A partial state carries only the selected zone id, so every other state field is
            // kept as is.
            copy(selectedZoneId = partialState.selectedZoneId)
        }

    override fun actionToActionResult(action: SuggestedNoGoZoneAction): Observable<SuggestedNoGoZoneActionResult> =
        when (action) {
            is RegisterSelectedZoneId -> {
                // This matches any room of the map with that id, not only suggested ones; a
                // missing map or a missing room both leave selectedRoom null.
                selectedRoom = (getAllPermanentMaps()[mapId] as PolygonGlobalMap?)?.rooms?.firstOrNull { it.roomId == action.selectedZoneId }
                // A result is emitted only when a room was found, so an unknown id changes
                // selectedRoom to null but leaves the displayed state untouched.
                selectedRoom?.let { room ->
                    Observable.just<SuggestedNoGoZoneActionResult>(SuggestedNoGoZoneRegistered(room.roomId))
                } ?: Observable.empty<SuggestedNoGoZoneActionResult>()
            }
            is RegisterSuggestedNoGoZoneUpdated -> {
                // The room from the view replaces the selection whatever its id, and no state
                // change is emitted; a later confirm sends this edited room.
                selectedRoom = action.updatedZone
                Observable.empty<SuggestedNoGoZoneActionResult>()
            }
            // andThen subscribes to the callable only after the use case completes, so SetResultOk
            // and the next-zone lookup happen only on success. On error the dialogs are swapped
            // and the error is swallowed, so the observable completes empty.
            ConfirmSuggestedNoGoZone -> {
                selectedRoom?.let { room ->
                    confirmSuggestedNoGoZone(room, mapId)
                        .andThen(Observable.fromCallable { publishEvent(SuggestedNoGoZoneEvent.SetResultOk) })
                        .map {
                            // The map is read again at this point, so if it then lists suggested
                            // rooms 9 and 4, the result points to 4.
                            val id = findNextSuggestedZoneId()
                            nextSuggestedNoGoZone(id)
                        }
                        .doOnSubscribe { publishEvent(SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneInProgress) }
                        .doOnError {
                            // The loading dialog is hidden before the error dialog is shown, so
                            // the two are never on screen together.
                            publishEvent(SuggestedNoGoZoneEvent.HideLoadingDialog)
                            publishEvent(SuggestedNoGoZoneEvent.ShowDialog.ConfirmNoGoZoneError)
                        }
                        .doOnComplete { publishEvent(SuggestedNoGoZoneEvent.HideLoadingDialog) }
                        .onErrorResumeNext(Observable.empty())
                } ?: Observable.empty<SuggestedNoGoZoneActionResult>()
            }
            // Mirrors the confirm chain, but the use case gets only the room id, and the decline
            // dialogs are shown instead.
            DeclineSuggestedNoGoZone -> {
                selectedRoom?.let { room ->
                    declineSuggestedNoGoZone(room.roomId, mapId)
                        .andThen(Observable.fromCallable { publishEvent(SuggestedNoGoZoneEvent.SetResultOk) })
                        .map {
                            // As with confirm, the next zone is computed from the map as read
                            // after the decline succeeded.
                            val id = findNextSuggestedZoneId()
                            nextSuggestedNoGoZone(id)
                        }
                        .doOnSubscribe { publishEvent(SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneInProgress) }
                        .doOnError {
                            publishEvent(SuggestedNoGoZoneEvent.HideLoadingDialog)
                            publishEvent(SuggestedNoGoZoneEvent.ShowDialog.DeclineNoGoZoneError)
                        }
                        .doOnComplete { publishEvent(SuggestedNoGoZoneEvent.HideLoadingDialog) }
                        .onErrorResumeNext(Observable.empty())
                } ?: Observable.empty<SuggestedNoGoZoneActionResult>()
            }
            is SendAnalyticsBtiEvent -> {
                // The touch is sent when the action is processed, and no result is emitted, so the
                // state does not change.
                analyticsDelegate.sendButtonTouchInside(action.eventParamValue)
                Observable.empty<SuggestedNoGoZoneActionResult>()
            }
        }

    /**
     * Both id-carrying results become the same partial state; only the source of the id differs.
     */
    override fun onActionResult(actionResult: SuggestedNoGoZoneActionResult) {
        when (actionResult) {
            is SuggestedNoGoZoneRegistered -> publishPartialState(
                SuggestedNoGoZonePartialState(selectedZoneId = actionResult.selectedZoneId)
            )
            is NextSuggestedNoGoZoneToResolve -> publishPartialState(
                SuggestedNoGoZonePartialState(
                    selectedZoneId = actionResult.suggestedNoGoZoneId
                )
            )
            // Finish has already been published by nextSuggestedNoGoZone, so no state change is
            // needed.
            NoMoreSuggestedNoGoZoneToResolve -> // nothing to do here
                Unit
        }
    }

    override fun actionsForUserIntent(userIntent: SuggestedNoGoZoneUserIntent) =
        when (userIntent) {
            is SelectSuggestedZone -> listOf(RegisterSelectedZoneId(userIntent.room.roomId))
            is SuggestedNoGoZoneUpdated -> listOf(RegisterSuggestedNoGoZoneUpdated(userIntent.updatedZone))
            // The analytics touch is a separate action, so it is sent whether or not the confirm
            // succeeds; the same holds for refuse.
            ValidateSuggestedNoGoZone -> listOf(
                ConfirmSuggestedNoGoZone,
                SendAnalyticsBtiEvent("suggested_no_go_validate")
            )
            RefuseSuggestedNoGoZone -> listOf(
                DeclineSuggestedNoGoZone,
                SendAnalyticsBtiEvent("suggested_no_go_refuse")
            )
        }

    /**
     * -1 matches the value findNextSuggestedZoneId returns when no suggestion is left, so it means
     * no zone is selected.
     */
    override fun initialState() = SuggestedNoGoZoneState(-1)

    // Lowest room id among the suggested no-go zones of the map, or -1 if there is none
    fun findNextSuggestedZoneId() =
        (getAllPermanentMaps()[mapId] as PolygonGlobalMap?)?.rooms?.filter { it.roomState == RoomState.SUGGESTED_NO_GO_ZONE }?.minByOrNull { it.roomId }?.roomId
            ?: -1

    /**
     * The map is shown again for the next suggestion, or the screen closes when none is left.
     */
    private fun nextSuggestedNoGoZone(id: Int): SuggestedNoGoZoneActionResult =
        if (id >= 0) {
            // LoadMap is published inside map, so it is sent before the returned result reaches
            // onActionResult; id 0 counts as a valid zone.
            publishEvent(SuggestedNoGoZoneEvent.LoadMap(mapId))
            NextSuggestedNoGoZoneToResolve(id)
        } else {
            // Only a negative id reaches this branch, which happens when the map has no suggested
            // room left or cannot be read.
            publishEvent(SuggestedNoGoZoneEvent.Finish)
            NoMoreSuggestedNoGoZoneToResolve
        }

    /**
     * Confirm and decline carry no data because they act on selectedRoom, which must be registered
     * first.
     */
    sealed class SuggestedNoGoZoneAction : MviAction {
        data class RegisterSelectedZoneId(val selectedZoneId: Int) : SuggestedNoGoZoneAction()
        data class RegisterSuggestedNoGoZoneUpdated(val updatedZone: Room) : SuggestedNoGoZoneAction()
        data object ConfirmSuggestedNoGoZone : SuggestedNoGoZoneAction()
        data object DeclineSuggestedNoGoZone : SuggestedNoGoZoneAction()
        data class SendAnalyticsBtiEvent(val eventParamValue: String) : SuggestedNoGoZoneAction()
    }

    /**
     * NextSuggestedNoGoZoneIdComputed groups the two outcomes of nextSuggestedNoGoZone, and
     * onActionResult handles each of them.
     */
    sealed class SuggestedNoGoZoneActionResult : MviActionResult {
        data class SuggestedNoGoZoneRegistered(val selectedZoneId: Int) : SuggestedNoGoZoneActionResult()
        sealed class NextSuggestedNoGoZoneIdComputed : SuggestedNoGoZoneActionResult() {
            data class NextSuggestedNoGoZoneToResolve(val suggestedNoGoZoneId: Int) : NextSuggestedNoGoZoneIdComputed()
            data object NoMoreSuggestedNoGoZoneToResolve : NextSuggestedNoGoZoneIdComputed()
        }
    }

    /**
     * Its only field is the id that reduce copies into the state.
     */
    data class SuggestedNoGoZonePartialState(
        val selectedZoneId: Int
    ) : MviPartialState
}
