/*
 * Defines the contract for recording, as a Completable, that the accessory of a given maintenance
 * type was cleaned.
 */
package com.zensavo.dralalor.maintenance.usecase

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import io.reactivex.Completable

interface SetAccessoryLastCleaningTimeUseCase {
    fun setLastCleaningTime(type: MaintenanceType): Completable
}
