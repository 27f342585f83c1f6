/*
 * Builds the observable map state for an appliance in steps chosen by caseIndex, each later step
 * created as a new instance sharing the same repository, appliance and map list. Step 0 picks live
 * or exploration observation, step 1 polls while the state is unavailable, step 2 re-reads the
 * current map id on each poll, and step 3 rebuilds the state for that id.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Function to observe the map state
 */
internal class ObserveMapStateFunction(
    private val repository: BranerexMapsRepositoryImpl,
    private val maps: List<LocalMapInfo>?,
    private val appliance: AspiIotAppliance,
    private val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * Creates the entry step, case 0.
     */
    constructor(
        repository: BranerexMapsRepositoryImpl,
        appliance: AspiIotAppliance,
        maps: List<LocalMapInfo>?
    ): this(repository, maps, appliance, 0)
    
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val isCurrentMapKnown = p1 as Boolean
            if (isCurrentMapKnown) {
                Timber.d("Branerex # ObserveMapState # Status docking -> observe current map in live mode")
                // maps must be non-null when the current map is known, or !! throws.
                repository.retryObserveMaps(appliance, maps!!)
            } else {
                Timber.d("Branerex # ObserveMapState # Status docking -> observe temporary map")
                repository.observeExplorationMapState(appliance)
            }
        }
        1 -> {
            val currentMapState = p1 as CurrentMapState
            when (currentMapState) {
                is CurrentMapState.Unavailable -> {
                    // Emits the unavailable state at once, then from two seconds on retries every
                    // two seconds on the computation scheduler until a rebuilt state passes the
                    // filter; firstElement stops the polling after that first match.
                    Observable.merge(
                        Observable.just(currentMapState),
                        Observable
                            .interval(2L, 2L, TimeUnit.SECONDS, Schedulers.computation())
                            .flatMapSingle(DispatchFunction(2, ObserveMapStateFunction(repository, maps, appliance, 2)))
                            .filter(FilterPredicate(0, PermanentMapResultMapper(10)))
                            .firstElement()
                            .toObservable()
                    )
                }
                is CurrentMapState.Available, is CurrentMapState.WaitingNew -> Observable.just(currentMapState)
            }
        }
        2 -> {
            (p1 as Long)
            // The tick count is ignored; only its type is checked before fetching the current map
            // id.
            repository.getCurrentMapId().flatMap(DispatchFunction(3, ObserveMapStateFunction(repository, maps, appliance, 3)))
        }
        else -> {
            val currentMapId = p1 as Long
            Timber.d("Branerex # ObserveCurrentMapInLiveMode # CurrentMapId: $currentMapId")
            // The rebuilt state starts with cleaning grid and robot position marked unavailable.
            repository.buildMapState(
                repository.findById(currentMapId, maps),
                appliance,
                LocalCleaningGridAvailability.Unavailable,
                LocalRobotPositionAvailability.Unavailable
            )
        }
    }
}
