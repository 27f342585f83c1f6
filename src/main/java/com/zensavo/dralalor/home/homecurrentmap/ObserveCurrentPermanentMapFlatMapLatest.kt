/*
 * For each CurrentMapState this builds a flow of home-map action results and emits it into the
 * caller's collector, after passing it through CurrentMapActionResultFlow with the requested map
 * id. For a saved map, robot status updates are combined with recognized objects and their
 * preferences. Each new pair restarts ObserveCurrentPermanentMapLatest through flatMapLatest.
 * Unsaved maps produce a single result, and the remaining states produce Loading. The caller must
 * invoke it once per state; nothing is kept between calls except the constructor values.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow

/**
 * Turns each [CurrentMapState] into the flow of [HomeCurrentMapViewModel.HomeCurrentMapActionResult]
 * that renders the current user map, and emits it into the given collector.
 *
 * A saved permanent map is combined with the latest available robot status and the latest recognized objects.
 */
internal class ObserveCurrentPermanentMapFlatMapLatest(
    private val observationActionResultProducer: HomeCurrentMapObservationActionResultProducer,
    private val robotShapeResourcesProvider: RobotShapeResourcesProvider,
    private val requestedMapId: String
) {
    /**
     * Provides the transform from the given [CurrentMapState] into a [Flow] of [HomeCurrentMapViewModel.HomeCurrentMapActionResult].
     */
    suspend operator fun invoke(flowCollector: FlowCollector<HomeCurrentMapViewModel.HomeCurrentMapActionResult>, mapState: CurrentMapState) {

        // As an expression, this when must cover every state, so any new CurrentMapState subtype
        // needs its own branch here before this compiles.
        val construdtedMapFlow: Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult> = when (mapState) {

            // Saved permanent map: combined with the robot status and the recognized objects.
            is CurrentMapState.Available.Saved -> {

                // The map is read once per state, so every rebuild inside flatMapLatest below
                // renders this same map until a new state triggers another invoke.
                val permanentMap = mapState.currentPermanentMap

                // First stream --------------------------------------------------------------------------------------
                val robotStatusUpdatesFlow = observationActionResultProducer.robotStateManager
                    .robotStatusAvailabilityUpdates()
                    .asFlow()
                    .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                    .distinctUntilChanged()

                // Second Stream -------------------------------------------------------------------------------------
                val recognizedObjectsUpdatesFlow = getObserveRecognizedObjectsCombineLatestFlow()

                // Final
                val roboStatusUpdatesZippedWithObservableStream: Flow<Pair<RobotStateManager.LocalRobotStatusAvailability.Available, List<Any>>> = combine(
                    robotStatusUpdatesFlow,
                    recognizedObjectsUpdatesFlow
                ) { localRobotStatusAvailable, recognizedObjects ->
                    localRobotStatusAvailable to recognizedObjects
                }

                // Final
                val zippedToMapFlow: Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult> = roboStatusUpdatesZippedWithObservableStream.flatMapLatest { (localRobotStatusAvailable, recognizedObjects) ->
                    ObserveCurrentPermanentMapLatest(
                        observationActionResultProducer = observationActionResultProducer,
                        state = mapState,
                        shapeProvider = robotShapeResourcesProvider,
                        permanentMap = permanentMap
                    ).invoke(
                        zipped = Pair(localRobotStatusAvailable, recognizedObjects)
                    )
                }
                // Nothing is emitted until the robot reports an Available status, because the
                // recognized-objects side emits at once. Each later change of either side cancels
                // the previous inner flow and starts a fresh one.
                zippedToMapFlow
            }

            is CurrentMapState.Available.Unsaved.Constructed ->
                flowOf(
                    value = HomeCurrentMapViewModel.HomeCurrentMapActionResult.RoomsOnlyMapUpdated(
                        mapState.currentTemporaryMap,
                        robotShapeResourcesProvider
                    )
                )

            is CurrentMapState.Available.Unsaved.Constructing.Pixelized ->
                flowOf(
                    value = HomeCurrentMapViewModel.HomeCurrentMapActionResult.PixelizedMapChanged(
                        mapState.currentPixelizedMap,
                        robotShapeResourcesProvider
                    )
                )

            is CurrentMapState.Available.Unsaved.Constructing.Polygon ->
                flowOf(
                    value = HomeCurrentMapViewModel.HomeCurrentMapActionResult.ObstaclesOnlyMapUpdated(
                        mapState.currentPolygonMap,
                        robotShapeResourcesProvider,
                        when (mapState.robotPositionAvailability) {
                            is LocalRobotPositionAvailability.Available -> mapState.robotPositionAvailability.robotPosition
                            is LocalRobotPositionAvailability.Unavailable -> null
                        }
                    )
                )

            is CurrentMapState.Available.NoMap,
            is CurrentMapState.Unavailable,
            is CurrentMapState.Available.Error,
            is CurrentMapState.WaitingNew -> flowOf(HomeCurrentMapViewModel.HomeCurrentMapActionResult.Loading)
        }

        // emitAll suspends for as long as the chosen flow runs. The one-value branches return
        // after a single result, while the saved-map branch keeps collecting for as long as its
        // combined sources keep running.
        flowCollector.emitAll(
            mapCurrentMapResults(
                mapCurrentMapStates = construdtedMapFlow,
                observationActionResultProducer = observationActionResultProducer,
                requestedMapId = requestedMapId
            )
        )
    }

    /**
     * Returns a two-element list that is rebuilt on every change of either source. Index 0 holds
     * the latest recognized objects and index 1 holds the latest preferences.
     */
    private fun getObserveRecognizedObjectsCombineLatestFlow(): Flow<List<Any>> {
        // The onStart empty list lets combine emit before the first real update arrives; without
        // it, the saved map would wait for recognized objects to be reported.
        val recognizedObjectsUpdatesFlow = observationActionResultProducer.currentMapsDataManager.getRecognizedObjectsUpdates()
            .asFlow()
            .onStart { emit(emptyList()) }

        // This is seeded the same way, so a missing preference update does not block the first
        // rendered map.
        val recognizedObjectPreferencesFlow = observationActionResultProducer.observeRecognizedObjectPreferencesUseCase()
            .asFlow()
            .onStart { emit(arrayListOf()) }

        // combine emits only after both inputs have produced a value, and the two seeds make that
        // happen immediately. For example, it first emits with an empty list at both indexes, and
        // it emits again whenever either source pushes a new value.
        return combine(recognizedObjectsUpdatesFlow, recognizedObjectPreferencesFlow) { first, second ->
            val recognizedObjects = mutableListOf<Any>()
            // Position matters here, because mapCurrentPermanentMapStatus casts index 0 to
            // recognized objects and index 1 to preferences.
            recognizedObjects.add(first)
            // Keep this second; swapping the two add calls would hand preferences to the objects
            // cast.
            recognizedObjects.add(second)

            // A new list is built for each emission, so downstream consumers never see a previous
            // list change after it has been emitted.
            recognizedObjects
        }
    }
}

/** Each map result checked against the appliance the observation was started for ([CurrentMapActionResultFlow]). */
private fun mapCurrentMapResults(
    mapCurrentMapStates: Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult>,
    observationActionResultProducer: HomeCurrentMapObservationActionResultProducer,
    requestedMapId: String
): Flow<HomeCurrentMapViewModel.HomeCurrentMapActionResult> =
    CurrentMapActionResultFlow(mapCurrentMapStates, observationActionResultProducer, requestedMapId)
