/*
 * Turns a number of hours into a Completable by writing it through the repository's local
 * accessory time data source for this appliance's asset id and maintenance type. The write returns
 * a boolean, and that boolean alone picks between completing and failing with a Throwable that
 * names the asset id.
 */
package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.maintenance.data.Maintenance

import io.reactivex.Completable

/**
 * Stores the accessory time: mode 0 sets the last cleaning time, any other mode the last replacement time.
 */
internal class AccessoryTimeSetter(
    private val repository: NoIotManagementMaintenanceAccessoryRepositoryImpl,
    private val appliance: AspiIotAppliance,
    private val type: Maintenance.MaintenanceType,
    private val mode: Int
) : (Int) -> Completable {
    /**
     * The write runs as soon as invoke is called, not on subscription; the returned Completable
     * only reports the outcome that is already known.
     */
    override fun invoke(totalCleaningTimeInHours: Int): Completable {
        val assetId = appliance.assetId
        return when (mode) {
            // Only exactly 0 takes this branch; 1, negative values and every other mode reach the
            // replacement write below.
            0 -> if (repository.localAccessoryTimeDataSource
                    .setCleaningLapsTime(assetId, type, totalCleaningTimeInHours)
            ) {
                Completable.complete()
            } else {
                Completable.error(Throwable(
                    "NoIotMaintenanceAccessoryRepository # (productAssetId=$assetId) Failed to set accessory last cleaning time"
                ))
            }
            else -> if (repository.localAccessoryTimeDataSource
                    .setReplacementLapsTime(assetId, type, totalCleaningTimeInHours)
            ) {
                Completable.complete()
            } else {
                Completable.error(Throwable(
                    "NoIotMaintenanceAccessoryRepository # (productAssetId=$assetId) Failed to set accessory last replacement time"
                ))
            }
        }
    }
}
