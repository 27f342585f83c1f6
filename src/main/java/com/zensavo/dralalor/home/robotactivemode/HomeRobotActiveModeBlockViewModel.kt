/*
 * Runs a home-screen block that shows the robot's current activity and one cleaning statistic, as
 * an MVI view model. On the Create lifecycle event two observe actions are queued, and
 * handleAction starts each as a coroutine on the IO dispatcher that watches robot, map and
 * appliance updates and publishes action results. onActionResult turns each result into a partial
 * state one for one, and reduce folds it into one of the two state fields. Mode results and
 * statistics results touch separate fields, so neither stream can overwrite the other. Both fields
 * start hidden and stay so until the first matching result arrives.
 */
package com.zensavo.dralalor.home.robotactivemode

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.CleaningStatisticsState
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveMode
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockContract.RobotActiveModeLabelsState
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeAction.ObserveRobotActiveMode
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeAction.ObserveRobotCleaningTask
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateCleaningStatistics
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateCleaningStatistics.Hide
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateCleaningStatistics.UpdateCleanedSurface
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateCleaningStatistics.UpdateRemainingTime
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult.UpdateRobotActiveMode
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModePartialState.CleaningStatistics
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModePartialState.CurrentRobotActiveMode
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeStringResourcesProvider
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Robot state, the current appliance and map updates feed the mode label, while robot state and
 * the appliance alone feed the statistics; the dispatcher provider only selects where the
 * observers run.
 */
