/*
 * Gives this family a single range table with no long-range counterpart, mapping each maintenance
 * type to a LocalValue or NotAvailable in one exhaustive when. Unlike the Branerex and XRobot
 * tables, MOP_WASHING_TRAY and CLEAN_WATER_TANK get LocalValue(10) here, alongside SENSORS,
 * SIDE_BRUSH and BRUSH.
 */
package com.zensavo.dralalor.maintenance.data.utils

import com.zensavo.dralalor.maintenance.data.AccessoryRangeTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

object TuyaAccessoryRangeTime {

    fun getRangeTime(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        return when (maintenanceType) {
            MaintenanceType.MOP, MaintenanceType.DUST_BAG, MaintenanceType.DUST_BOX,
            MaintenanceType.WASTE_WATER_TANK,
            MaintenanceType.CYCLONIC_SYSTEM ->
                    AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.SENSORS, MaintenanceType.SIDE_BRUSH,
            MaintenanceType.BRUSH, MaintenanceType.MOP_WASHING_TRAY,
            MaintenanceType.CLEAN_WATER_TANK ->
                    AccessoryRangeTimeResolver.LocalValue(10)
            MaintenanceType.FILTERS ->
                    AccessoryRangeTimeResolver.LocalValue(5)
            MaintenanceType.WHEELS ->
                    AccessoryRangeTimeResolver.LocalValue(20)
        }
    }
    
}
