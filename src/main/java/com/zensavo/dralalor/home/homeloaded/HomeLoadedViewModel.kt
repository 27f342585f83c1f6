/*
 * Drives the home screen's loaded state with a model-view-intent loop. Lifecycle events map to
 * actions, and each action either sends analytics or starts a coroutine on the IO dispatcher.
 * These coroutines watch robot status, the current appliance and permanent maps, and report
 * results through onActionResult. Each result becomes a partial state, and reduce folds it into
 * HomeLoadedState. Gyro map checks request the map with a timeout and retry once after a delay. A
 * successful check records the appliance as compatible in GyroMapPreferencesDataSource, and a
 * later top-view check reads that flag.
 */
package com.zensavo.dralalor.home.homeloaded

import androidx.lifecycle.viewModelScope
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.alert.composable.ActionHandler
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorPageLoadEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.homeloaded.HomeLoadedContract.HomeLoadedEvent
import com.zensavo.dralalor.home.homeloaded.HomeLoadedContract.HomeLoadedState
import com.zensavo.dralalor.home.homeloaded.HomeLoadedContract.HomeLoadedTopViewState
import com.zensavo.dralalor.home.homeloaded.HomeLoadedContract.HomeLoadedUserIntent
import com.zensavo.dralalor.home.station.usecase.IsStationCommandAvailableUseCase
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.helper.GyroMapPreferencesDataSource
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.usecase.ObserveCurrentMapStateUseCase
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.awaitFirst
import kotlin.time.Duration.Companion.seconds

