/*
 * Produces the map-state step used inside Rx chains, in one of two modes fixed by which public
 * constructor built the instance. Mode 0 takes an already resolved CurrentMapState and passes
 * WaitingNew and Available through unchanged. For Unavailable, it searches the captured map list
 * for a fallback map. Mode 1 takes the last cleaning grid and hands it, with the captured validity
 * and robot position, to the repository's resolveMapState. Captured values are stored untyped and
 * cast back in invoke, so each kind only works with the argument types its constructor supplied.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.toObservable

/**
 * Private so kind can only be set together with the matching pair of captured values from the
 * public constructors below.
 */
class MapStateResolver private constructor(
    @JvmField val kind: Int,
    @JvmField val repository: BranerexMapsRepositoryImpl,
    @JvmField val appliance: AspiIotAppliance,
    @JvmField val capturedState: Any?,
    @JvmField val capturedValue: Any?,
) : Function1<Any?, Any?> {
    constructor(
        currentMapIdState: BranerexMapsRepositoryImpl.CurrentMapIdState,
        maps: List<LocalMapInfo>,
        repository: BranerexMapsRepositoryImpl,
        appliance: AspiIotAppliance
    ) : this(0, repository, appliance, currentMapIdState, maps)

    constructor(
        repository: BranerexMapsRepositoryImpl,
        validity: BranerexMapsRepositoryImpl.LocalMapInfoValidity?,
        appliance: AspiIotAppliance,
        positionAvailability: LocalRobotPositionAvailability?
    ) : this(1, repository, appliance, validity, positionAvailability)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val resultMapState = p1 as CurrentMapState
                // Passing states are wrapped in Single.just so that every mode 0 result is a
                // SingleSource, as DispatchFunction kind 1 expects.
                when (resultMapState) {
                    is CurrentMapState.WaitingNew,
                    is CurrentMapState.Available,
                    -> Single.just(resultMapState)
                    is CurrentMapState.Unavailable -> {
                        // The search yields NoMap when there are no candidates, when no resolved
                        // state passes the filter, or when resolution errors. The chosen state is
                        // handed to a repository callback on success before it is emitted.
                        val currentMapIdState = capturedState as BranerexMapsRepositoryImpl.CurrentMapIdState
                        @Suppress("UNCHECKED_CAST")
                        val maps = capturedValue as List<LocalMapInfo>
                        // ToBeDefined removes its own mapId from the search; for example, maps A
                        // and B with ToBeDefined(A) leave only B, while the other two states
                        // search every map.
                        val candidateMaps = when (currentMapIdState) {
                            is BranerexMapsRepositoryImpl.CurrentMapIdState.ToBeDefined ->
                                maps.filter { it.mapId != currentMapIdState.mapId }
                            is BranerexMapsRepositoryImpl.CurrentMapIdState.NotOverridden,
                            is BranerexMapsRepositoryImpl.CurrentMapIdState.Overridden,
                            -> maps
                        }
                        // Resolve the candidates in descending order and keep the first state that passes the filter,
                        // falling back to NoMap when none does
                        @Suppress("UNCHECKED_CAST")
                        candidateMaps
                            .sortedWith(`BranerexMapsRepositoryImpl$resolveFallbackMapState$$inlined$sortedByDescending$1`())
                            .toObservable()
                            .flatMapSingle(
                                DispatchFunction(4, MapsStateLambda(repository, appliance, 7))
                                    as Function<LocalMapInfo, SingleSource<CurrentMapState>>,
                            )
                            .filter(FilterPredicate(1, PermanentMapResultMapper(11)))
                            .firstOrError()
                            .onErrorReturnItem(CurrentMapState.Available.NoMap)
                            .doOnSuccess(DispatchConsumer(5, RepositoryFunction(repository, 5)))
                    }
                }
            }
            else -> {
                // Any kind other than 0 is handled as mode 1, and the repository's result is
                // returned as is.
                val lastCleaningGrid = p1 as LocalCleaningGridAvailability
                val mapInfoValidity = capturedState as BranerexMapsRepositoryImpl.LocalMapInfoValidity
                val robotPositionAvailability = capturedValue as LocalRobotPositionAvailability
                repository.resolveMapState(mapInfoValidity, appliance, lastCleaningGrid, robotPositionAvailability)
            }
        }
    }
}
