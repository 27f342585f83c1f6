/*
 * Turns button intents and the resume lifecycle event into ordered action lists, then runs each
 * action as a side effect: a use case call, an analytics call, or a one-shot event published to
 * the view. No action ever emits a result, so the reducer never runs with new data and the single
 * state object stays as it is. Every screen change, dialog and map redraw is therefore sent
 * through publishEvent, and all map operations target the id held by the injected globalMap.
 */
package com.zensavo.dralalor.mapexploration.validation

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.usecase.DeleteMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.RotateMapUseCase
import com.zensavo.dralalor.map.permanent.usecase.SaveMapUseCase
import com.zensavo.dralalor.mapexploration.validation.MapValidationContract.MapValidationEvent
import com.zensavo.dralalor.mapexploration.validation.MapValidationContract.MapValidationState
import com.zensavo.dralalor.mapexploration.validation.MapValidationContract.MapValidationUserIntent
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.DeleteMapAndGoToNextActivity
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.HideDialog
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.LoadMap
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.OpenTutorialActivity
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.RotateMap
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.SaveMapAndGoToNextActivity
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.SendButtonTouchedInside
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationAction.ShowDeclineConfirmationDialog
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationActionResult
import com.zensavo.dralalor.mapexploration.validation.MapValidationViewModel.MapValidationPartialState
import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxCompletable

