/*
 * Drives a floor-selection bottom sheet through an MVI pipeline. Lifecycle events and user intents
 * become actions, and each action yields one action result. A result either publishes a partial
 * state, which reduce folds into the screen state, or publishes a one-shot event to the view. On
 * creation the floors are loaded and shown as a list that ends with a manage-floors entry. Picking
 * a floor updates the selected map and dismisses the sheet, while the manage entry navigates away
 * and records a button-touch analytics event.
 */
package com.zensavo.dralalor.map.permanent.mutlifloor.selection

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogFloorItem
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogState
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogUserIntent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogUserIntent.FloorClick
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogContract.MultiFloorBottomSheetDialogUserIntent.ManageFloorsClick
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogAction
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogAction.FetchFloors
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogAction.GoToManageFloors
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogAction.SendAnalyticsBtiEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogAction.SendAnalyticsCustomEvent
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogAction.UpdateSelectedMap
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogActionResult
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogActionResult.AnalyticsCollected
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogActionResult.FloorsFetched
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogActionResult.UpdateSelectedMapSuccess
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.MultiFloorBottomSheetDialogViewModel.MultiFloorBottomSheetDialogPartialState
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mutlifloor.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.modcore.extension.rx.exhaustive
import io.reactivex.Observable

/**
 * The type arguments are, in order, the intent, action, action result, partial state, state and
 * event types declared in this file and its contract.
 */
