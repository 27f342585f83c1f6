/*
 * Drives the cleaning history screen: it loads the robot's cleaning runs and its lifetime
 * statistics, and turns clicks on runs into navigation events. Each resume or reload click
 * produces two independent actions, and each one is launched as its own coroutine on the IO
 * dispatcher. A coroutine publishes action results, onActionResult maps each result onto a partial
 * state, and reduce folds that partial state into the screen state. History and statistics each
 * have their own Loading, Valid and Error slot, so one part can fail while the other still shows
 * data. A click on a run is handled inline and only emits a one-shot event.
 */
package com.zensavo.dralalor.cleaninghistory

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent.Resume
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail.MapData
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryEvent
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryState
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryUserIntent
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryUserIntent.OnClickHistoryItem
import com.zensavo.dralalor.cleaninghistory.CleaningHistoryContract.CleaningHistoryUserIntent.OnClickReloadButton
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningHistoryUseCase
import com.zensavo.dralalor.communication.repository.history.usecase.GetCleaningStatisticsUseCase
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.utils.DateUtils
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * getCurrentIotAppliance is called for the initial Wi-Fi flag and again at the start of each
 * fetch, so the appliance is looked up on every load.
 */
class CleaningHistoryViewModel(
    private val waitForRobotReady: WaitForRobotReadyUseCase,
    private val getCleaningHistory: GetCleaningHistoryUseCase,
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val getCleaningStatistics: GetCleaningStatisticsUseCase,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider
) : AbsMviViewModel<CleaningHistoryUserIntent, CleaningHistoryViewModel.CleaningHistoryAction, CleaningHistoryViewModel.CleaningHistoryActionResult, CleaningHistoryViewModel.CleaningHistoryPartialState, CleaningHistoryState, CleaningHistoryEvent>(false) {

    /**
     * Makes the statistics analytics event go out at most once per ViewModel instance. It is set
     * only after a fetch succeeds and is never reset, so later resumes or reloads refetch without
     * sending it again.
     */
    private var statisticsEventSent = false

    /**
     * If there is no current appliance, or it has no robot config, the robot counts as having no
     * Wi-Fi module and no map is shown. Both
     * parts start in Loading until the first resume triggers the fetches.
     */
    override fun initialState(): CleaningHistoryState = CleaningHistoryState(
        getCurrentIotAppliance()?.robotConfig?.isWifiCapable == true,
        CleaningHistoryState.HistoryState.Loading,
        CleaningHistoryState.StatisticsState.Loading
    )

    /**
     * The two fetch actions start coroutines and return at once, while GoToHistoryDetail runs
     * inline on the caller.
     */
    override fun handleAction(action: CleaningHistoryAction) {
        when (action) {
            CleaningHistoryAction.GetRobotStatistics -> addPauseJob(
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Publishing Loading first moves the statistics slot back to Loading on a
                    // reload after an error, before any fetching starts.
                    publishActionResult(CleaningHistoryActionResult.LoadingRobotStatistics)

                    // A missing appliance, a failed readiness wait and a failed fetch all end up
                    // in the catch below instead of propagating.
                    try {
                        // Get current iot appliance and wait until ready
                        val currentIotAppliance = getCurrentIotAppliance()
                            ?: error("Failed to get current IoT appliance")

                        // The Rx readiness source is awaited by suspending, so statistics are
                        // requested only after it completes.
                        waitForRobotReady().await()

                        val statistics = getCleaningStatistics.getCleaningStatistics(currentIotAppliance)

                        if (!statisticsEventSent) {
                            analyticsDelegate.sendEvent(
                                DralalorCustomEvent.CleaningHistoryStatisticsEvent(statistics)
                            )
                            statisticsEventSent = true
                        }

                        with(statistics) {
                            // The "%.1f" format shows these are floating-point values. For
                            // example, 12345 gives 12.345 and is shown as "12.3" with the default
                            // locale's decimal separator, while 150000 gives 150.0 and is shown as
                            // "150", because toInt truncates.
                            val distanceInKm = totalDistance / 1000
                            val distance =
                                if (distanceInKm < 100) "%.1f".format(distanceInKm) else distanceInKm.toInt()
                                    .toString()
                            // Truncated, not rounded, so a total of 4.9 is shown as "4".
                            val usageTime = totalTime.toInt().toString()
                            val cleanCount = totalNbCleaningRuns.toString()

                            publishActionResult(
                                CleaningHistoryActionResult.RobotStatisticsReceived(
                                    distance,
                                    usageTime,
                                    cleanCount
                                )
                            )
                        }
                    } catch (exception: Throwable) {
                        // A cancelled coroutine is only logged and publishes no error, so its slot
                        // stays in the Loading set at the start.
                        Timber.e("Error while getting robot statistics: $exception")
                        if (exception !is CancellationException) {
                            publishActionResult(CleaningHistoryActionResult.RobotStatisticsError)
                        }
                    }
                })
            // Same shape as the statistics branch, but the history is a flow, so one request can
            // publish several lists while collection goes on.
            CleaningHistoryAction.GetCleaningHistory -> addPauseJob(
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    publishActionResult(CleaningHistoryActionResult.LoadingCleaningHistory)

                    // Get current iot appliance & wait until ready
                    try {
                        val currentIotAppliance = getCurrentIotAppliance()
                            ?: error("Failed to get current IoT appliance")
                        // After readiness, runs with zero duration or an area of 1 m² or less are
                        // dropped, and the rest are ordered newest end time first. For example,
                        // end times 100, 300 and 200 are shown as 300, 200, 100. An empty result
                        // still becomes a Valid empty history.
                        waitForRobotReady().await()

                        // Loading cleaning history
                        getCleaningHistory.getCleaningHistory(currentIotAppliance)
                            .map { cleaningHistory ->
                                cleaningHistory
                                    .filter { it.cleanDurationInMin > 0L && it.cleaningAreaSurfaceInSquareMeter > 1f }
                                    .sortedByDescending { it.cleanEndTimeInMillis }
                            }
                            .collect {
                                // Each emission replaces the whole list in state. If the flow
                                // throws mid-collection, the error slot replaces the lists shown
                                // so far.
                                publishActionResult(
                                    CleaningHistoryActionResult.CleaningHistoryReceived(
                                        it
                                    )
                                )
                            }
                    } catch (exception: Throwable) {
                        Timber.e("Error while getting robot cleaning history: $exception")
                        if (exception !is CancellationException) {
                            publishActionResult(CleaningHistoryActionResult.CleaningHistoryError)
                        }
                    }
                })
            is CleaningHistoryAction.GoToHistoryDetail -> {
                // Only runs with a global map or a map id open the detail screen, carrying
                // summary() and the end time formatted by DateUtils. Clicks on runs without map
                // data are ignored.
                with(action.historyDetailItem) {
                    when (mapData) {
                        is MapData.WithGlobalMap, is MapData.WithMapId -> {
                            publishEvent(
                                CleaningHistoryEvent.GoToDetail(
                                    this.summary(),
                                    DateUtils.formatDate(this.cleanEndTimeInMillis)
                                )
                            )
                        }
                        is MapData.NoMapData -> { /* do nothing */
                        }
                    }
                }
            }
        }
    }

    /**
     * Each result maps to exactly one partial state and reads no state, so the two fetches can
     * finish in either order.
     */
    override fun onActionResult(actionResult: CleaningHistoryActionResult) {
        when (actionResult) {
            CleaningHistoryActionResult.LoadingCleaningHistory -> publishPartialState(
                CleaningHistoryPartialState.CleaningHistoryLoading
            )
            is CleaningHistoryActionResult.CleaningHistoryReceived -> publishPartialState(
                CleaningHistoryPartialState.CleaningHistory(actionResult.cleaningHistory)
            )
            CleaningHistoryActionResult.CleaningHistoryError -> publishPartialState(
                CleaningHistoryPartialState.CleaningHistoryError
            )
            CleaningHistoryActionResult.LoadingRobotStatistics -> publishPartialState(
                CleaningHistoryPartialState.RobotStatisticsLoading
            )
            is CleaningHistoryActionResult.RobotStatisticsReceived -> publishPartialState(
                CleaningHistoryPartialState.RobotStatistics(
                    actionResult.distance,
                    actionResult.useTime,
                    actionResult.cleanCount
                )
            )
            CleaningHistoryActionResult.RobotStatisticsError -> publishPartialState(
                CleaningHistoryPartialState.RobotStatisticsError
            )
        }
    }

    /**
     * Every Resume restarts both fetches, including the first one that ends the initial Loading
     * state. All other events add nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<CleaningHistoryAction> =
        when (lifecycleEvent) {
            Resume -> listOf(
                CleaningHistoryAction.GetCleaningHistory,
                CleaningHistoryAction.GetRobotStatistics
            )
            else -> emptyList()
        }

    /**
     * Each partial state rewrites only historyState or statisticsState through copy, leaving the
     * Wi-Fi flag and the other slot untouched.
     */
    override fun reduce(currentState: CleaningHistoryState, partialState: CleaningHistoryPartialState): CleaningHistoryState =
        when (partialState) {
            CleaningHistoryPartialState.CleaningHistoryLoading -> currentState.copy(
                historyState = CleaningHistoryState.HistoryState.Loading
            )
            is CleaningHistoryPartialState.CleaningHistory -> currentState.copy(
                historyState = CleaningHistoryState.HistoryState.Valid(partialState.cleaningHistory)
            )
            CleaningHistoryPartialState.CleaningHistoryError -> currentState.copy(
                historyState = CleaningHistoryState.HistoryState.Error
            )
            CleaningHistoryPartialState.RobotStatisticsLoading -> currentState.copy(
                statisticsState = CleaningHistoryState.StatisticsState.Loading
            )
            is CleaningHistoryPartialState.RobotStatistics -> currentState.copy(
                statisticsState = CleaningHistoryState.StatisticsState.Valid(
                    partialState.distance,
                    partialState.useTime,
                    partialState.cleanCount
                )
            )
            CleaningHistoryPartialState.RobotStatisticsError -> currentState.copy(
                statisticsState = CleaningHistoryState.StatisticsState.Error
            )
        }

    /**
     * Reload issues the same two fetches as a resume, and a history click becomes one
     * GoToHistoryDetail carrying the clicked run.
     */
    override fun actionsForUserIntent(userIntent: CleaningHistoryUserIntent): List<CleaningHistoryAction> =
        when (userIntent) {
            OnClickReloadButton -> listOf(
                CleaningHistoryAction.GetCleaningHistory,
                CleaningHistoryAction.GetRobotStatistics
            )
            is OnClickHistoryItem -> listOf(
                CleaningHistoryAction.GoToHistoryDetail(userIntent.localCleaningHistoryDetail)
            )
        }

    /**
     * Produced by actionsForUserIntent and actionsForLifecycleEvent, and consumed by handleAction.
     */
    sealed class CleaningHistoryAction : MviAction {
        data object GetCleaningHistory : CleaningHistoryAction()
        data object GetRobotStatistics : CleaningHistoryAction()
        data class GoToHistoryDetail(
            val historyDetailItem: LocalCleaningHistoryDetail
        ) : CleaningHistoryAction()
    }

    /**
     * Published from handleAction's coroutines, and each one has a matching partial state.
     */
    sealed class CleaningHistoryActionResult : MviActionResult {
        data object LoadingCleaningHistory : CleaningHistoryActionResult()
        data class CleaningHistoryReceived(
            val cleaningHistory: List<LocalCleaningHistoryDetail>
        ) : CleaningHistoryActionResult()

        data object CleaningHistoryError : CleaningHistoryActionResult()
        data object LoadingRobotStatistics : CleaningHistoryActionResult()
        /**
         * Holds display strings that are already formatted, so reduce and the UI do no number
         * formatting.
         */
        data class RobotStatisticsReceived(
            val distance: String,
            val useTime: String,
            val cleanCount: String
        ) : CleaningHistoryActionResult()

        data object RobotStatisticsError : CleaningHistoryActionResult()
    }

    /**
     * Consumed by reduce; the Loading, data and Error variants for each part mirror the three
     * states of the matching slot.
     */
    sealed class CleaningHistoryPartialState : MviPartialState {
        data object CleaningHistoryLoading : CleaningHistoryPartialState()
        data class CleaningHistory(
            val cleaningHistory: List<LocalCleaningHistoryDetail>
        ) : CleaningHistoryPartialState()

        data object CleaningHistoryError : CleaningHistoryPartialState()
        data object RobotStatisticsLoading : CleaningHistoryPartialState()
        data class RobotStatistics(
            val distance: String,
            val useTime: String,
            val cleanCount: String
        ) : CleaningHistoryPartialState()

        data object RobotStatisticsError : CleaningHistoryPartialState()
    }
}
