/*
 * A view model for a list of saved maps, built on a model-view-intent pipeline. User intents and
 * lifecycle events become actions. Actions either emit one-off events for navigation and dialogs,
 * or produce results. Results become partial states, which reduce merges into one screen state. On
 * each Resume it reloads the maps and starts collecting robot availability, which switches the
 * add-map button. Map taps and add-map taps both check first for an unsaved, constructed map, so
 * the user can be warned before it is lost.
 */
package com.zensavo.dralalor.map.permanent.mulitmap.mapslist

import androidx.lifecycle.viewModelScope
import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.alert.AlertViewConfiguration
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.AlertViewState
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.MultiMapListEvent
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.MultiMapListState
import com.zensavo.dralalor.map.permanent.mulitmap.mapslist.MultiMapListContract.MultiMapListUserIntent
import com.zensavo.dralalor.map.permanent.mulitmap.selection.adapter.model.MultiMapListAdapterData
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.GetAllPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.UpdateSelectedPermanentMapUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.usecase.GetCurrentMapStateUseCase
import com.zensavo.dralalor.mapexploration.strings.usecase.GetExplorationFlowStringsUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.RobotStateManager.LocalRobotStatusAvailability
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modcore.ui.TextResource
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * temporaryMapName is only read as the robot name shown in the temporary-map popup, where null
 * becomes an empty string.
 */
