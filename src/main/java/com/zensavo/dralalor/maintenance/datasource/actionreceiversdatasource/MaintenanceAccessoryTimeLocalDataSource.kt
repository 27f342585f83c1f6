/*
 * Stores two reference totals, one for cleaning and one for replacing, per asset id and
 * maintenance type. Getters give null when nothing is stored, and setters report success. Setters
 * take the asset id first, getters the type first.
 */
package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

interface MaintenanceAccessoryTimeLocalDataSource {

    fun setCleaningLapsTime(productAssetId: String, maintenanceType: MaintenanceType, cleaningLapsTime: Int): Boolean

    fun getReplacingLapsTime(maintenanceType: MaintenanceType, productAssetId: String): Int?

    fun getCleaningLapsTime(maintenanceType: MaintenanceType, productAssetId: String): Int?

    fun setReplacingLapsTime(productAssetId: String, maintenanceType: MaintenanceType, replacingLapstime: Int): Boolean

}