internal class MultiFloorBottomSheetDialogViewModel(
    private val getAllPermanentMaps: GetAllPermanentMapsUseCase,
    private val updateSelectedPermanentMap: UpdateSelectedPermanentMapUseCase,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsMviViewModel<MultiFloorBottomSheetDialogUserIntent, MultiFloorBottomSheetDialogAction, MultiFloorBottomSheetDialogActionResult, MultiFloorBottomSheetDialogPartialState, MultiFloorBottomSheetDialogState, MultiFloorBottomSheetDialogEvent>() {

    /**
     * Starts with no rows at all, not even the manage entry, which reduce adds only once floors
     * arrive.
     */
    override fun initialState(): MultiFloorBottomSheetDialogState =
        MultiFloorBottomSheetDialogState(emptyList())

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MultiFloorBottomSheetDialogAction> =
        when (lifecycleEvent) {
            // Only Create produces work, so floors are fetched once per view model and no other
            // lifecycle event triggers a reload.
            MviLifecycleEvent.Create -> listOf(FetchFloors)
            else -> emptyList()
        }

    override fun actionsForUserIntent(userIntent: MultiFloorBottomSheetDialogUserIntent): List<MultiFloorBottomSheetDialogAction> =
        when (userIntent) {
            is FloorClick -> listOf(UpdateSelectedMap(userIntent.mapId))
            // Yields two actions in list order: navigation first, then the analytics button touch
            // with its fixed action name.
            ManageFloorsClick -> {
                listOf(
                    GoToManageFloors,
                    SendAnalyticsBtiEvent("multi_floor_management_from_home")
                )
            }
        }

    /**
     * Every branch computes its single result synchronously and then wraps it with
     * Observable.just. Side effects such as the update and analytics calls therefore run when this
     * method is called, not on subscription.
     */
    override fun actionToActionResult(action: MultiFloorBottomSheetDialogAction): Observable<MultiFloorBottomSheetDialogActionResult> =
        when (action) {
            // Each entry's key becomes the map id. The entries are turned into items in the map's
            // iteration order, and a null value gives an empty floor name, for example an entry 3
            // to null gives MultiFloorItem(3, "").
            FetchFloors -> getAllPermanentMaps()
                .map { it -> MultiFloorItem(it.key, it.value?.floorName.orEmpty()) }
                .let { FloorsFetched(it) }
            // The action and the result share the name GoToManageFloors, so the result is
            // qualified here because the bare name is imported for the action.
            GoToManageFloors -> MultiFloorBottomSheetDialogActionResult.GoToManageFloors
            is UpdateSelectedMap -> {
                // The call's return value is not used. The success result follows at once and
                // leads to Dismiss in onActionResult.
                updateSelectedPermanentMap(action.mapId)
                UpdateSelectedMapSuccess
            }
            is SendAnalyticsBtiEvent -> {
                // The action name comes from actionsForUserIntent, and AnalyticsCollected has no
                // effect further down.
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
                AnalyticsCollected
            }
            is SendAnalyticsCustomEvent -> {
                analyticsDelegate.sendEvent(action.customEvent)
                AnalyticsCollected
            }
        }.let { Observable.just(it) }

    /**
     * Only FloorsFetched changes state, via publishPartialState and then reduce. Navigation
     * results become one-shot events, and analytics results stop here.
     */
    override fun onActionResult(actionResult: MultiFloorBottomSheetDialogActionResult) {
        when (actionResult) {
            is FloorsFetched -> publishPartialState(
                MultiFloorBottomSheetDialogPartialState.FloorsFetched(
                    actionResult.floors
                )
            )
            // Choosing a floor closes the sheet without touching the floor list.
            UpdateSelectedMapSuccess -> publishEvent(MultiFloorBottomSheetDialogEvent.Dismiss)
            MultiFloorBottomSheetDialogActionResult.GoToManageFloors -> publishEvent(MultiFloorBottomSheetDialogEvent.GoToMultiFloorListAndDismiss)
            // Empty branch so that the when still covers every result type.
            AnalyticsCollected -> {
            }
        }.exhaustive
    }

    /**
     * Replaces the whole floor list rather than appending, so a second fetch would not duplicate
     * rows. The manage entry always comes last: two floors give three items, and zero floors give
     * only ManageFloors.
     */
    override fun reduce(
        currentState: MultiFloorBottomSheetDialogState,
        partialState: MultiFloorBottomSheetDialogPartialState
    ): MultiFloorBottomSheetDialogState = when (partialState) {
        is MultiFloorBottomSheetDialogPartialState.FloorsFetched ->
            currentState.copy(
                floors = partialState.floors.map {
                    // Rewraps each flat MultiFloorItem as a view item, keeping its id and name.
                    MultiFloorBottomSheetDialogFloorItem.Floor(
                        it.mapId,
                        it.floorName
                    )
                } + MultiFloorBottomSheetDialogFloorItem.ManageFloors
            )
    }

    /**
     * FetchFloors and GoToManageFloors carry no data and are singletons, so the when branches
     * match them by equality without is.
     */
    sealed class MultiFloorBottomSheetDialogAction : MviAction {
        object FetchFloors : MultiFloorBottomSheetDialogAction()
        /**
         * mapId is the key of a fetched entry, handed back through FloorClick.
         */
        data class UpdateSelectedMap(val mapId: Long) : MultiFloorBottomSheetDialogAction()
        object GoToManageFloors : MultiFloorBottomSheetDialogAction()
        data class SendAnalyticsBtiEvent(val paramAction: String) :
            MultiFloorBottomSheetDialogAction()

        data class SendAnalyticsCustomEvent(val customEvent: DralalorCustomEvent) :
            MultiFloorBottomSheetDialogAction()
    }

    /**
     * A flat pair of map id and display name, carried through the result and the partial state
     * until reduce turns it into a view item.
     */
    data class MultiFloorItem(val mapId: Long, val floorName: String)

    /**
     * Results of actionToActionResult, each consumed once by onActionResult.
     */
    sealed class MultiFloorBottomSheetDialogActionResult : MviActionResult {
        data class FloorsFetched(
            val floors: List<MultiFloorItem>
        ) : MultiFloorBottomSheetDialogActionResult()

        object UpdateSelectedMapSuccess : MultiFloorBottomSheetDialogActionResult()
        object GoToManageFloors : MultiFloorBottomSheetDialogActionResult()

        /**
         * Shared by both analytics actions, since neither one changes state or emits an event.
         */
        object AnalyticsCollected : MultiFloorBottomSheetDialogActionResult()
    }

    /**
     * The only way to change state; its FloorsFetched holds the same list as the result of that
     * name, and reduce is qualified to tell the two apart.
     */
    sealed class MultiFloorBottomSheetDialogPartialState : MviPartialState {
        data class FloorsFetched(val floors: List<MultiFloorItem>) :
            MultiFloorBottomSheetDialogPartialState()
    }
}
