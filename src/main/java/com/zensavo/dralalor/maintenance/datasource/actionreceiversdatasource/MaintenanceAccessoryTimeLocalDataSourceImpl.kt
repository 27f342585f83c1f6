/*
 * Persists the reference totals in Hawk under a key built from a prefix, the asset id, an
 * underscore and the type's string form, such as
 * localmaintenanceaccessory_cleaninglapstime_A1_FILTERS for asset A1. Each action has its own
 * prefix, so cleaning and replacing values never share a key, and Hawk.get yields null for a key
 * never written.
 */
package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.orhanobut.hawk.Hawk

internal class MaintenanceAccessoryTimeLocalDataSourceImpl : MaintenanceAccessoryTimeLocalDataSource {

    /**
     * Changing either prefix leaves values stored under the old keys unread.
     */
    companion object {
        const val MAINTENANCE_CLEANING_ACCESSORY_LAPS_TIME_PREFIX = "localmaintenanceaccessory_cleaninglapstime_"
        const val MAINTENANCE_REPLACING_ACCESSORY_LAPS_TIME_PREFIX = "localmaintenanceaccessorytime_replacinglapstime_"
    }

    override fun setCleaningLapsTime(productAssetId: String, type: MaintenanceType, cleaningLapsTime: Int): Boolean  =
            Hawk.put("$MAINTENANCE_CLEANING_ACCESSORY_LAPS_TIME_PREFIX${productAssetId}_$type", cleaningLapsTime)

    override fun getCleaningLapsTime(type: MaintenanceType, productAssetId: String): Int? =
            Hawk.get("$MAINTENANCE_CLEANING_ACCESSORY_LAPS_TIME_PREFIX${productAssetId}_$type")

    override fun setReplacingLapsTime(productAssetId: String, type: MaintenanceType, replacingLapstime: Int): Boolean  =
            Hawk.put("$MAINTENANCE_REPLACING_ACCESSORY_LAPS_TIME_PREFIX${productAssetId}_$type", replacingLapstime)

    override fun getReplacingLapsTime(type: MaintenanceType, productAssetId: String): Int? =
            Hawk.get("$MAINTENANCE_REPLACING_ACCESSORY_LAPS_TIME_PREFIX${productAssetId}_$type")

}
