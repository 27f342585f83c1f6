package com.zensavo.dralalor.maintenance.usecase

import io.reactivex.Observable

/**
 * Observe the number of accessories which needs maintenance to be performed.
 */
interface ObserveAccessoriesNeedingMaintenanceCountUseCase {
    /**
     * Retrieve the number of accessories which needs maintenance.
     */
    fun observeNeedingMaintenanceCount(isStateFull: Boolean): Observable<*>
}
