/*
 * Resolves, for this family, each maintenance type's range, long range and elapsed-time source
 * through three exhaustive when expressions, so a new MaintenanceType must be added to each of
 * them. The tables line up: the four types with a long-range value (MOP, SIDE_BRUSH, FILTERS and
 * BRUSH) are exactly the ones whose elapsed time comes from the robot's total cleaning hours.
 * Nothing is stored, so the methods can be called in any order.
 */
package com.zensavo.dralalor.maintenance.data.utils

import com.zensavo.dralalor.maintenance.data.AccessoryElapsedTimeResolver
import com.zensavo.dralalor.maintenance.data.AccessoryRangeTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

/**
 * The range tables match BranerexAccessoryRangeTime entry for entry, so a change to one should be
 * checked against the other. This family also resolves elapsed time.
 */
object XRobotAccessoryRangeTime {

    /**
     * Five types get a value: SENSORS, SIDE_BRUSH and BRUSH get 10, FILTERS gets 5 and WHEELS gets
     * 20. The other seven are NotAvailable.
     */
    fun getRangeTime(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        return when (maintenanceType) {
            // MOP is NotAvailable only in this table. getLongRangeTime gives it 67, and
            // getElapsedTime resolves it from total cleaning hours.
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
     * Long range per accessory, with the same values as the Branerex table: MOP 67, SIDE_BRUSH and
     * FILTERS 69, BRUSH 138.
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

    /**
     * Elapsed time is resolved only for the four types with a long-range value. SENSORS and WHEELS
     * have a short range in getRangeTime but still resolve to NotAvailable here.
     */
    fun getElapsedTime(maintenanceType: MaintenanceType): AccessoryElapsedTimeResolver {
        return when (maintenanceType) {
            // CYCLONIC_SYSTEM and the five bag, box, tray and tank types have no value in either
            // range table, and they have no elapsed source either.
            MaintenanceType.CYCLONIC_SYSTEM,
            MaintenanceType.SENSORS,
            MaintenanceType.WHEELS,
            MaintenanceType.DUST_BAG,
            MaintenanceType.DUST_BOX,
            MaintenanceType.MOP_WASHING_TRAY,
            MaintenanceType.CLEAN_WATER_TANK,
            MaintenanceType.WASTE_WATER_TANK ->
                AccessoryElapsedTimeResolver.NotAvailable
            MaintenanceType.MOP,
            MaintenanceType.SIDE_BRUSH,
            MaintenanceType.FILTERS,
            MaintenanceType.BRUSH ->
                AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
        }
    }
}