internal class MapValidationViewModel(
    private val rotateMap: RotateMapUseCase,
    private val saveMap: SaveMapUseCase,
    private val deleteMap: DeleteMapUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val globalMap: PermanentGlobalMap
) : AbsMviViewModel<MapValidationUserIntent,
        MapValidationAction,
        MapValidationActionResult,
        MapValidationPartialState,
        MapValidationState,
        MapValidationEvent>(){

    override fun initialState(): MapValidationState = MapValidationState

    /**
     * In each two-item list, the analytics action comes first so the touch is logged before the
     * save, delete, rotation or tutorial navigation starts. Decline and the dialog's Cancel log
     * nothing and only show or hide the confirmation dialog.
     */
    override fun actionsForUserIntent(userIntent: MapValidationUserIntent): List<MapValidationAction> =
        when (userIntent) {
            is MapValidationUserIntent.ButtonClicked.Next -> listOf(
                SendButtonTouchedInside("exploration_confirm"),
                SaveMapAndGoToNextActivity
            )
            is MapValidationUserIntent.ButtonClicked.Tutorial -> listOf(
                SendButtonTouchedInside("edit_map_info"),
                OpenTutorialActivity
            )
            is MapValidationUserIntent.ButtonClicked.Decline -> ShowDeclineConfirmationDialog.toList()
            is MapValidationUserIntent.ButtonClicked.DeclineDialog.Confirm -> listOf(
                SendButtonTouchedInside("exploration_restart"),
                DeleteMapAndGoToNextActivity
            )
            is MapValidationUserIntent.ButtonClicked.DeclineDialog.Cancel -> HideDialog.toList()
            is MapValidationUserIntent.ButtonClicked.RotateMap -> listOf(
                SendButtonTouchedInside("map_rotate"),
                RotateMap
            )
        }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MapValidationAction> =
        when (lifecycleEvent) {
            // Each resume re-sends the map to the view. Every other lifecycle event is left to the
            // base class.
            MviLifecycleEvent.Resume -> LoadMap.toList()
            else -> super.actionsForLifecycleEvent(lifecycleEvent)
        }

    override fun actionToActionResult(action: MapValidationAction): Observable<MapValidationActionResult> =
        when (action) {
            RotateMap -> {
                // The rotation starts when this branch is evaluated, not on subscription. A null
                // robot id does not stop the call.
                rotateMap.rotateMap(globalMap.mapId, GSApplicationPrefHelper.getRobotId() ?: "")
                // The same globalMap instance is re-published so the view redraws the map after
                // rotation.
                publishEvent(MapValidationEvent.LoadMap(globalMap))
                Observable.empty<MapValidationActionResult>()
            }
            // Failures are reported through the error dialog, then the stream ends without a result
            SaveMapAndGoToNextActivity -> rxCompletable { saveMap.saveMap(globalMap.mapId) }
                .doOnSubscribe { publishEvent(MapValidationEvent.ShowDialog.Loading.Saving) }
                .doOnTerminate { publishEvent(MapValidationEvent.HideDialog) }
                .doOnError { publishEvent(MapValidationEvent.ShowDialog.Error.Saving) }
                .doOnComplete { publishEvent(MapValidationEvent.GoTo.MapEditionPostExploreActivity) }
                .toObservable<MapValidationActionResult>()
                .onErrorResumeNext(Observable.empty())
            // The delete use case is invoked directly as a function. rxCompletable defers it until
            // subscription, so the deleting dialog appears first. doOnTerminate sits upstream of
            // doOnError and doOnComplete. So on failure the loading dialog is hidden before the
            // error dialog opens, and on success it is hidden before navigation to the redirection
            // screen. The error is then swallowed so the action stream keeps running.
            DeleteMapAndGoToNextActivity -> rxCompletable { deleteMap(globalMap.mapId) }
                .doOnSubscribe { publishEvent(MapValidationEvent.ShowDialog.Loading.Deleting) }
                .doOnTerminate { publishEvent(MapValidationEvent.HideDialog) }
                .doOnError { publishEvent(MapValidationEvent.ShowDialog.Error.Deleting) }
                .doOnComplete { publishEvent(MapValidationEvent.GoTo.MapExplorationRedirectionActivity) }
                .toObservable<MapValidationActionResult>()
                .onErrorResumeNext(Observable.empty())
            // Publishes an event and returns an empty stream, so nothing reaches reduce or
            // onActionResult. The same pattern applies to every branch below.
            HideDialog -> {
                publishEvent(MapValidationEvent.HideDialog)
                Observable.empty<MapValidationActionResult>()
            }
            // The map is taken from the injected globalMap, so no loading or error state exists
            // for this action.
            LoadMap -> {
                publishEvent(MapValidationEvent.LoadMap(globalMap))
                Observable.empty<MapValidationActionResult>()
            }
            OpenTutorialActivity -> {
                publishEvent(MapValidationEvent.GoTo.TutorialActivity)
                Observable.empty<MapValidationActionResult>()
            }
            ShowDeclineConfirmationDialog -> {
                publishEvent(MapValidationEvent.ShowDialog.DeclineConfirmation)
                Observable.empty<MapValidationActionResult>()
            }
            is SendButtonTouchedInside -> {
                // paramAction holds the tag chosen in actionsForUserIntent, such as "map_rotate"
                // for the rotate button.
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
                Observable.empty<MapValidationActionResult>()
            }
        }

    /**
     * Returns the current state unchanged. Both the state and the partial state are singleton
     * objects, and no action produces a partial state.
     */
    override fun reduce(
        currentState: MapValidationState,
        partialState: MapValidationPartialState
    ): MapValidationState = currentState

    /**
     * Does nothing, because every branch of actionToActionResult completes without emitting a
     * result.
     */
    override fun onActionResult(actionResult: MapValidationActionResult) = Unit

    /**
     * Most actions are singleton objects and are matched by identity in actionToActionResult. Only
     * the analytics action carries data.
     */
    sealed class MapValidationAction : MviAction {
        object LoadMap : MapValidationAction()
        object RotateMap : MapValidationAction()
        object SaveMapAndGoToNextActivity : MapValidationAction()
        object DeleteMapAndGoToNextActivity : MapValidationAction()
        object OpenTutorialActivity : MapValidationAction()
        object ShowDeclineConfirmationDialog : MapValidationAction()
        object HideDialog : MapValidationAction()
        /**
         * Because this is a data class, two instances with the same tag are equal.
         */
        data class SendButtonTouchedInside(val paramAction: String) : MapValidationAction()
    }

    /**
     * This type exists only to satisfy the base class's type parameters and is never emitted.
     */
    object MapValidationActionResult : MviActionResult

    /**
     * This type fills the base class's partial-state slot, and reduce only returns the current
     * state.
     */
    object MapValidationPartialState : MviPartialState
}
