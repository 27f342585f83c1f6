package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import io.reactivex.Observable

/**
 * Retrieve the maintenance state for a given accessory, identified by it's type
 */
interface ObserveMaintenanceAccessoryStateUseCase {
    /**
     * Retrieve the accessory state, with its remaining hours before replacement when known
     */
    fun observeAccessoryState(maintenanceType: Maintenance.MaintenanceType): Observable<AccessoryState>

    /**
     * remainingHoursBeforeReplacement is null when the hours are unknown. Unhandled types always
     * get null.
     */
    data class AccessoryState(val state: MaintenanceAccessoryState, val remainingHoursBeforeReplacement: Int?)
}
