/*
 * Drives the home screen's current-map view through an MVI cycle. User intents and lifecycle
 * events become actions, and handleAction turns them into action results. onActionResult maps each
 * result to a partial state, and reduce folds that into the screen state. On resume it follows the
 * current appliance and switches to that appliance's map stream, forwarding every map result.
 * Clicking a recognized object publishes a one-shot event, sends an analytics event and selects
 * the object for three seconds. The selection exists only inside the Polygon.All state and is
 * carried over from the previous state whenever a new permanent map arrives.
 */
package com.zensavo.dralalor.home.homecurrentmap

import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.extension.withPrevious
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapEvent
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapEvent.RecognizedObjectSelected
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapState
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapUserIntent
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.HomeCurrentMapUserIntent.RecognizedObjectClicked
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.RobotCleaningMapData
import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapContract.RobotPositionState
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent.RobotPositionStatus
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.RecognizedObject
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.multiproduct.usecase.ObserveCurrentIotApplianceUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.coroutines.DispatcherProvider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The opt-in is needed for flatMapLatest, which switches map streams when the observed appliance
 * changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeCurrentMapViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsDelegate: AnalyticsDelegate,
    currentMapsDataSource: CurrentMapsDataManager,
    robotStateDataSource: RobotStateManager,
    observeCurrentIotAppliance: ObserveCurrentIotApplianceUseCase,
    observeRecognizedObjectPreferences: ObserveRecognizedObjectPreferencesUseCase,
    gyroMapRxActionsDispatcher: GyroMapActionsRxDispatcher,
) : AbsLifecycleObserverMviViewModel<
        HomeCurrentMapUserIntent,
        HomeCurrentMapViewModel.HomeCurrentMapAction,
        HomeCurrentMapViewModel.HomeCurrentMapActionResult,
        HomeCurrentMapViewModel.HomeCurrentMapPartialState,
        HomeCurrentMapState,
        HomeCurrentMapEvent>(false) {

    /**
     * The screen stays in Loading until the first map-related result has been reduced.
     */
    override fun initialState(): HomeCurrentMapState = HomeCurrentMapState.Loading

    /**
     * Holds the data sources passed to the constructor; this class only calls
     * observeCurrentIotApplianceUseCase and observeCurrentMap on it, and everything it emits goes
     * through publishActionResult.
     */
    private val observationActionResultProducer =
        HomeCurrentMapObservationActionResultProducer(
            robotStateDataSource,
            currentMapsDataSource,
            gyroMapRxActionsDispatcher,
            observeRecognizedObjectPreferences,
            observeCurrentIotAppliance,
        )

    /**
     * The currently running selection coroutine, kept so the next click can cancel it; null until
     * the first click.
     */
    private var selectRecognizedObjectJob: Job? = null

    /**
     * Runs every long-lived or delayed action in viewModelScope on the IO dispatcher; only the
     * analytics action runs inline on the caller's thread.
     */
    override fun handleAction(action: HomeCurrentMapAction) {
        when (action) {
            is HomeCurrentMapAction.ObserveCurrentMap -> {
                // The observation job is handed to addPauseJob from the base class; since only
                // Resume produces ObserveCurrentMap, each resume launches a fresh observation.
                addPauseJob(
                    viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                        // Any failure other than cancellation ends the observation and is only
                        // logged, so the screen keeps whatever state it last reduced rather than
                        // showing an error.
                        runCatching {
                            // withPrevious pairs each appliance with the one before it, and
                            // flatMapLatest cancels the old map stream as soon as a new pair
                            // arrives. For appliance A followed by B, results from A's stream stop
                            // the moment B is emitted, so a stale map cannot overwrite B's.
                            observationActionResultProducer.observeCurrentIotApplianceUseCase()
                                .withPrevious()
                                .flatMapLatest { (previousIotAppliance, currentIotAppliance) ->
                                    observationActionResultProducer.observeCurrentMap(
                                        previousIotAppliance = previousIotAppliance,
                                        iotAppliance = currentIotAppliance
                                    )
                                }
                                .collect { actionResult ->
                                    publishActionResult(actionResult)
                                }
                        }.onFailureExceptCancellation { error ->
                            Timber.e(error)
                        }
                    },
                )
            }

            is HomeCurrentMapAction.SelectRecognizedObject -> {
                // Each click cancels the coroutine of the previous click, so a clear from an
                // earlier click cannot remove a newer selection before its three seconds are up.
                selectRecognizedObjectJob?.cancel()
                // Example: click X at 0 s and X is shown; click Y at 1 s, the X job is cancelled
                // before its clear, Y is shown, and Y is cleared at 4 s.
                selectRecognizedObjectJob = viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    runCatching {
                        val objectToDisplay = action.recognizedObject
                        // The one-shot event is published before any state change, so event
                        // consumers see the object even if the state cannot hold the selection.
                        publishEvent(RecognizedObjectSelected(objectToDisplay))
                        // The selection is cleared again after three seconds
                        flow {
                            // Both emissions go through onActionResult and reduce as
                            // SelectedRecognizedObject; the second, with null, removes the
                            // selection from the Polygon.All state.
                            emit(HomeCurrentMapActionResult.RecognizedObjectSelection(objectToDisplay))
                            delay(3000)
                            emit(HomeCurrentMapActionResult.RecognizedObjectSelection(null))
                        }.collect {
                            publishActionResult(it)
                        }
                    }.onFailureExceptCancellation { error ->
                        Timber.e("Home # Display recognized object info # Error while displaying recognized object info : $error")
                    }
                }
            }

            is HomeCurrentMapAction.SendCustomAnalyticsEvent -> analyticsDelegate.sendEvent(action.event)
        }
    }

    /**
     * Translates each action result one to one into a partial state with the same fields, so all
     * state logic stays in reduce.
     */
    override fun onActionResult(actionResult: HomeCurrentMapActionResult) {
        when (actionResult) {
            is HomeCurrentMapActionResult.GyroStateChanged -> publishPartialState(
                HomeCurrentMapPartialState.GyroMap(
                    currentMap = actionResult.currentMap,
                    robotShapeResourcesProvider = actionResult.robotShapeResourcesProvider,
                ),
            )

            is HomeCurrentMapActionResult.RoomsOnlyMapUpdated -> publishPartialState(
                HomeCurrentMapPartialState.RoomsOnlyMap(
                    currentMap = actionResult.currentMap,
                    robotShapeResourcesProvider = actionResult.robotShapeResourcesProvider,
                ),
            )

            is HomeCurrentMapActionResult.ObstaclesOnlyMapUpdated -> publishPartialState(
                HomeCurrentMapPartialState.ObstaclesOnlyMap(
                    currentMap = actionResult.currentMap,
                    robotShapeResourcesProvider = actionResult.robotShapeResourcesProvider,
                    robotPosition = actionResult.robotPosition,
                ),
            )

            is HomeCurrentMapActionResult.PixelizedMapChanged -> publishPartialState(
                HomeCurrentMapPartialState.PixelizedMap(
                    currentMap = actionResult.currentMap,
                    robotShapeResourcesProvider = actionResult.robotShapeResourcesProvider,
                ),
            )

            is HomeCurrentMapActionResult.CurrentPermanentMapUpdated -> publishPartialState(
                HomeCurrentMapPartialState.PermanentMap(
                    cleaningTask = actionResult.cleaningTask,
                    robotShapeResourcesProvider = actionResult.robotShapeResourcesProvider,
                    robotPositionStatus = actionResult.robotPositionStatus,
                    robotPosition = actionResult.robotPosition,
                    cleaningGrid = actionResult.cleaningGrid,
                    currentMap = actionResult.currentMap,
                    dockingStationImageOverride = actionResult.dockingStationImageOverride,
                    limitedZoneIds = actionResult.limitedZoneIds,
                    recognizedObjects = actionResult.recognizedObjects,
                ),
            )

            is HomeCurrentMapActionResult.Loading -> publishPartialState(HomeCurrentMapPartialState.Loading)

            is HomeCurrentMapActionResult.RecognizedObjectSelection -> publishPartialState(
                HomeCurrentMapPartialState.SelectedRecognizedObject(actionResult.recognizedObject),
            )
        }
    }

    /**
     * Only Resume starts work; every other lifecycle event yields an empty list and triggers no
     * action.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<HomeCurrentMapAction> =
        when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> listOf(HomeCurrentMapAction.ObserveCurrentMap)
            else -> emptyList()
        }

    /**
     * Each partial state except SelectedRecognizedObject replaces the whole screen state, so
     * switching map kind (gyro, pixelized, polygon) drops all data of the previous kind, including
     * any selection.
     */
    override fun reduce(
        oldState: HomeCurrentMapState,
        partialState: HomeCurrentMapPartialState,
    ): HomeCurrentMapState {
        return when (partialState) {
            is HomeCurrentMapPartialState.Loading -> HomeCurrentMapState.Loading
            is HomeCurrentMapPartialState.GyroMap -> HomeCurrentMapState.Gyro(
                pixelizedGlobalMap = partialState.currentMap,
                robotShapeResourcesProvider = partialState.robotShapeResourcesProvider,
            )

            is HomeCurrentMapPartialState.RoomsOnlyMap -> HomeCurrentMapState.Polygon.RoomsOnly(
                polygonGlobalMap = partialState.currentMap,
                robotShapeResourcesProvider = partialState.robotShapeResourcesProvider,
            )

            is HomeCurrentMapPartialState.ObstaclesOnlyMap -> HomeCurrentMapState.Polygon.ObstacleOnly(
                polygonGlobalMap = partialState.currentMap,
                robotShapeResourcesProvider = partialState.robotShapeResourcesProvider,
                robotPositionState = partialState.robotPosition?.let {
                    // In the obstacles-only view, a known position is always shown with CLEANING
                    // status; a null position hides the robot.
                    RobotPositionState.Visible(
                        robotPositionStatus = RobotPositionStatus.CLEANING,
                        robotPosition = it,
                    )
                } ?: RobotPositionState.Hidden,
            )

            is HomeCurrentMapPartialState.PixelizedMap -> HomeCurrentMapState.Pixelized(
                pixelizedGlobalMap = partialState.currentMap,
                robotShapeResourcesProvider = partialState.robotShapeResourcesProvider,
            )

            is HomeCurrentMapPartialState.PermanentMap -> {
                // A permanent-map update keeps the current selection only if the old state was
                // already Polygon.All; coming from any other state it starts with none.
                val oldAllState = oldState.asPolygonAllState()
                HomeCurrentMapState.Polygon.All(
                    polygonGlobalMap = partialState.currentMap,
                    robotShapeResourcesProvider = partialState.robotShapeResourcesProvider,
                    robotPositionState = if (partialState.robotPosition != null && partialState.robotPositionStatus != null) {
                        RobotPositionState.Visible(
                            robotPositionStatus = partialState.robotPositionStatus,
                            robotPosition = partialState.robotPosition,
                        )
                    } else {
                        RobotPositionState.Hidden
                    },
                    robotCleaningMapData = RobotCleaningMapData(
                        partialState.cleaningGrid,
                        partialState.cleaningTask,
                        partialState.limitedZoneIds,
                    ),
                    recognizedObjects = partialState.recognizedObjects,
                    currentlySelectedRecognizedObject = oldAllState?.currentlySelectedRecognizedObject,
                    dockingStationImageOverride = partialState.dockingStationImageOverride,
                )
            }

            is HomeCurrentMapPartialState.SelectedRecognizedObject -> {
                // A selection or clear arriving while the screen is not in Polygon.All is ignored
                // and the old state is returned unchanged.
                val oldAllState = oldState.asPolygonAllState()
                if (oldAllState != null) {
                    // Rebuilds the All state from the old one, changing only the selected object,
                    // so map, robot and cleaning data stay as they were.
                    HomeCurrentMapState.Polygon.All(
                        polygonGlobalMap = oldAllState.polygonGlobalMap,
                        robotShapeResourcesProvider = oldAllState.robotShapeResourcesProvider,
                        robotPositionState = oldAllState.robotPositionState,
                        robotCleaningMapData = oldAllState.robotCleaningMapData,
                        recognizedObjects = oldAllState.recognizedObjects,
                        currentlySelectedRecognizedObject = partialState.recognizedObject,
                        dockingStationImageOverride = oldAllState.dockingStationImageOverride,
                    )
                } else {
                    oldState
                }
            }
        }
    }

    /**
     * Returns the state only when it is Polygon.All, otherwise null. The when lists every subtype
     * without else, so adding a new state type makes this fail to compile until it is handled.
     */
    private fun HomeCurrentMapState.asPolygonAllState() = when (this) {
        is HomeCurrentMapState.Polygon.All -> this
        is HomeCurrentMapState.Polygon.RoomsOnly,
        is HomeCurrentMapState.Polygon.ObstacleOnly,
        is HomeCurrentMapState.Pixelized,
        is HomeCurrentMapState.Gyro,
        is HomeCurrentMapState.Loading,
        -> null
    }
    /**
     * One click produces two actions in order: the timed selection, then an analytics event named
     * by the object's type internalName.
     */
    override fun actionsForUserIntent(userIntent: HomeCurrentMapUserIntent) = when (userIntent) {
        is RecognizedObjectClicked -> listOf(
            HomeCurrentMapAction.SelectRecognizedObject(recognizedObject = userIntent.recognizedObject),
            HomeCurrentMapAction.SendCustomAnalyticsEvent(
                event = DralalorCustomEvent.RecognizedObjectDetail(
                    objectName = userIntent.recognizedObject.type.internalName,
                ),
            ),
        )
    }

    /**
     * Actions handled by handleAction: starting the map observation, selecting a clicked object,
     * and sending analytics.
     */
    sealed class HomeCurrentMapAction : MviAction {
        data object ObserveCurrentMap : HomeCurrentMapAction()
        data class SelectRecognizedObject(val recognizedObject: RecognizedObject) : HomeCurrentMapAction()
        /**
         * The analytics event is sent synchronously through analyticsDelegate and produces no
         * action result.
         */
        data class SendCustomAnalyticsEvent(val event: DralalorCustomEvent.RecognizedObjectDetail) : HomeCurrentMapAction()
    }

    /**
     * Results published from the coroutines in handleAction; each one becomes exactly one partial
     * state in onActionResult.
     */
    sealed class HomeCurrentMapActionResult : MviActionResult {
        /**
         * Mapped directly to the Loading partial state, which resets the screen to
         * HomeCurrentMapState.Loading.
         */
        data object Loading : HomeCurrentMapActionResult()
        data class GyroStateChanged(
            val currentMap: PixelizedGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapActionResult()

        data class RoomsOnlyMapUpdated(
            val currentMap: PolygonGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapActionResult()

        data class ObstaclesOnlyMapUpdated(
            val currentMap: PolygonGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
            val robotPosition: LocalRobotPosition?,
        ) : HomeCurrentMapActionResult()

        data class PixelizedMapChanged(
            val currentMap: PixelizedGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapActionResult()

        /**
         * Carries everything needed for the full polygon view; nullable position and status both
         * need values for the robot to be drawn.
         */
        data class CurrentPermanentMapUpdated(
            val currentMap: PolygonGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
            val cleaningGrid: LocalCleaningGrid?,
            val cleaningTask: LocalCleaningHistoryDetail?,
            val limitedZoneIds: ArrayList<Int>?,
            val recognizedObjects: List<RecognizedObject>,
            val robotPosition: LocalRobotPosition?,
            val robotPositionStatus: RobotPositionStatus?,
            val dockingStationImageOverride: Int?,
        ) : HomeCurrentMapActionResult()

        /**
         * A non-null object selects it and null clears the selection; both come from the timed
         * flow in handleAction.
         */
        data class RecognizedObjectSelection(val recognizedObject: RecognizedObject?) :
            HomeCurrentMapActionResult()
    }

    /**
     * Inputs to reduce; all but SelectedRecognizedObject describe a complete map view that
     * replaces the previous state.
     */
    sealed class HomeCurrentMapPartialState : MviPartialState {
        data object Loading : HomeCurrentMapPartialState()
        data class GyroMap(
            val currentMap: PixelizedGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapPartialState()

        data class RoomsOnlyMap(
            val currentMap: PolygonGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapPartialState()

        data class ObstaclesOnlyMap(
            val currentMap: PolygonGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
            val robotPosition: LocalRobotPosition?,
        ) : HomeCurrentMapPartialState()

        data class PixelizedMap(
            val currentMap: PixelizedGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
        ) : HomeCurrentMapPartialState()

        /**
         * cleaningGrid, cleaningTask and limitedZoneIds are grouped by reduce into a single
         * RobotCleaningMapData.
         */
        data class PermanentMap(
            val currentMap: PolygonGlobalMap,
            val robotShapeResourcesProvider: RobotShapeResourcesProvider,
            val cleaningGrid: LocalCleaningGrid?,
            val cleaningTask: LocalCleaningHistoryDetail?,
            val limitedZoneIds: ArrayList<Int>?,
            val shouldResetCleaningGrid: Boolean = false,
            val robotPosition: LocalRobotPosition?,
            val recognizedObjects: List<RecognizedObject>,
            val robotPositionStatus: RobotPositionStatus?,
            val dockingStationImageOverride: Int?,
        ) : HomeCurrentMapPartialState()

        /**
         * Applies only on top of an existing Polygon.All state, as reduce shows.
         */
        data class SelectedRecognizedObject(val recognizedObject: RecognizedObject?) : HomeCurrentMapPartialState()
    }
}