class HomeRobotActiveModeBlockViewModel(
    internal val robotStateDataSource: RobotStateManager,
    private val currentMapsDataSource: CurrentMapsDataManager,
    private val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    internal val isQuickMappingAvailable: IsQuickMappingAvailableUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : AbsLifecycleObserverMviViewModel<HomeRobotActiveModeBlockContract.RobotActiveModeUserIntent, HomeRobotActiveModeBlockViewModel.RobotActiveModeAction, HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult, HomeRobotActiveModeBlockViewModel.RobotActiveModePartialState, HomeRobotActiveModeBlockContract.RobotActiveModeState, HomeRobotActiveModeBlockContract.RobotActiveModeEvent>(false) {

    /**
     * Both labels start hidden, so nothing is drawn before the observers have produced a first
     * result.
     */
    override fun initialState() =
        HomeRobotActiveModeBlockContract.RobotActiveModeState(
            RobotActiveModeLabelsState.Hidden,
            CleaningStatisticsState.Hidden
        )

    /**
     * Each action starts a new coroutine in viewModelScope, so collection lasts until the view
     * model is cleared; handling the same action twice would start a second collector publishing
     * the same results.
     */
    override fun handleAction(action: RobotActiveModeAction) {
        when (action) {
            is ObserveRobotActiveMode -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { observeRobotActiveMode() }
            is ObserveRobotCleaningTask -> viewModelScope.launch(dispatcherProvider.ioDispatcher) { observeRobotCleaningTask() }
        }
    }

    /**
     * Every mode result except Nothing becomes a Visible partial state wrapping the same-named
     * RobotActiveMode; only the three Docking results carry data, their string resources provider,
     * which is forwarded unchanged.
     */
    override fun onActionResult(actionResult: RobotActiveModeActionResult) {
        when (actionResult) {
            is UpdateRobotActiveMode.Nothing -> publishPartialState(CurrentRobotActiveMode.Hidden)
            is UpdateRobotActiveMode.Docking.ToCharge -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Docking.ToCharge(actionResult.stringResourcesProvider)))
            is UpdateRobotActiveMode.Docking.ToWashMop -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Docking.ToWashMop(actionResult.stringResourcesProvider)))
            is UpdateRobotActiveMode.Docking.ToChargeAndContinue -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Docking.ToChargeAndContinue(actionResult.stringResourcesProvider)))
            is UpdateRobotActiveMode.Cleaning.InProgress -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Cleaning.InProgress))
            is UpdateRobotActiveMode.Cleaning.Paused -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Cleaning.Paused))
            is UpdateRobotActiveMode.CollectingDust -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.CollectingDust))
            is UpdateRobotActiveMode.Charging -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Charging))
            is UpdateRobotActiveMode.WashingMop -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.WashingMop))
            is UpdateRobotActiveMode.Cleaning.Stopped -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Cleaning.Stopped))
            is UpdateRobotActiveMode.Cleaning.Finalization -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Cleaning.Finalization))
            is UpdateRobotActiveMode.Cleaning.MapValidation -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Cleaning.MapValidation))
            is UpdateRobotActiveMode.Cleaning.Error -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Cleaning.Error))
            is UpdateRobotActiveMode.Exploration.InProgress -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Exploration.InProgress))
            is UpdateRobotActiveMode.Exploration.MapValidation -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Exploration.MapValidation))
            is UpdateRobotActiveMode.Exploration.Finalization -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Exploration.Finalization))
            is UpdateRobotActiveMode.Exploration.Error -> publishPartialState(CurrentRobotActiveMode.Visible(RobotActiveMode.Exploration.Error))

            is UpdateCleaningStatistics.Hide -> publishPartialState(CleaningStatistics.Hidden)
            is UpdateCleaningStatistics.UpdateRemainingTime -> publishPartialState(CleaningStatistics.RemainingTime(actionResult.remainingTime))
            is UpdateCleaningStatistics.UpdateCleanedSurface -> publishPartialState(CleaningStatistics.CleanedSurface(actionResult.cleanedSurface))
        }
    }

    /**
     * combine emits nothing until all three sources have emitted once. Unavailable robot statuses
     * and appliances are filtered out rather than mapped to a hidden label, so while either is
     * unavailable the last published mode stays on screen. The appliance stream is subscribed
     * twice, once for the map state and once for the appliance itself. collect suspends for as
     * long as the launching coroutine lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observeRobotActiveMode() {
        // The robot's available statuses, the current map's state and the available appliance:
        // each new value of one of them maps the latest three to one mode result. A robot without
        // maps gets no map state from its family: Unavailable stands for it.
        combine(
            robotStateDataSource.robotStatusAvailabilityUpdates().asFlow()
                .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                .map { it.robotStatus },
            observeCurrentIotAppliance().filterIsInstance<AspiIotApplianceAvailability.Available>().flatMapLatest {
                // flatMapLatest cancels the previous inner flow on each new appliance, so
                // switching from a mapping robot to one without maps stops listening to the old
                // map updates instead of mixing them in.
                if (it.iotAppliance.robotConfig.isMapSupported) currentMapsDataSource.mapStateUpdates.asFlow() else flow { emitUnavailableMapState() }
            },
            observeCurrentIotAppliance()
                .filterIsInstance<AspiIotApplianceAvailability.Available>()
                .map { it.iotAppliance }
        ) { status, mapState, appliance -> resolveActiveMode(status, mapState, appliance) }
            .collect { publishActionResult(it) }
    }

    /**
     * Unlike the mode observer, this one does not filter out an unavailable appliance: that case
     * reaches the inner check and hides the statistics. cleaningTaskFlow receives a flow of
     * booleans derived from the current robot state through isInCleaningSession.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend fun observeRobotCleaningTask() {
        // Each appliance emission is mapped to the cleaning-task flow, and flatMapLatest drops the
        // previous appliance's flow, so the statistics follow the robot now selected.
        observeCurrentIotAppliance()
            .flatMapLatest { appliance ->
                cleaningTaskFlow(robotStateDataSource.currentRobotState.map { it.isInCleaningSession() }).flatMapLatest { cleaningTaskAvailability ->
                    val cleaningTask = (cleaningTaskAvailability as? RobotStateManager.LocalCleaningTaskAvailability.Available)?.cleaningTask
                    // Statistics are hidden in either case: an appliance that is not Available,
                    // even if a task exists; or an Available appliance whose task availability is
                    // anything but Available, because the safe cast then yields null.
                    if (appliance !is AspiIotApplianceAvailability.Available || cleaningTask == null) {
                        flowOf(Hide)
                    } else {
                        // A new CleaningStatisticsTransform is built for every task emission,
                        // scoped to viewModelScope, and applied to the task and the selected
                        // robot's config; its single result is wrapped in a one-element flow.
                        flowOf(CleaningStatisticsTransform(viewModelScope)(cleaningTask, appliance.iotAppliance.robotConfig))
                    }
                }
            }
            .collect {
                // Hide and both update results go through the same path as the mode results,
                // ending in onActionResult.
                publishActionResult(it)
            }
    }

    /**
     * Only Create yields actions, so the two observers start once per created lifecycle; every
     * other event adds none and the running observers keep going.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent) =
        when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(
                ObserveRobotActiveMode,
                ObserveRobotCleaningTask,
            )

            else -> emptyList()
        }

    /**
     * Each partial state replaces exactly one field through copy and keeps the other. For example,
     * state (Visible(Charging), RemainingTime) reduced with CleaningStatistics.Hidden gives
     * (Visible(Charging), Hidden).
     */
    override fun reduce(
        currentState: HomeRobotActiveModeBlockContract.RobotActiveModeState,
        partialState: RobotActiveModePartialState,
    ): HomeRobotActiveModeBlockContract.RobotActiveModeState =
        when (partialState) {
            is CurrentRobotActiveMode.Hidden -> currentState.copy(robotActiveModeLabelsState = RobotActiveModeLabelsState.Hidden)
            is CurrentRobotActiveMode.Visible -> currentState.copy(robotActiveModeLabelsState = RobotActiveModeLabelsState.Visible(partialState.robotActiveMode))
            is CleaningStatistics.Hidden -> currentState.copy(cleaningStatisticsState = CleaningStatisticsState.Hidden)
            is CleaningStatistics.RemainingTime -> currentState.copy(
                cleaningStatisticsState = CleaningStatisticsState.Visible.RemainingTime(
                    partialState.remainingTime
                )
            )

            is CleaningStatistics.CleanedSurface -> currentState.copy(
                cleaningStatisticsState = CleaningStatisticsState.Visible.CleanedSurface(
                    partialState.cleanedSurface
                )
            )
        }

    /**
     * One action per long-running observer; both are emitted on Create.
     */
    sealed class RobotActiveModeAction : MviAction {
        data object ObserveRobotCleaningTask : RobotActiveModeAction()
        data object ObserveRobotActiveMode : RobotActiveModeAction()
    }

    /**
     * Results fall into two families, one per state field: mode results and statistics results.
     */
    sealed class RobotActiveModeActionResult : MviActionResult {
        /**
         * Nothing hides the mode label; every other subtype shows the matching RobotActiveMode.
         */
        sealed class UpdateRobotActiveMode : RobotActiveModeActionResult() {
            data object Nothing : UpdateRobotActiveMode()

            sealed class Docking : UpdateRobotActiveMode() {
                /**
                 * The three docking results carry a resources provider, passed on unchanged to the
                 * label state.
                 */
                data class ToChargeAndContinue(
                    val stringResourcesProvider: RobotShapeStringResourcesProvider,
                ) : Docking()

                data class ToCharge(
                    val stringResourcesProvider: RobotShapeStringResourcesProvider,
                ) : Docking()

                data class ToWashMop(
                    val stringResourcesProvider: RobotShapeStringResourcesProvider,
                ) : Docking()
            }

            /**
             * Data-free modes each map to a same-named RobotActiveMode object.
             */
            data object CollectingDust : UpdateRobotActiveMode()
            data object Charging : UpdateRobotActiveMode()
            data object WashingMop : UpdateRobotActiveMode()

            /**
             * Cleaning phases, each mapped one for one to RobotActiveMode.Cleaning.
             */
            sealed class Cleaning : UpdateRobotActiveMode() {
                data object InProgress : Cleaning()
                data object Paused : Cleaning()
                data object Stopped : Cleaning()
                data object MapValidation : Cleaning()
                data object Finalization : Cleaning()
                data object Error : Cleaning()
            }

            /**
             * Exploration phases, mapped one for one to RobotActiveMode.Exploration; unlike
             * Cleaning, they have no Paused or Stopped.
             */
            sealed class Exploration : UpdateRobotActiveMode() {
                data object InProgress : Exploration()
                data object MapValidation : Exploration()
                data object Finalization : Exploration()
                data object Error : Exploration()
            }
        }

        /**
         * Statistics results: the remaining time is passed on as a String and the cleaned surface
         * as an Int, both unchanged; Hide clears the statistic.
         */
        sealed class UpdateCleaningStatistics : RobotActiveModeActionResult() {
            data class UpdateRemainingTime(val remainingTime: String) : UpdateCleaningStatistics()
            data class UpdateCleanedSurface(val cleanedSurface: Int) : UpdateCleaningStatistics()
            data object Hide : UpdateCleaningStatistics()
        }
    }

    /**
     * Partial states mirror the results, but all visible modes collapse into one Visible wrapper.
     */
    sealed class RobotActiveModePartialState : MviPartialState {
        sealed class CurrentRobotActiveMode : RobotActiveModePartialState() {
            data object Hidden : CurrentRobotActiveMode()

            data class Visible(
                val robotActiveMode: RobotActiveMode,
            ) : CurrentRobotActiveMode()
        }

        /**
         * Each subtype maps to one statistics state in reduce; the two visible kinds replace each
         * other, so only one statistic is shown at a time.
         */
        sealed class CleaningStatistics : RobotActiveModePartialState() {
            data object Hidden : CleaningStatistics()
            data class RemainingTime(val remainingTime: String) : CleaningStatistics()
            data class CleanedSurface(val cleanedSurface: Int) : CleaningStatistics()
        }
    }
}