class HomeLoadedViewModel(
    private val robotStateDataSource: RobotStateManager,
    internal val isStationCommandAvailable: IsStationCommandAvailableUseCase,
    internal val observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    private val observePermanentMaps: ObservePermanentMapsUseCase,
    internal val observeCurrentMapState: ObserveCurrentMapStateUseCase,
    private val dispatcherProvider: DispatcherProvider,
    internal val gyroMapPreferencesDatasource: GyroMapPreferencesDataSource,
    private val gyroMapActionsRxDispatcher: GyroMapActionsRxDispatcher,
    private val analyticsDelegate: AnalyticsDelegate
) : AbsLifecycleObserverMviViewModel<HomeLoadedUserIntent, HomeLoadedViewModel.HomeLoadedAction, HomeLoadedViewModel.HomeLoadedActionResult, HomeLoadedViewModel.HomeLoadedPartialState, HomeLoadedState, HomeLoadedEvent>(false) {

    /**
     * Both buttons start hidden and the top view starts on the robot image until an action result
     * changes them.
     */
    override fun initialState(): HomeLoadedState {
        return HomeLoadedState(
            isGoToCustomizeMapVisible = false,
            isStationControlVisible = false, homeLoadedTopViewState = HomeLoadedTopViewState.WithRobotImage
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun handleAction(action: HomeLoadedAction) {
        when (action) {
            is HomeLoadedAction.ObserveTopViewState -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                // Unlike the Resume actions, the Create actions are not passed to addPauseJob.
                collectCurrentAppliance()
            }

            is HomeLoadedAction.ObserveGyroMapAvailabilityIfNecessary -> viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                // Statuses without a gyro map id are dropped. flatMapLatest pairs the latest
                // status with every permanent-maps emission, and a new status replaces the
                // previous pairing. When no permanent map's id string equals the status map id,
                // that emission is skipped.
                observeRobotStatus()
                    .filter { status -> status.currentGyroMapId != null }
                    .flatMapLatest { status -> observePermanentMaps().map { permanentMaps -> status to permanentMaps } }
                    .collect { (status, permanentMaps) ->
                        val activeMap = permanentMaps.find { it.mapId.toString() == status.currentGyroMapId } ?: return@collect
                        // The returned Boolean is ignored here; the call's only lasting effect is
                        // marking the appliance compatible when the map has data.
                        checkGyroMapAvailable(
                            mapId = activeMap.mapId.toString(),
                            iotApplianceId = status.iotApplianceId
                        )
                    }
            }

            is HomeLoadedAction.CheckCustomizeMapVisibility -> addPauseJob(
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // The button is visible only while the latest status carries a gyro map id and
                    // the current appliance is Available. For example, a status without a map id
                    // emits false even if the appliance is Available. A new status switches the
                    // inner flow through flatMapLatest.
                    observeRobotStatus()
                        .flatMapLatest { status ->
                            if (status.currentGyroMapId != null) {
                                observeCurrentIotAppliance().map { appliance -> appliance is AspiIotApplianceAvailability.Available }
                            } else {
                                flowOf(false)
                            }
                        }
                        .collect { isVisible ->
                            onActionResult(
                                HomeLoadedActionResult.CustomizeMapVisibilityChanged(
                                    isVisible
                                )
                            )
                        }
                }
            )

            // The station button follows the robot's statuses (HomeLoadedViewModelStationCommandVisibility.kt): hidden
            // during a cleaning session.
            is HomeLoadedAction.CheckStationCommandVisibility -> addPauseJob(
                viewModelScope.launch(dispatcherProvider.ioDispatcher) { checkStationCommandVisibility() }
            )

            is HomeLoadedAction.SendAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
        }
    }

    /**
     * Each action result maps one-to-one to a partial state, which reduce then applies.
     */
    override fun onActionResult(actionResult: HomeLoadedActionResult) {
        when (actionResult) {
            is HomeLoadedActionResult.TopView.ShowMap -> {
                publishPartialState(HomeLoadedPartialState.TopViewState.Map)
            }

            is HomeLoadedActionResult.TopView.ShowRobotImage -> {
                publishPartialState(HomeLoadedPartialState.TopViewState.RobotImage)
            }

            is HomeLoadedActionResult.CustomizeMapVisibilityChanged -> {
                publishPartialState(HomeLoadedPartialState.CustomizeMapVisibility(actionResult.isVisible))
            }

            is HomeLoadedActionResult.StationCommandVisibilityChanged -> {
                publishPartialState(HomeLoadedPartialState.StationCommandVisibility(actionResult.isVisible))
            }
        }
    }

    /**
     * Turns the Rx status stream into a Flow and passes it through ObserveRobotStatusFilterFlow,
     * then ObserveRobotStatusMapFlow. Callers read currentGyroMapId and iotApplianceId from the
     * statuses it emits.
     */
    internal fun observeRobotStatus() =
        robotStateDataSource.robotStatusAvailabilityUpdates().asFlow()
            .let { ObserveRobotStatusMapFlow(ObserveRobotStatusFilterFlow(it)) }

    /**
     * Create starts the observers once, Resume rechecks both button visibilities each time the
     * screen resumes, and Start sends the page-load event. Every other lifecycle event starts
     * nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<HomeLoadedAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Create -> listOf(
                HomeLoadedAction.ObserveTopViewState,
                HomeLoadedAction.ObserveGyroMapAvailabilityIfNecessary
            )

            MviLifecycleEvent.Resume -> listOf(
                HomeLoadedAction.CheckCustomizeMapVisibility,
                HomeLoadedAction.CheckStationCommandVisibility
            )

            MviLifecycleEvent.Start -> listOf(
                HomeLoadedAction.SendAnalyticsEvent(DralalorPageLoadEvent.Home.Active)
            )

            else -> emptyList()
        }
    }

    /**
     * Each partial state changes exactly one field and copy keeps the rest.
     */
    override fun reduce(currentState: HomeLoadedState, partialState: HomeLoadedPartialState): HomeLoadedState {
        return when (partialState) {
            is HomeLoadedPartialState.TopViewState.Map -> {
                currentState.copy(homeLoadedTopViewState = HomeLoadedTopViewState.WithMap)
            }

            is HomeLoadedPartialState.TopViewState.RobotImage -> {
                currentState.copy(homeLoadedTopViewState = HomeLoadedTopViewState.WithRobotImage)
            }

            is HomeLoadedPartialState.CustomizeMapVisibility -> {
                currentState.copy(isGoToCustomizeMapVisible = partialState.isVisible)
            }

            is HomeLoadedPartialState.StationCommandVisibility -> {
                currentState.copy(isStationControlVisible = partialState.isVisible)
            }
        }
    }

    /**
     * Only Available appliances pass, and flatMapLatest cancels the branch of a previous appliance
     * when a new one arrives. An appliance without map support emits nothing, so the top view
     * keeps its current state. An appliance already marked compatible shows the map at once.
     * Otherwise the robot's current gyro map id is followed and checked. Failures other than
     * cancellation go to ActionHandler.
     */
    private suspend fun observeTopViewState() = runCatching {
        observeCurrentIotAppliance()
            .filterIsInstance<AspiIotApplianceAvailability.Available>()
            .flatMapLatest { applianceAvailability ->
                val iotAppliance = applianceAvailability.iotAppliance
                when {
                    // no top view for this robot
                    !iotAppliance.robotConfig.isMapSupported ->
                        emptyFlow<HomeLoadedActionResult.TopView>()

                    // This branch reads the compatibility flag, which checkGyroMapAvailable sets
                    // after it receives a non-empty map.
                    gyroMapPreferencesDatasource.isCompatible(iotAppliance.assetId) ->
                        flowOf(HomeLoadedActionResult.TopView.ShowMap)

                    // follow the robot's current map id
                    else -> observeCurrentGyroMapId(
                        gyroMapIdChangedFlow = robotStateDataSource.robotStatusAvailabilityUpdates().asFlow(),
                        applianceUid = iotAppliance.assetId
                    ).mapLatest { gyroMapId ->
                        when {
                            // A status with no map id falls back to the robot image. mapLatest
                            // cancels a pending check, including its delay, when a newer map id
                            // arrives.
                            gyroMapId == null -> HomeLoadedActionResult.TopView.ShowRobotImage
                            checkGyroMapAvailable(gyroMapId, iotAppliance.assetId) -> HomeLoadedActionResult.TopView.ShowMap
                            else -> HomeLoadedActionResult.TopView.ShowRobotImage
                        }
                    }
                }
            }.collect { topView ->
                publishActionResult(topView)
            }
    }.onFailureExceptCancellation {
        ActionHandler(13).invoke(it)
    }

    /** The current gyro map id of the appliance's available statuses. */
    private fun observeCurrentGyroMapId(gyroMapIdChangedFlow: Flow<RobotStateManager.LocalRobotStatusAvailability>, applianceUid: String): Flow<String?> =
        ObserveCurrentGyroMapIdMap(ObserveCurrentGyroMapIdFilter(ObserveCurrentGyroMapIdFilterIsInstance(gyroMapIdChangedFlow), applianceUid))

    // Checks once more after a short wait when the map is not available on the first try
    private suspend fun checkGyroMapAvailable(mapId: String, iotApplianceId: String): Boolean {
        // In the worst case this takes about 20 seconds: a 5-second timeout, a 10-second delay,
        // then another 5-second timeout. Either success stores compatibility for the appliance, so
        // later top-view checks skip the request.
        return if (isGyroMapAvailable(mapId)) {
            gyroMapPreferencesDatasource.setCompatible(iotApplianceId)
            true
        } else {
            delay(10.seconds)
            if (isGyroMapAvailable(mapId)) {
                gyroMapPreferencesDatasource.setCompatible(iotApplianceId)
                true
            } else {
                false
            }
        }
    }

    /**
     * Errors from the request, including the timeout, become null through getOrNull and so yield
     * false. Only the first emission is awaited. The map counts as available only when it is
     * non-null and its map data is non-empty.
     */
    private suspend fun isGyroMapAvailable(mapId: String): Boolean {
        val gyroMap: PixelizedGlobalMap? = runCatching {
            withTimeout(5.seconds) {
                gyroMapActionsRxDispatcher.requestGyroMap(mapId).awaitFirst()
            }
        }.getOrNull()
        return gyroMap?.map?.isNotEmpty() == true
    }

    /**
     * Actions that handleAction runs; actionsForLifecycleEvent produces them.
     */
    sealed class HomeLoadedAction : MviAction {
        data object ObserveTopViewState : HomeLoadedAction()
        data object ObserveGyroMapAvailabilityIfNecessary : HomeLoadedAction()

        /**
         * Carries only the Home.Active page-load event, which handleAction forwards straight to
         * the analytics delegate.
         */
        data class SendAnalyticsEvent(val event: DralalorPageLoadEvent.Home.Active) : HomeLoadedAction()

        data object CheckCustomizeMapVisibility : HomeLoadedAction()
        data object CheckStationCommandVisibility : HomeLoadedAction()
    }

    /**
     * Results that the action coroutines report and that onActionResult turns into partial states.
     */
    sealed class HomeLoadedActionResult : MviActionResult {
        data class CustomizeMapVisibilityChanged(val isVisible: Boolean) : HomeLoadedActionResult()
        data class StationCommandVisibilityChanged(val isVisible: Boolean) : HomeLoadedActionResult()

        /**
         * Top-view results come from the top-view observation and select between the map and the
         * robot image.
         */
        sealed class TopView : HomeLoadedActionResult() {
            data object ShowMap : TopView()
            data object ShowRobotImage : TopView()
        }
    }

    /**
     * Partial states mirror the action results and are consumed only by reduce.
     */
    sealed class HomeLoadedPartialState : MviPartialState {
        data class CustomizeMapVisibility(val isVisible: Boolean) : HomeLoadedPartialState()
        data class StationCommandVisibility(val isVisible: Boolean) : HomeLoadedPartialState()

        sealed class TopViewState : HomeLoadedPartialState() {
            data object Map : TopViewState()
            data object RobotImage : TopViewState()
        }
    }
}
