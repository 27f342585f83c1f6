/*
 * Fulfils the replacement contract by handing the type straight to the repository's markReplaced.
 * The repository's Completable is returned as is, with no extra steps or error handling here.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.datasource.usecasesrepository.MaintenanceAccessoryStatesRepository
import io.reactivex.Completable

class SetAccessoryLastReplacementTimeUseCaseImpl(
    private val accessoryRepository: MaintenanceAccessoryStatesRepository
) : SetAccessoryLastReplacementTimeUseCase {

    override fun setLastReplacementTime(type: MaintenanceType): Completable =
        accessoryRepository.markReplaced(type)
}
