/*
 * Drives a bottom sheet that lists permanent maps and can mark the current one. On the Create
 * lifecycle event it starts observing the map list and, when showCurrentMap is set, the current
 * map id. Each emission becomes an action result, then a partial state, which reduce merges into
 * the screen state. Clicks on add-map or manage-maps each become two actions: a navigation event
 * and an analytics event. All side effects run in handleAction.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.selection

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalContract.MultiMapBottomSheetModalEvent
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalContract.MultiMapBottomSheetModalState
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalContract.MultiMapBottomSheetModalUserIntent
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalViewModel.MultiMapBottomSheetModalPartialState.MapItemsState
import com.zensavo.dralalor.map.permanent.mulitmap.selection.MultiMapBottomSheetModalViewModel.MultiMapBottomSheetModalPartialState.SelectedMapIdState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * showCurrentMap decides whether selectedMapId can ever be filled; when it is false, nothing
 * observes the current map and selectedMapId keeps its initial null.
 */
class MultiMapBottomSheetModalViewModel(
    private val showCurrentMap: Boolean,
    private val observePermanentMaps: ObservePermanentMapsUseCase,
    private val currentMapsDataSource: CurrentMapsDataManager,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider
) : AbsLifecycleObserverMviViewModel<
    MultiMapBottomSheetModalUserIntent,
    MultiMapBottomSheetModalViewModel.MultiMapBottomSheetModalAction,
    MultiMapBottomSheetModalViewModel.MultiMapBottomSheetModalActionResult,
    MultiMapBottomSheetModalViewModel.MultiMapBottomSheetModalPartialState,
    MultiMapBottomSheetModalState,
    MultiMapBottomSheetModalEvent>(false) {

    /**
     * Until the first emissions arrive, the sheet has no selection and an empty map list.
     */
    override fun initialState() = MultiMapBottomSheetModalState(selectedMapId = null, maps = emptyList())

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MultiMapBottomSheetModalAction> =
        when (lifecycleEvent) {
            // Only Create yields actions and every other lifecycle event gives an empty list, so
            // the observations are started from this one event.
            MviLifecycleEvent.Create -> mutableListOf<MultiMapBottomSheetModalAction>(
                MultiMapBottomSheetModalAction.ObservePermanentMaps
            ).apply {
                // For example, with showCurrentMap false the list holds only ObservePermanentMaps.
                if (showCurrentMap) {
                    add(MultiMapBottomSheetModalAction.ObserveCurrentMapId)
                }
            }
            else -> emptyList()
        }

    /**
     * Each result maps to exactly one partial state. The when is exhaustive over the sealed result
     * class, so a new result type must be handled here.
     */
    override fun onActionResult(actionResult: MultiMapBottomSheetModalActionResult) {
        when (actionResult) {
            is MultiMapBottomSheetModalActionResult.MapsFetched ->
                publishPartialState(MapItemsState(actionResult.maps))

            is MultiMapBottomSheetModalActionResult.CurrentMapIdChanged ->
                publishPartialState(SelectedMapIdState(actionResult.currentMapId))
        }
    }

    /**
     * Each partial state replaces one field and copies the other, so the map list and the
     * selection can arrive in either order and still combine. A later emission overwrites the
     * earlier value as a whole.
     */
    override fun reduce(currentState: MultiMapBottomSheetModalState, partialState: MultiMapBottomSheetModalPartialState) =
            currentState
                .let { currentModalState ->
                when (partialState) {
                    is MapItemsState ->
                        currentModalState.copy(maps = partialState.maps)
                    is SelectedMapIdState ->
                        currentModalState.copy(selectedMapId = partialState.currentMapId)
                }
            }

    /**
     * Each click yields two actions in this order: the navigation action first, then the analytics
     * action with its matching MapSelector event.
     */
    override fun actionsForUserIntent(userIntent: MultiMapBottomSheetModalUserIntent) =
        when (userIntent) {
            is MultiMapBottomSheetModalUserIntent.AddMapClicked ->
                listOf(
                    MultiMapBottomSheetModalAction.GoToAddMap,
                    MultiMapBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.MapSelector.AddMap)
                )
            is MultiMapBottomSheetModalUserIntent.ManageMapsClicked ->
                listOf(
                    MultiMapBottomSheetModalAction.GoToManageMaps,
                    MultiMapBottomSheetModalAction.SendAnalyticsEvent(DralalorBtiEvent.MapSelector.ManageMap)
                )
        }

    // region Actions related

    @VisibleForTesting
    sealed class MultiMapBottomSheetModalAction : MviAction {
        /**
         * The two Observe actions start long-running collections. The other actions are one-shot:
         * a navigation event or an analytics send.
         */
        data object ObservePermanentMaps : MultiMapBottomSheetModalAction()
        data object ObserveCurrentMapId : MultiMapBottomSheetModalAction()
        data object GoToManageMaps : MultiMapBottomSheetModalAction()
        data object GoToAddMap : MultiMapBottomSheetModalAction()
        /**
         * The event type is limited to the MapSelector group of analytics events.
         */
        data class SendAnalyticsEvent(val event: DralalorBtiEvent.MapSelector) : MultiMapBottomSheetModalAction()
    }
    // endregion

    // region result related

    @VisibleForTesting
    sealed class MultiMapBottomSheetModalActionResult : MviActionResult {
        /**
         * Every emission carries the full list, not a change set, and MapItemsState replaces the
         * list in the state.
         */
        data class MapsFetched(val maps: List<PolygonGlobalMap>) : MultiMapBottomSheetModalActionResult()
        /**
         * The id is a non-null Long. Once an id has arrived, selectedMapId is only ever replaced
         * by another id here and never goes back to null.
         */
        data class CurrentMapIdChanged(val currentMapId: Long) : MultiMapBottomSheetModalActionResult()
    }
    // endregion

    // region State related

    @VisibleForTesting
    sealed class MultiMapBottomSheetModalPartialState : MviPartialState {
        /**
         * These partial states mirror the two action results one to one, and reduce is the only
         * place they are applied.
         */
        data class MapItemsState(val maps: List<PolygonGlobalMap>) : MultiMapBottomSheetModalPartialState()
        data class SelectedMapIdState(val currentMapId: Long) : MultiMapBottomSheetModalPartialState()
    }
    // endregion

    // region Side-effect actions mapping

    override fun handleAction(action: MultiMapBottomSheetModalAction) {
        // Navigation actions become one-shot events for the view. Observation actions launch
        // coroutines in viewModelScope on the IO dispatcher. Analytics is sent directly on the
        // thread that calls handleAction.
        when (action) {
            is MultiMapBottomSheetModalAction.GoToManageMaps ->
                publishEvent(MultiMapBottomSheetModalEvent.GoToManageMaps)
            is MultiMapBottomSheetModalAction.GoToAddMap ->
                publishEvent(MultiMapBottomSheetModalEvent.GoToAddMap)
            is MultiMapBottomSheetModalAction.ObservePermanentMaps ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Failures of the stream are silently ignored
                    runCatching {
                        // The use case is invoked as a function, and each list it emits is
                        // published as MapsFetched. Collection lasts until the stream ends, fails,
                        // or viewModelScope is cancelled.
                        observePermanentMaps()
                            .collect { maps ->
                                publishActionResult(MultiMapBottomSheetModalActionResult.MapsFetched(maps))
                            }
                    }
                }
            is MultiMapBottomSheetModalAction.ObserveCurrentMapId ->
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Failures of the stream are silently ignored
                    runCatching {
                        // mapStateChanges is an Rx stream bridged with asFlow, so collection
                        // keeps going until the stream completes or errors, or until
                        // viewModelScope is cancelled. Each emitted id only replaces currentMapId
                        // in the state.
                        currentMapsDataSource.mapStateChanges.asFlow()
                            .collect { mapId ->
                                publishActionResult(MultiMapBottomSheetModalActionResult.CurrentMapIdChanged(mapId))
                            }
                    }
                }
            is MultiMapBottomSheetModalAction.SendAnalyticsEvent ->
                analyticsDelegate.sendEvent(action.event)
        }
    }
    // endregion
}
