/*
 * Maps each maintenance type to a range resolver for this family, either a fixed LocalValue or
 * NotAvailable, in two separate tables: getRangeTime and getLongRangeTime. Both are exhaustive
 * when expressions with no else branch, so adding a MaintenanceType constant stops compilation
 * until each table handles it. The object holds no state, so the tables can be read in any order.
 */
package com.zensavo.dralalor.maintenance.data.utils

import com.zensavo.dralalor.maintenance.data.AccessoryRangeTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

object BranerexAccessoryRangeTime {

    /**
     * Five types get a value: SENSORS, SIDE_BRUSH and BRUSH get 10, FILTERS gets 5 and WHEELS gets
     * 20. The other seven resolve to NotAvailable.
     */
    fun getRangeTime(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        return when (maintenanceType) {
            MaintenanceType.MOP,
            MaintenanceType.CYCLONIC_SYSTEM ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.SENSORS,
            MaintenanceType.SIDE_BRUSH,
            MaintenanceType.BRUSH ->
                AccessoryRangeTimeResolver.LocalValue(10)
            MaintenanceType.FILTERS ->
                AccessoryRangeTimeResolver.LocalValue(5)
            MaintenanceType.WHEELS ->
                AccessoryRangeTimeResolver.LocalValue(20)
            MaintenanceType.DUST_BAG ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.DUST_BOX ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.MOP_WASHING_TRAY ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.CLEAN_WATER_TANK ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.WASTE_WATER_TANK ->
                AccessoryRangeTimeResolver.NotAvailable
        }
    }

    /**
     * The long-range table is not a superset of the short one. SENSORS and WHEELS have a range but
     * no long range here, while MOP has a long range but no range.
     */
    fun getLongRangeTime(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        return when (maintenanceType) {
            MaintenanceType.CYCLONIC_SYSTEM,
            MaintenanceType.SENSORS,
            MaintenanceType.WHEELS ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.MOP ->
                AccessoryRangeTimeResolver.LocalValue(67)
            MaintenanceType.SIDE_BRUSH,
            MaintenanceType.FILTERS ->
                AccessoryRangeTimeResolver.LocalValue(69)
            MaintenanceType.BRUSH ->
                AccessoryRangeTimeResolver.LocalValue(138)
            MaintenanceType.DUST_BAG ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.DUST_BOX ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.MOP_WASHING_TRAY ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.CLEAN_WATER_TANK ->
                AccessoryRangeTimeResolver.NotAvailable
            MaintenanceType.WASTE_WATER_TANK ->
                AccessoryRangeTimeResolver.NotAvailable
        }
    }
    
}
