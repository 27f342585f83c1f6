package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import io.reactivex.Observable

class ObserveAccessoriesNeedingMaintenanceCountUseCaseImpl(
    private val accessoryRepository: MaintenanceAccessoryStatesRepository
) : ObserveAccessoriesNeedingMaintenanceCountUseCase {

    /**
     * Passes the flag straight to the repository; the count is the accessories to clean and those
     * to replace (an accessory is in one list at most), as the board tab's badge reads it.
     */
    override fun observeNeedingMaintenanceCount(isStateFull: Boolean): Observable<*> =
        accessoryRepository.getStates(isStateFull)
            .map { (it.accessoriesNeedingToBeCleaned + it.accessoriesNeedingToBeReplaced).size }
}