@Suppress("TooManyFunctions")
class MultiMapListViewModel(
    private val getAllPermanentMaps: GetAllPermanentMapsUseCase,
    private val getCurrentMapState: GetCurrentMapStateUseCase,
    private val getExplorationFlowStrings: GetExplorationFlowStringsUseCase,
    private val updateSelectedPermanentMap: UpdateSelectedPermanentMapUseCase,
    private val temporaryMapName: String?,
    private val robotStateDataSource: RobotStateManager,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsMviViewModel<MultiMapListUserIntent, MultiMapListViewModel.MultiMapListAction, MultiMapListViewModel.MultiMapListActionResult, MultiMapListViewModel.MultiMapListPartialState, MultiMapListState, MultiMapListEvent>() {
    /**
     * The start state matches what reduce would produce for an empty map list: the empty view and
     * the add button are shown and the alert is hidden.
     */
    override fun initialState(): MultiMapListState {
        return MultiMapListState(
            maps = emptyList(),
            isEmptyViewVisible = true,
            alertViewState = AlertViewState.Hidden,
            isAddMapButtonVisible = true,
        )
    }

    override fun handleAction(action: MultiMapListAction) {
        when (action) {
            is MultiMapListAction.FetchMaps -> {
                // The maps are loaded synchronously. Each entry's key becomes the adapter id and
                // its value's mapName the label. The list is cast to ArrayList because MapsFetched
                // declares that type.
                publishActionResult(
                    MultiMapListActionResult.MapsFetched(
                        getAllPermanentMaps().map {
                            MultiMapListAdapterData(it.key, it.value.mapName)
                        } as ArrayList<MultiMapListAdapterData>,
                    ),
                )
            }

            is MultiMapListAction.GoToExplore -> {
                publishEvent(MultiMapListEvent.GoToExplore)
            }

            is MultiMapListAction.CheckTemporaryMapOrGoToMapDetail -> {
                // If a temporary map exists, the alert carries mapId so its Confirm intent can
                // route to GoToMapDetail. Otherwise the map is selected at once.
                // isThereATemporaryMapAvailable never throws, so the catch here handles failures
                // from selecting the map, which end in the default error dialog.
                viewModelScope.launch {
                    try {
                        if (isThereATemporaryMapAvailable()) {
                            publishEvent(MultiMapListEvent.ShowDialog.TemporaryMapLosingRiskAlert(action.mapId))
                        } else {
                            useMapAndGoToMapDetail(action.mapId)
                        }
                    } catch (exception: Throwable) {
                        Timber.e("MultiMapList # Error while check temporary map or use map # $exception")
                        publishEvent(MultiMapListEvent.ShowDialog.DefaultError)
                    }
                }
            }

            is MultiMapListAction.DisplayEditionUnavailableAlert -> {
                // The alert is built from a description string only, saying map editing is
                // unavailable while the robot cleans.
                val alertConfig = AlertViewConfiguration.fromDescription(
                    TextResource.fromResourceId(R.string.map_edition_list_alert_robot_cleaning),
                )
                publishActionResult(MultiMapListActionResult.EditionUnavailableAlertCreated(alertConfig))
            }

            is MultiMapListAction.DismissEditionUnavailableAlert -> {
                publishActionResult(MultiMapListActionResult.EditionUnavailableAlertDismissed)
            }

            is MultiMapListAction.CheckTemporaryMapOrGoToExplore -> {
                // The add-map flow goes straight to exploration when no temporary map exists.
                // Otherwise it asks the user to resolve that map, using the exploration strings,
                // which are fetched once for each field. Any exception falls back to GoToExplore
                // and is not logged.
                viewModelScope.launch {
                    try {
                        // Inside launch the plain receiver is the coroutine scope, so the
                        // qualified this@ reaches the view model's publishEvent.
                        this@MultiMapListViewModel.publishEvent(
                            if (isThereATemporaryMapAvailable().not()) {
                                MultiMapListEvent.GoToExplore
                            } else {
                                MultiMapListEvent.AskForTemporaryMapResolution(
                                    temporaryMapSuggestionPopupMessageResId = getExplorationFlowStrings().popupMessageRes,
                                    temporaryMapSuggestionPopupExploreResId = getExplorationFlowStrings().declineButtonTextRes,
                                    robotName = temporaryMapName.orEmpty(),
                                )
                            },
                        )
                    } catch (exception: Throwable) {
                        this@MultiMapListViewModel.publishEvent(MultiMapListEvent.GoToExplore)
                    }
                }
            }

            is MultiMapListAction.GoToTemporaryMapResolution -> {
                publishEvent(MultiMapListEvent.GoToTemporaryMapResolution)
            }

            is MultiMapListAction.GoToMapDetail -> {
                // This path skips the temporary-map check, because the user already confirmed the
                // risk alert. Failures are only logged. HideLoadingDialog is published whether or
                // not the update succeeds, so the in-progress dialog is closed in both cases.
                viewModelScope.launch {
                    try {
                        useMapAndGoToMapDetail(action.mapId)
                    } catch (exception: Throwable) {
                        Timber.e("MultiMapList # Error while use map # $exception")
                    }
                    publishEvent(MultiMapListEvent.HideLoadingDialog)
                }
            }

            is MultiMapListAction.ObserveRobotStatus -> {
                // The collecting job goes to addPauseJob. ObserveRobotStatus is requested on every
                // Resume, so a new collector is started each time the screen resumes.
                addPauseJob(
                    viewModelScope.launch {
                        try {
                            // The Rx availability stream is turned into a Flow. Each emission is
                            // judged busy when the robot is unavailable, or available and in a
                            // cleaning session.
                            robotStateDataSource.robotStatusAvailabilityUpdates().asFlow()
                                .collect { availability ->
                                    val isBusy =
                                        (
                                            availability is LocalRobotStatusAvailability.Available &&
                                                LocalRobotStatus.isInCleaningSession(
                                                    availability.robotStatus,
                                                )
                                            ) ||
                                            availability is LocalRobotStatusAvailability.Unavailable
                                    // The null-safe chain gives false when the robot is
                                    // unavailable or has no station mode. For example, an
                                    // available idle robot whose station is not blocking gives
                                    // isBusy false and this false, so the add button is shown.
                                    val isWentToChargingStation =
                                        (availability as? LocalRobotStatusAvailability.Available)
                                            ?.robotStatus
                                            ?.stationMode
                                            ?.isInBlockingState() ?: false
                                    // The two flags are merged into one result. onActionResult
                                    // inverts it into add-button visibility.
                                    publishActionResult(
                                        MultiMapListActionResult.RobotAndStationStatusChecked(
                                            isRobotCleaningOrStationBusy = isBusy || isWentToChargingStation,
                                        ),
                                    )
                                }
                        } catch (exception: Throwable) {
                            // Do Nothing
                        }
                    },
                )
            }

            is MultiMapListAction.SendAnalyticsBtiEvent -> {
                // paramAction is forwarded unchanged as the analytics button-touch name.
                analyticsDelegate.sendButtonTouchInside(action.paramAction)
            }
        }
    }

    /**
     * Each result maps to exactly one partial state. Because the when is used as an expression,
     * ended by ignoreUnit, the compiler requires a branch for every result subtype.
     */
    override fun onActionResult(actionResult: MultiMapListActionResult) {
        when (actionResult) {
            is MultiMapListActionResult.MapsFetched -> {
                publishPartialState(MultiMapListPartialState.Maps(actionResult.maps))
            }

            is MultiMapListActionResult.EditionUnavailableAlertCreated -> {
                publishPartialState(
                    MultiMapListPartialState.EditionUnavailableAlert(
                        MultiMapListContract.AlertViewState.Visible(actionResult.alertConfig),
                    ),
                )
            }

            is MultiMapListActionResult.EditionUnavailableAlertDismissed -> {
                publishPartialState(
                    MultiMapListPartialState.EditionUnavailableAlert(MultiMapListContract.AlertViewState.Hidden),
                )
            }

            is MultiMapListActionResult.RobotAndStationStatusChecked -> {
                // Visibility is the inverse of busy: a cleaning robot or a blocking station hides
                // the add button.
                publishPartialState(
                    MultiMapListPartialState.AddMapButtonVisibility(
                        isVisible = !actionResult.isRobotCleaningOrStationBusy,
                    ),
                )
            }
        }.ignoreUnit()
    }

    /**
     * Only Resume starts work. Maps are fetched and status observation begins each time the screen
     * returns to the foreground. All other lifecycle events add no actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<MultiMapListAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> listOf(
                MultiMapListAction.FetchMaps,
                MultiMapListAction.ObserveRobotStatus,
            )

            else -> emptyList()
        }
    }

    /**
     * Each partial state changes only its own fields through copy, and the rest of the current
     * state is kept.
     */
    override fun reduce(
        currentState: MultiMapListState,
        partialState: MultiMapListPartialState,
    ): MultiMapListState {
        return when (partialState) {
            is MultiMapListPartialState.Maps -> {
                // The empty view is derived from the same list, so the two cannot disagree. Zero
                // maps shows the empty view, and three maps hides it.
                currentState.copy(
                    maps = partialState.maps,
                    isEmptyViewVisible = partialState.maps.isEmpty(),
                )
            }

            is MultiMapListPartialState.EditionUnavailableAlert -> {
                currentState.copy(alertViewState = partialState.alertState)
            }

            is MultiMapListPartialState.AddMapButtonVisibility -> {
                currentState.copy(isAddMapButtonVisible = partialState.isVisible)
            }
        }
    }

    /**
     * Analytics actions are listed before or beside the navigation action they pair with, and each
     * is handled as its own action.
     */
    override fun actionsForUserIntent(userIntent: MultiMapListUserIntent): List<MultiMapListAction> {
        return when (userIntent) {
            MultiMapListUserIntent.AddMapButtonClicked -> listOf(
                MultiMapListAction.CheckTemporaryMapOrGoToExplore,
                MultiMapListAction.SendAnalyticsBtiEvent("multi_map_add_from_main"),
            )

            is MultiMapListUserIntent.MapClicked -> {
                // currentStatus is read synchronously at tap time. A null status counts as not
                // cleaning, so the tap moves on to the temporary-map check. Unlike the add button,
                // this check ignores unavailability and station mode.
                val currentRobotStatus = robotStateDataSource.currentStatus
                val isCleaning = currentRobotStatus != null &&
                    LocalRobotStatus.isInCleaningSession(
                        currentRobotStatus,
                    )
                if (isCleaning) {
                    listOf(MultiMapListAction.DisplayEditionUnavailableAlert)
                } else {
                    listOf(
                        MultiMapListAction.CheckTemporaryMapOrGoToMapDetail(userIntent.mapId),
                    )
                }
            }

            is MultiMapListUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Confirmed -> {
                // Confirming the suggestion popup opens temporary-map resolution instead of
                // exploration.
                listOf(
                    MultiMapListAction.SendAnalyticsBtiEvent("recover_map_popup"),
                    MultiMapListAction.GoToTemporaryMapResolution,
                )
            }

            is MultiMapListUserIntent.TemporaryMapLosingRiskAlertClick.Confirm -> {
                // After confirming the risk alert, GoToMapDetail selects the map without checking
                // again for a temporary map.
                listOf(
                    MultiMapListAction.SendAnalyticsBtiEvent("explore_change_map_confirm"),
                    MultiMapListAction.GoToMapDetail(userIntent.mapId),
                )
            }

            is MultiMapListUserIntent.TemporaryMapLosingRiskAlertClick.Back -> {
                // Backing out of the risk alert only records analytics. No navigation or state
                // change follows.
                listOf(
                    MultiMapListAction.SendAnalyticsBtiEvent("explore_change_map_back"),
                )
            }

            is MultiMapListUserIntent.TemporaryMapSuggestionPopupConfirmationClicked.Declined -> {
                // Declining the suggestion popup goes to exploration and leaves the temporary map
                // as it is.
                listOf(
                    MultiMapListAction.SendAnalyticsBtiEvent("exploration_popup"),
                    MultiMapListAction.GoToExplore,
                )
            }

            is MultiMapListUserIntent.DismissAlert -> listOf(MultiMapListAction.DismissEditionUnavailableAlert)
        }
    }

    /**
     * True only for an unsaved map whose construction is finished. A map still being built counts
     * as false. Any exception also gives false, so on failure callers take the no-warning path.
     * Listing every subtype with no else means a new state type must be classified here before the
     * code compiles.
     */
    private suspend fun isThereATemporaryMapAvailable(): Boolean {
        return try {
            when (getCurrentMapState.getCurrentMapState()) {
                is CurrentMapState.Available.Unsaved.Constructed -> true
                is CurrentMapState.Available.Unsaved.Constructing,
                is CurrentMapState.Available.NoMap,
                is CurrentMapState.Available.Error,
                is CurrentMapState.Available.Saved,
                is CurrentMapState.WaitingNew,
                is CurrentMapState.Unavailable,
                -> false
            }
        } catch (exception: Throwable) {
            false
        }
    }

    /**
     * The in-progress dialog is shown first. The call then suspends until the selected map is
     * updated, and only then is GoToMapDetail published. If the update throws, no navigation event
     * is sent and the exception reaches the caller's catch.
     */
    private suspend fun useMapAndGoToMapDetail(mapId: Long) {
        publishEvent(MultiMapListEvent.ShowDialog.UpdateSelectedPermanentMapInProgress)
        // Wait once the map is updated to consider the operation as complete.
        updateSelectedPermanentMap(mapId)
        publishEvent(MultiMapListEvent.GoToMapDetail)
    }

    /**
     * Internal steps produced from intents and lifecycle events. Each is handled in handleAction,
     * either by publishing an event or by producing a result.
     */
    @VisibleForTesting
    sealed class MultiMapListAction : MviAction {
        data object FetchMaps : MultiMapListAction()

        /**
         * Unlike CheckTemporaryMapOrGoToMapDetail below, this selects the map without the
         * temporary-map check.
         */
        data class GoToMapDetail(val mapId: Long) : MultiMapListAction()

        data class CheckTemporaryMapOrGoToMapDetail(val mapId: Long) : MultiMapListAction()

        data object DisplayEditionUnavailableAlert : MultiMapListAction()

        data object DismissEditionUnavailableAlert : MultiMapListAction()

        data object CheckTemporaryMapOrGoToExplore : MultiMapListAction()

        data object GoToExplore : MultiMapListAction()

        data object GoToTemporaryMapResolution : MultiMapListAction()

        data object ObserveRobotStatus : MultiMapListAction()

        /**
         * paramAction is the analytics name, such as "multi_map_add_from_main".
         */
        data class SendAnalyticsBtiEvent(val paramAction: String) : MultiMapListAction()
    }

    @VisibleForTesting
    sealed class MultiMapListActionResult : MviActionResult {
        /**
         * The fetched maps keep the order of the entries that getAllPermanentMaps returns.
         */
        data class MapsFetched(val maps: ArrayList<MultiMapListAdapterData>) : MultiMapListActionResult()

        data class EditionUnavailableAlertCreated(val alertConfig: AlertViewConfiguration) : MultiMapListActionResult()

        data object EditionUnavailableAlertDismissed : MultiMapListActionResult()

        /**
         * A single flag that covers a robot in a cleaning session, an unavailable robot and a
         * station in a blocking state.
         */
        data class RobotAndStationStatusChecked(
            val isRobotCleaningOrStationBusy: Boolean,
        ) : MultiMapListActionResult()
    }

    @VisibleForTesting
    sealed class MultiMapListPartialState : MviPartialState {
        /**
         * Replaces the whole list; reduce derives the empty-view flag from it.
         */
        data class Maps(val maps: ArrayList<MultiMapListAdapterData>) : MultiMapListPartialState()

        data class EditionUnavailableAlert(
            val alertState: MultiMapListContract.AlertViewState,
        ) : MultiMapListPartialState()

        /**
         * Set only from robot status results, as the inverse of the busy flag.
         */
        data class AddMapButtonVisibility(val isVisible: Boolean) : MultiMapListPartialState()
    }

    companion object
}
