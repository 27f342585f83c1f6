/*
 * Builds the chain that resolves the current map state once the local map info validity is known.
 * The robot position is fetched only when a new map exists; otherwise Unavailable is used. That
 * value then passes through GetCurrentMapStateInStoppedMode and then MapStateResolver, in that
 * order.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.Single
import kotlin.jvm.functions.Function1

class CurrentMapStateLoader(
    private val hasNewMap: Boolean,
    private val repository: BranerexMapsRepositoryImpl,
    private val appliance: AspiIotAppliance,
    private val currentMapIdState: BranerexMapsRepositoryImpl.CurrentMapIdState,
    private val rooms: List<Room>
) : Function1<BranerexMapsRepositoryImpl.LocalMapInfoValidity, Single<*>> {
    override operator fun invoke(currentMapInfoValidity: BranerexMapsRepositoryImpl.LocalMapInfoValidity): Single<*> {
        // Unavailable is the default, so when hasNewMap is false the chain still runs without a
        // network call.
        var mapIdSingle: Single<LocalRobotPositionAvailability> =
            Single.just(LocalRobotPositionAvailability.Unavailable)
        if (hasNewMap) {
            mapIdSingle =
                    repository.mapRemoteSource.fetchRobotPosition().map(PermanentMapResultMapper(6))
        }
        return mapIdSingle
            .flatMap(GetCurrentMapStateInStoppedMode(repository, currentMapInfoValidity, appliance))
            .flatMap(MapStateResolver(currentMapIdState, rooms, repository, appliance))
    }
}
