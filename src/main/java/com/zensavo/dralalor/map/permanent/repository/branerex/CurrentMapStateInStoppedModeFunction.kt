/*
 * Builds the saved-map state for the repository's non-exploring path. Given the robot position
 * read there, it requests the cleaning grid, maps it through PermanentMapResultMapper(3), and
 * passes validity, appliance, grid and position to buildMapState.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import io.reactivex.Single

class CurrentMapStateInStoppedModeFunction(
    private val repository: BranerexMapsRepositoryImpl,
    private val validity: BranerexMapsRepositoryImpl.LocalMapInfoValidity,
    private val appliance: AspiIotAppliance
) : (LocalRobotPositionAvailability) -> Single<CurrentMapState> {

    override fun invoke(robotPositionAvailability: LocalRobotPositionAvailability): Single<CurrentMapState> {
        // Each invocation makes its own grid request after the position was read. A grid error
        // fails the returned Single and so reaches the caller's retry.
        val cleaningGridObservable = repository.remoteDataSource.getCleaningGrid()
            .map { cleaningGrid -> PermanentMapResultMapper(3)(cleaningGrid) as LocalCleaningGridAvailability }

        return cleaningGridObservable.flatMap { cleaningGridAvailability ->
            repository.buildMapState(
                validity,
                appliance,
                cleaningGridAvailability,
                robotPositionAvailability
            )
        }
    }
}
