/*
 * Streams one accessory's state from the repository's action histories, resolving each emission
 * through AccessoryStateResolver in mode 1 and casting the result to AccessoryState. Only the
 * first item is timed. Once it arrives, the never-ending per-item indicator leaves later gaps
 * unbounded, and if it doesn't arrive in time the stream fails with a TimeoutException.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase.AccessoryState
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class ObserveMaintenanceAccessoryStateUseCaseImpl(
    private val accessoryRepository: MaintenanceAccessoryStatesRepository
) : ObserveMaintenanceAccessoryStateUseCase {

    /**
     * The accessory's state in each history the robot reports (see [AccessoryStateResolver]); the
     * first one has to arrive within 5 seconds.
     */
    override fun observeAccessoryState(maintenanceType: MaintenanceType): Observable<AccessoryState> =
        accessoryRepository.observeActions()
            .map { histories -> AccessoryStateResolver(maintenanceType, 1).invoke(histories) as AccessoryState }
            .timeout(Observable.timer(5, TimeUnit.SECONDS), Function<AccessoryState, Observable<Long>> { Observable.never() })
}
