/*
 * Fulfils the cleaning contract by handing the type straight to the repository's markCleaned. The
 * repository's Completable is returned as is, with no extra steps or error handling here.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import io.reactivex.Completable

class SetAccessoryLastCleaningTimeUseCaseImpl(
    private val accessoryRepository: MaintenanceAccessoryStatesRepository
) : SetAccessoryLastCleaningTimeUseCase {

    override fun setLastCleaningTime(type: MaintenanceType): Completable =
        accessoryRepository.markCleaned(type)
}
