/*
 * Describes maintenance for the SFC model, which returns NotAvailable time resolvers for every
 * type and offers three guided workflows. State images exist for BRUSH, SENSORS and
 * CYCLONIC_SYSTEM only, and the other nine types are handed to failAccessoryStateImage when an
 * image is requested. contentByType builds a new three-entry map from brushMenu(), an inline
 * CYCLONIC_SYSTEM menu and sensorsMenu(); mapOf keeps that insertion order. Unlike the S85+
 * builders, pages here carry their own titles, and an opening page may have a null title.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.aspitefal.R

/**
 * Passes availableMaintenanceTypes straight to Maintenance; nothing in this class reads the list
 * itself.
 */
class MaintenanceSfc(availableMaintenanceTypes: List<MaintenanceType>) : Maintenance(availableMaintenanceTypes) {

    /**
     * The three time lookups ignore their argument: any type, even one that has an image below,
     * gets a NotAvailable resolver, for range, elapsed time and maximum range alike.
     */
    override fun rangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver = AccessoryRangeTimeResolver.NotAvailable.instance

    override fun elapsedTimeFor(maintenanceType: MaintenanceType): AccessoryElapsedTimeResolver = AccessoryElapsedTimeResolver.NotAvailable.instance

    override fun maxRangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver = AccessoryRangeTimeResolver.NotAvailable.instance

    /**
     * BRUSH, SENSORS and CYCLONIC_SYSTEM are the only types with an SFC state image and match the
     * three workflows in contentByType. This when has no else, so a new type must be sorted into
     * one group before it compiles.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType): Int = when(maintenanceType) {
        MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_sfc
        MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_sfc
        MaintenanceType.CYCLONIC_SYSTEM -> R.drawable.maintenance_state_cyclonic_system_sfc

        // The nine types without an SFC image are passed, with the type itself, to
        // failAccessoryStateImage, and its return value becomes the result.
        MaintenanceType.SIDE_BRUSH,
        MaintenanceType.MOP,
        MaintenanceType.WHEELS,
        MaintenanceType.DUST_BAG,
        MaintenanceType.DUST_BOX,
        MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.FILTERS -> failAccessoryStateImage(maintenanceType)
    }

    // Content --------------------------------------------------------------------

    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> = mapOf(
            brushMenu() to brushContent(),
            MaintenanceMenu(MaintenanceType.CYCLONIC_SYSTEM, R.string.maintenance_cyclonic_title_label_message) to cyclonicSystemContent(),
            sensorsMenu() to sensorsContent())

    override fun filtersContent(): MaintenanceWorkflowContent = throw NotImplementedError()

    /**
     * Nine pages in three title groups: page 1 has a null title, pages 2 to 5 share
     * brush_second_slideshow_label_title and pages 6 to 9 share brush_third_slideshow_label_title,
     * so the heading changes twice along the flow. Every page has isWithActionIcon true and
     * isAlertMessage false.
     */
    override fun brushContent(): MaintenanceWorkflowContent {
        // No local title is bound here as in the S85+ builders; each page names its own title
        // resource or null.
        return MaintenanceWorkflowContent(
                R.string.brush_navigationbar_title,
                R.drawable.ic_maintenance_brush,
                listOf(
                        MaintenancePage(
                                null,
                                R.drawable.maintenance_first_step_brush_sfc,
                                R.string.brush_first_slideshow_label_message,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_second_slideshow_label_title,
                                R.drawable.maintenance_first_step_unlock_brush_sfc,
                                R.string.brush_second_slideshow_first_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_second_slideshow_label_title,
                                R.drawable.maintenance_second_step_unlock_brush_sfc,
                                R.string.brush_second_slideshow_second_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_second_slideshow_label_title,
                                R.drawable.maintenance_third_step_unlock_brush_sfc,
                                R.string.brush_second_slideshow_third_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_second_slideshow_label_title,
                                2131166267,
                                R.string.brush_second_slideshow_fourth_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_third_slideshow_label_title,
                                R.drawable.maintenance_first_step_lock_brush_sfc,
                                R.string.brush_third_slideshow_first_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_third_slideshow_label_title,
                                R.drawable.maintenance_second_step_lock_brush_sfc,
                                R.string.brush_third_slideshow_second_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_third_slideshow_label_title,
                                R.drawable.maintenance_third_step_lock_brush_sfc,
                                R.string.brush_third_slideshow_third_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.brush_third_slideshow_label_title,
                                R.drawable.maintenance_fourth_step_lock_brush_sfc,
                                R.string.brush_third_slideshow_fourth_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false)))
    }

    /**
     * Ten pages: an untitled first page followed by nine pages under one shared title, each
     * numbered first to ninth in its drawable and text resource names. All ten keep
     * isWithActionIcon true and isAlertMessage false. contentByType pairs this content with a menu
     * built in place rather than by a helper method.
     */
    override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
                R.string.cyclonic_navigationbar_title,
                R.drawable.ic_maintenance_cyclonic,
                listOf(
                        MaintenancePage(
                                null,
                                R.drawable.maintenance_first_step_cyclonic_system_sfc,
                                R.string.cyclonic_first_slideshow_label_message,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_first_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_first_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_second_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_second_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_third_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_third_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_fourth_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_fourth_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_fifth_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_fifth_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_sixth_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_sixth_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_seventh_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_seventh_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_eighth_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_eighth_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.cyclonic_second_slideshow_label_title,
                                R.drawable.maintenance_ninth_step_lock_cyclonic_system_sfc,
                                R.string.cyclonic_second_slideshow_ninth_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false)))
    }

    /**
     * Three pages, all under sensors_slideshow_label_title with no untitled opening page, unlike
     * the SFC brush and cyclonic flows; each has the action icon and no alert flag.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
                R.string.sensors_navigationbar_title,
                R.drawable.ic_maintenance_sensor,
                listOf(
                        MaintenancePage(
                                R.string.sensors_slideshow_label_title,
                                R.drawable.maintenance_step_charging_sensors_sfc,
                                R.string.sensors_first_slideshow_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.sensors_slideshow_label_title,
                                R.drawable.maintenance_step_anti_collision_sensors_sfc,
                                R.string.sensors_first_slideshow_second_step_label_title,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                R.string.sensors_slideshow_label_title,
                                R.drawable.maintenance_step_station_sensors_sfc,
                                R.string.sensors_second_slideshow_label_message,
                                isWithActionIcon = true,
                                isAlertMessage = false)
                ))
    }

    override fun mopContent(): MaintenanceWorkflowContent = throw NotImplementedError()

}
