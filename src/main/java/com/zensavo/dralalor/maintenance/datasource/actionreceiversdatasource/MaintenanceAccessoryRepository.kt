package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Accessory times are exposed as a stream, and resets are Completables that error when the new
 * time cannot be stored.
 */
interface MaintenanceAccessoryRepository {

    /** The accessories' times: their reference times, or each accessory's history, as the technology's repository gives them. */
    fun observeAccessoryTimes(): Flowable<*>

    fun resetCleaningTime(maintenanceType: MaintenanceType): Completable

    fun resetReplacingTime(maintenanceType: MaintenanceType): Completable

    /**
     * Carries the accessory type and appliance id so the failure message identifies which stored
     * value was not written.
     */
    class MaintenanceTimeNotAvailableException(
            accessoryType: MaintenanceType,
            iotApplianceId: String
    ): Exception("Can't retrieve time to set last cleaning/replacement time for accessory: $accessoryType of IoT appliance $iotApplianceId.")

}
