package com.zensavo.dralalor.maintenance.mapper

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

/**
 * Maps each maintenance type to a fixed key string; the when is exhaustive, so adding a
 * MaintenanceType value fails compilation until a key is added here.
 */
object MaintenanceTypeMapper {

    /**
     * Convert a maintenance type to the matching robot accessory key.
     *
     * @param type The [MaintenanceType] to convert.
     * @return The matching robot accessory key.
     */
    @JvmStatic
    fun toRobotName(type: MaintenanceType): String =
        when (type) {
            // Each key is the enum name prefixed with "ROBOT_", e.g. BRUSH gives "ROBOT_BRUSH".
            MaintenanceType.BRUSH -> "ROBOT_BRUSH"
            MaintenanceType.CYCLONIC_SYSTEM -> "ROBOT_CYCLONIC_SYSTEM"
            MaintenanceType.FILTERS -> "ROBOT_FILTERS"
            MaintenanceType.MOP -> "ROBOT_MOP"
            MaintenanceType.SENSORS -> "ROBOT_SENSORS"
            MaintenanceType.WHEELS -> "ROBOT_WHEELS"
            MaintenanceType.DUST_BOX -> "ROBOT_DUST_BOX"
            MaintenanceType.DUST_BAG -> "ROBOT_DUST_BAG"
            MaintenanceType.MOP_WASHING_TRAY -> "ROBOT_MOP_WASHING_TRAY"
            MaintenanceType.CLEAN_WATER_TANK -> "ROBOT_CLEAN_WATER_TANK"
            MaintenanceType.SIDE_BRUSH -> "ROBOT_SIDE_BRUSH"
            MaintenanceType.WASTE_WATER_TANK -> "ROBOT_WASTE_WATER_TANK"
        }

}
