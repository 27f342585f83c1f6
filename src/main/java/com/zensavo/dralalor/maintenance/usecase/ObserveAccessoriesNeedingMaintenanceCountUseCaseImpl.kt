package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import io.reactivex.Observable

class ObserveAccessoriesNeedingMaintenanceCountUseCaseImpl(
    private val accessoryRepository: MaintenanceAccessoryStatesRepository
) : ObserveAccessoriesNeedingMaintenanceCountUseCase {

    /**
     * Passes the flag straight to the repository and adds no filtering or counting of its own.
     */
    override fun observeNeedingMaintenanceCount(isStateFull: Boolean): Observable<*> =
        accessoryRepository.getStates(isStateFull)
}
