/*
 * Gives implementers an extension that maps each maintenance type to a lowercase snake-case
 * analytics name; SENSORS yields the singular "sensor".
 */
package com.zensavo.dralalor.maintenance.detail

import com.zensavo.dralalor.maintenance.data.Maintenance

internal interface MaintenanceDetailAnalyticsProducer {
    /**
     * This when is an expression with no else branch, so a new enum constant stops compilation
     * until it is given a name here.
     */
    fun Maintenance.MaintenanceType.toAnalyticsName(): String = when(this) {
        Maintenance.MaintenanceType.BRUSH -> "brush"
        Maintenance.MaintenanceType.CYCLONIC_SYSTEM -> "cyclonic_system"
        Maintenance.MaintenanceType.SENSORS -> "sensor"
        Maintenance.MaintenanceType.FILTERS -> "filters"
        Maintenance.MaintenanceType.MOP -> "mop"
        Maintenance.MaintenanceType.SIDE_BRUSH -> "side_brush"
        Maintenance.MaintenanceType.WHEELS -> "wheels"
        Maintenance.MaintenanceType.DUST_BAG -> "dust_bag"
        Maintenance.MaintenanceType.DUST_BOX -> "dust_box"
        Maintenance.MaintenanceType.MOP_WASHING_TRAY -> "mop_washing_tray"
        Maintenance.MaintenanceType.CLEAN_WATER_TANK -> "clean_water_tank"
        Maintenance.MaintenanceType.WASTE_WATER_TANK -> "waste_water_tank"
    }
}
