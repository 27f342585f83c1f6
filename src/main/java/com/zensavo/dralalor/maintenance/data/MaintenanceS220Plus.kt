/*
 * Extends the S220 maintenance with a dust bag workflow and a different last sensors page. It
 * keeps every resolver and every other workflow from MaintenanceS220. The parent's contentByType
 * calls the open sensorsContent, so the override here replaces the sensors entry of the inherited
 * map. The dust bag entry is added after the inherited ones.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.aspitefal.R

class MaintenanceS220Plus(availableMaintenanceTypes: List<Maintenance.MaintenanceType>) :
    MaintenanceS220(availableMaintenanceTypes) {
    /**
     * Every type except DUST_BAG uses the parent mapping, including the four the parent sends to
     * failAccessoryStateImage. DUST_BAG returns the same drawable the parent already uses, so for
     * every type the result equals the parent's. Listing each constant keeps this when exhaustive
     * without an else branch.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.CYCLONIC_SYSTEM,
        MaintenanceType.BRUSH,
        MaintenanceType.SIDE_BRUSH,
        MaintenanceType.DUST_BOX,
        MaintenanceType.FILTERS,
        MaintenanceType.MOP,
        MaintenanceType.SENSORS,
        MaintenanceType.WHEELS -> super.imageResIdFor(maintenanceType)
        MaintenanceType.DUST_BAG -> R.drawable.maintenance_state_dust_bag
    }

    /**
     * Map plus pair gives a new map with the dust bag menu last. If dustBagMenu equalled a key
     * already present, that entry's content would be replaced, not duplicated. Cyclonic system
     * still has no entry.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> {
        return super.contentByType() + (dustBagMenu() to dustBagContent())
    }

    /**
     * Five pages about the station: open it, remove and throw away the used bag, then take and
     * install a new one. Every page sets hasToolIllus and none sets isTransitionShown. The
     * drawables and strings carry no model suffix.
     */
    override fun dustBagContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_dust_bag_item_label_title
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_open_station,
                R.string.maintenance_step_open_station,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_remove_dust_bag,
                R.string.maintenance_step_remove_dust_bag,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_throw_dust_bag,
                R.string.maintenance_step_throw_dust_bag,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_new_dust_bag,
                R.string.maintenance_step_take_new_dust_bag,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_install_new_dust_bag,
                R.string.maintenance_step_install_new_dust_bag,
                hasToolIllus = true
            )
        )

        return MaintenanceWorkflowContent(
            R.string.dust_bag_navigationbar_title,
            R.drawable.ic_maintenance_dust_bag,
            pages
        )
    }

    /**
     * Same as the parent's sensorsContent except the fourth page. That page uses the docking
     * station sensors drawable and the station sensors string in place of the parent's dock
     * sensors resources.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_sensors_title_label_message
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_charging_contacts_sensors_s220,
                R.string.maintenance_step_charging_contacts_sensors,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_anti_drop_sensors_s220,
                R.string.maintenance_step_anti_drop_sensors,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_top_sensors_s220,
                R.string.maintenance_step_top_sensors_s85_s140_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_docking_station_sensors,
                R.string.maintenance_step_station_sensors,
                isTransitionShown = true
            )
        )
        return MaintenanceWorkflowContent(
            R.string.sensors_navigationbar_title,
            R.drawable.ic_maintenance_sensor,
            pages
        )
    }
}
