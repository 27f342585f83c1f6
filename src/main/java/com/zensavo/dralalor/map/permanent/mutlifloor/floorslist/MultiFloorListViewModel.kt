/*
 * Turns user intents and screen lifecycle events into MVI actions, then runs each action either as
 * a navigation or analytics side effect or as a floor fetch. Only FetchFloors yields an action
 * result; onActionResult turns it into a partial state, and reduce folds that into
 * MultiFloorListState. Navigation, dialog and popup requests go out through publishEvent rather
 * than through state. Adding a floor first loads temporary maps, then either offers the first one
 * for recovery or falls back to exploration.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.floorslist

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListState
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListContract.MultiFloorListUserIntent.*
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListViewModel.MultiFloorListAction.*
import com.zensavo.dralalor.map.permanent.mutlifloor.floorslist.MultiFloorListViewModel.MultiFloorListActionResult.*
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.adapter.model.MultiFloorListAdapterData
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.usecase.GetAllTemporaryMapsUseCase
import com.zensavo.modcore.extension.rx.exhaustive
import io.reactivex.Observable
import io.reactivex.Single

/**
 * robotName may be null and is passed on as an empty string when the temporary-map popup is built.
 */
internal class MultiFloorListViewModel(private val getAllPermanentMaps: GetAllPermanentMapsUseCase,
                              private val getAllTemporaryMaps: GetAllTemporaryMapsUseCase,
                              private val robotName: String?,
                              private val analyticsDelegate: AnalyticsDelegate)
    : AbsMviViewModel<MultiFloorListUserIntent, MultiFloorListViewModel.MultiFloorListAction, MultiFloorListViewModel.MultiFloorListActionResult, MultiFloorListViewModel.MultiFloorListPartialState,
        MultiFloorListState, MultiFloorListEvent>() {

    /**
     * Each action except FetchFloors only publishes an event or sends analytics and returns an
     * empty Observable.
     */
    sealed class MultiFloorListAction : MviAction {
        object FetchFloors : MultiFloorListAction()
        data class GoToFloorDetail(val mapId: Long) : MultiFloorListAction()
        object GoToExplore : MultiFloorListAction()
        object CheckTemporaryMapOrGoToExplore : MultiFloorListAction()
        data class GoToTemporaryMapResolution(val temporaryMap: PermanentGlobalMap) : MultiFloorListAction()
        data class SendAnalyticsBtiEvent(val paramAction: String) : MultiFloorListAction()
    }

    sealed class MultiFloorListActionResult : MviActionResult {
        data class FloorsFetched(val floors: List<MultiFloorListAdapterData>) : MultiFloorListActionResult()
    }

    /**
     * Carries only the new floor list; reduce derives the empty-view flag from it.
     */
    class MultiFloorListPartialState(val floors: List<MultiFloorListAdapterData>) : MviPartialState

    /**
     * Starts with no floors and the empty view shown, which matches what reduce gives for an empty
     * list.
     */
    override fun initialState(): MultiFloorListState =
            MultiFloorListState(floors = listOf(),
                    isEmptyViewVisible = true)

    override fun actionsForUserIntent(userIntent: MultiFloorListUserIntent): List<MultiFloorListAction> =
        when (userIntent) {
            is FloorClicked -> listOf(GoToFloorDetail(userIntent.mapId))
            // The check action comes before the analytics action in the returned list.
            AddFloorButtonClicked -> listOf(CheckTemporaryMapOrGoToExplore, SendAnalyticsBtiEvent("multi_floor_add_from_main"))
            is TemporaryMapSuggestionPopupConfirmationClicked.Confirmed -> listOf(SendAnalyticsBtiEvent("recover_map_popup"), GoToTemporaryMapResolution(userIntent.temporaryMap))
            is TemporaryMapSuggestionPopupConfirmationClicked.Declined -> listOf(SendAnalyticsBtiEvent("exploration_popup"), GoToExplore)
        }

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MultiFloorListAction> =
            when (lifecycleEvent) {
                // Floors are refetched on every Resume, so the list reflects changes made on other
                // screens when the user comes back.
                MviLifecycleEvent.Resume -> listOf(FetchFloors)
                else -> super.actionsForLifecycleEvent(lifecycleEvent)
            }

    override fun actionToActionResult(action: MultiFloorListAction): Observable<MultiFloorListActionResult> =
        when (action) {
            // Each map entry becomes one row keyed by its key; an entry whose value is null gets
            // an empty floor name, so an entry 7 to null gives a row with id 7 and name "".
            FetchFloors -> Observable.just(FloorsFetched(getAllPermanentMaps().map { MultiFloorListAdapterData(it.key, it.value?.floorName.orEmpty()) }))
            GoToExplore -> {
                publishEvent(MultiFloorListEvent.GoToExplore)
                Observable.empty()
            }
            is GoToFloorDetail -> {
                publishEvent(MultiFloorListEvent.GoToFloorDetail(action.mapId))
                Observable.empty()
            }
            is CheckTemporaryMapOrGoToExplore -> {
                // The loading dialog opens on subscribe and doOnEvent closes it on success or
                // error; because it comes earlier in the chain, the hide event is published before
                // the navigation event. On success with two temporary maps, only the first is
                // offered; an empty list or an error goes to exploration.
                getAllTemporaryMaps()
                        .doOnSubscribe {
                            publishEvent(MultiFloorListEvent.ShowDialog.TemporaryMapFetchInProgress)
                        }
                        .doOnEvent { _, _ -> publishEvent(MultiFloorListEvent.HideLoadingDialog) }
                        .doOnError {
                            publishEvent(MultiFloorListEvent.GoToExplore)
                        }
                        .doOnSuccess { temporaryMaps ->
                            val event = if (temporaryMaps.isEmpty()) MultiFloorListEvent.GoToExplore
                                        else MultiFloorListEvent.AskForTemporaryMapResolution(temporaryMap = temporaryMaps.first(), robotName = robotName.orEmpty())
                            publishEvent(event)
                        }
                        .onErrorResumeNext(Single.just(emptyList()))
                        .flatMapObservable { Observable.empty<MultiFloorListActionResult>() }
            }
            is GoToTemporaryMapResolution -> {
                publishEvent(MultiFloorListEvent.GoToTemporaryMapResolution(action.temporaryMap))
                Observable.empty()
            }
            is SendAnalyticsBtiEvent -> {
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
                Observable.empty()
            }
        }

    /**
     * exhaustive makes the when a statement that must cover every result subtype, so a new result
     * type fails to compile until it is handled here.
     */
    override fun onActionResult(actionResult: MultiFloorListActionResult) {
        when (actionResult) {
            is FloorsFetched -> publishPartialState(MultiFloorListPartialState(actionResult.floors))
        }.exhaustive
    }

    /**
     * The empty view shows exactly when the fetched list is empty: zero floors gives true, three
     * floors gives false.
     */
    override fun reduce(currentState: MultiFloorListState, partialState: MultiFloorListPartialState) =
            currentState.copy(floors = partialState.floors,
                             isEmptyViewVisible = partialState.floors.isEmpty())
}
