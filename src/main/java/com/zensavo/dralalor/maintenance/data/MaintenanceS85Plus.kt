/*
 * Maps the S85+ robot's maintenance types to time resolvers and state images, and builds the
 * guided page lists for each accessory workflow. Each per-type lookup hands eleven types back to
 * the MaintenanceS85 superclass and answers only DUST_BAG itself, so the S85+ departs from the S85
 * by that one type plus its own workflow pages. contentByType takes the superclass's
 * menu-to-content map and adds one pair, dustBagMenu() to dustBagContent(). Map.plus copies the
 * map into a LinkedHashMap, so the dust bag entry comes after the inherited entries, or replaces
 * the value of an equal key already there. None of the code here keeps state of its own, and each
 * content builder makes new lists on every call.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.aspitefal.R

/**
 * Contains S85+ dedicated implementation of [Maintenance].
 */
internal class MaintenanceS85Plus(availableMaintenanceTypes: List<MaintenanceType>) : MaintenanceS85(availableMaintenanceTypes) {

    /**
     * Every MaintenanceType is listed and there is no else branch, so a newly added type stops
     * this when from compiling until it is placed in the delegating group or given its own branch;
     * the same holds for maxRangeTimeFor and imageResIdFor below.
     */
    override fun elapsedTimeFor(maintenanceType: MaintenanceType): AccessoryElapsedTimeResolver = when (maintenanceType) {
        // The eleven types in this group inherit the MaintenanceS85 answer unchanged, so changing
        // the S85 rule for any of them also changes what the S85+ reports.
        MaintenanceType.BRUSH,
        MaintenanceType.SIDE_BRUSH,
        MaintenanceType.CYCLONIC_SYSTEM,
        MaintenanceType.FILTERS,
        MaintenanceType.MOP,
        MaintenanceType.DUST_BOX,
        MaintenanceType.SENSORS,
        MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.WHEELS -> super.elapsedTimeFor(maintenanceType)

        // DUST_BAG alone skips the superclass and gets the shared IotValue.instance resolver
        // object rather than a computed value.
        MaintenanceType.DUST_BAG -> AccessoryElapsedTimeResolver.IotValue.instance
    }

    /**
     * Max range follows the same split as elapsedTimeFor: only DUST_BAG switches to an IotValue
     * resolver, here AccessoryRangeTimeResolver.IotValue.instance, so the dust bag's elapsed time
     * and maximum both come from IotValue resolvers while every other type keeps the S85 pair.
     */
    override fun maxRangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver = when (maintenanceType) {
        MaintenanceType.BRUSH,
        MaintenanceType.SIDE_BRUSH,
        MaintenanceType.CYCLONIC_SYSTEM,
        MaintenanceType.FILTERS,
        MaintenanceType.MOP,
        MaintenanceType.DUST_BOX,
        MaintenanceType.SENSORS,
        MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.WHEELS -> super.maxRangeTimeFor(maintenanceType)

        MaintenanceType.DUST_BAG -> AccessoryRangeTimeResolver.IotValue.instance
    }

    /**
     * Returns a drawable resource id; the same eleven types delegate, and only DUST_BAG gets a
     * state image chosen in this class.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType): Int = when (maintenanceType) {
        MaintenanceType.BRUSH,
        MaintenanceType.SIDE_BRUSH,
        MaintenanceType.CYCLONIC_SYSTEM,
        MaintenanceType.FILTERS,
        MaintenanceType.MOP,
        MaintenanceType.DUST_BOX,
        MaintenanceType.SENSORS,
        MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.WHEELS -> super.imageResIdFor(maintenanceType)

        MaintenanceType.DUST_BAG -> R.drawable.maintenance_state_dust_bag
    }

    // Content --------------------------------------------------------------------

    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> = super.contentByType() + (dustBagMenu() to dustBagContent())

    /**
     * Ten pages, all under one brush title; the first page reuses the S85+ take-the-tool image and
     * text that also open the filters, side brush and wheels flows. isWithActionIcon is false only
     * on pages 7 and 8 (taking and installing a new brush), while isAlertMessage is true on pages
     * 2 to 4 and 7 to 8, so the two flags vary independently from page to page.
     */
    override fun brushContent(): MaintenanceWorkflowContent {
        // The title resource is bound once and passed to every page, so all ten pages share one
        // heading and changing it here changes them all.
        val title = R.string.maintenance_brush_item_label_title
        // The first two arguments fill the content's title and image for the whole flow, separate
        // from the per-page title; pages stay in list order, so a new step must be inserted at its
        // position in this list.
        return MaintenanceWorkflowContent(
                R.string.brush_navigationbar_title,
                R.drawable.ic_maintenance_brush,
                listOf(
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_the_tool_s85_plus,
                                R.string.maintenance_step_take_the_tool_s85_plus,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_unlock_brush_s85,
                                R.string.maintenance_step_unlock_brush,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_out_brush_cover_s85,
                                R.string.maintenance_step_take_out_brush_cover,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_out_brush_s85,
                                R.string.maintenance_step_take_out_brush,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_out_brush_heads_s85,
                                R.string.maintenance_step_take_out_brush_heads,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_use_tool_brush_s85_s580,
                                R.string.maintenance_step_use_tool_brush,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_new_brush,
                                R.string.maintenance_step_take_new_brush,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_install_new_brush_s85,
                                R.string.maintenance_step_install_new_brush,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_put_back_brush_heads_s85,
                                R.string.maintenance_step_put_back_brush_heads,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_put_back_all_brush_s85,
                                R.string.maintenance_step_put_back_all_brush,
                                isWithActionIcon = true,
                                isAlertMessage = false)))
    }

    /**
     * Five pages, the only flow in this class where every page has isWithActionIcon false and
     * isAlertMessage true. Its result is what contentByType adds under dustBagMenu(), so edits
     * here show up in that added map entry.
     */
    override fun dustBagContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_dust_bag_item_label_title
        // No take-the-tool page opens this flow; the first page uses the station image instead.
        return MaintenanceWorkflowContent(
                R.string.dust_bag_navigationbar_title,
                R.drawable.ic_maintenance_dust_bag,
                listOf(
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_open_station_s85,
                                R.string.maintenance_step_open_station,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_remove_dust_bag,
                                R.string.maintenance_step_remove_dust_bag,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_throw_dust_bag,
                                R.string.maintenance_step_throw_dust_bag,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_new_dust_bag,
                                R.string.maintenance_step_take_new_dust_bag,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_install_new_dust_bag,
                                R.string.maintenance_step_install_new_dust_bag,
                                isWithActionIcon = false,
                                isAlertMessage = true)))
    }

    /**
     * Ten pages under one filter title. Pages 6 and 10 show the same put-back-filter drawable with
     * different texts (install new filter, then put back filter), so the image alone does not
     * identify a step. Pages 5 and 6 are the only ones with isWithActionIcon false, and pages 2 to
     * 6 carry isAlertMessage true.
     */
    override fun filtersContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_filter_item_label_title
        // Opens with the same take-the-tool page as brush, side brush and wheels, built from the
        // same two resources.
        return MaintenanceWorkflowContent(
                R.string.filter_navigationbar_title,
                R.drawable.ic_maintenance_filters,
                listOf(
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_the_tool_s85_plus,
                                R.string.maintenance_step_take_the_tool_s85_plus,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_out_dust_box_s85,
                                R.string.maintenance_step_take_out_dust_box,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_open_filter_s85,
                                R.string.maintenance_step_open_filter,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_out_filter_s85,
                                R.string.maintenance_step_take_out_filter,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_new_filter_s85,
                                R.string.maintenance_step_take_new_filter,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_put_back_filter_s85,
                                R.string.maintenance_step_install_new_filter,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_use_tool_filter_s85,
                                R.string.maintenance_step_use_tool_filter,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_wash_filter_s85,
                                R.string.maintenance_step_wash_filter,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_let_dry_filter_s85,
                                R.string.maintenance_step_let_dry_filter,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_put_back_filter_s85,
                                R.string.maintenance_step_put_back_filter,
                                isWithActionIcon = true,
                                isAlertMessage = false)))
    }

    /**
     * Four pages, each with isWithActionIcon true and isAlertMessage false. Only the last page
     * uses an S85+ image, the docking station one; the other three use S85 images.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_sensors_title_label_message
        // As in the other builders, one title value is repeated on every page rather than varied
        // per step.
        return MaintenanceWorkflowContent(
                R.string.sensors_navigationbar_title,
                R.drawable.ic_maintenance_sensor,
                listOf(
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_charging_contacts_sensors_s85,
                                R.string.maintenance_step_charging_contacts_sensors,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_anti_drop_sensors_s85,
                                R.string.maintenance_step_anti_drop_sensors,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_top_sensors_s85,
                                R.string.maintenance_step_top_sensors_s85_s140_s220,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_docking_station_sensors_s85_plus,
                                R.string.maintenance_step_station_sensors,
                                isWithActionIcon = true,
                                isAlertMessage = false)))
    }

    /**
     * Seven pages under one side brush title. Pages 6 and 7 share the screw-back drawable but pair
     * it with the screw-new and screw-back texts. Pages 5 and 6 are the only ones without the
     * action icon, and isAlertMessage is true on pages 2, 3, 5 and 6.
     */
    override fun sideBrushContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_side_brush_item_label_title
        return MaintenanceWorkflowContent(
                R.string.side_brush_navigationbar_title,
                R.drawable.ic_maintenance_side_brush,
                listOf(
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_the_tool_s85_plus,
                                R.string.maintenance_step_take_the_tool_s85_plus,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_unscrew_side_brush_s85,
                                R.string.maintenance_step_unscrew_side_brush,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_remove_hair_side_brush,
                                R.string.maintenance_step_remove_hair_side_brush,
                                isWithActionIcon = true,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_use_tool_side_brush_s85_s580,
                                R.string.maintenance_step_use_tool_side_brush,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_new_side_brush,
                                R.string.maintenance_step_take_new_side_brush,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_screw_back_side_brush_s85,
                                R.string.maintenance_step_screw_new_side_brush,
                                isWithActionIcon = false,
                                isAlertMessage = true),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_screw_back_side_brush_s85,
                                R.string.maintenance_step_screw_back_side_brush,
                                isWithActionIcon = true,
                                isAlertMessage = false)))
    }

    /**
     * The shortest flow here: three pages, all with the action icon and none flagged as an alert,
     * opening with the same take-the-tool page as brush, filters and side brush.
     */
    override fun wheelsContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_wheels_item_label_title
        return MaintenanceWorkflowContent(
                R.string.wheels_navigationbar_title,
                R.drawable.ic_maintenance_wheel,
                listOf(
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_take_the_tool_s85_plus,
                                R.string.maintenance_step_take_the_tool_s85_plus,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_turn_robot_s85,
                                R.string.maintenance_step_turn_robot,
                                isWithActionIcon = true,
                                isAlertMessage = false),
                        MaintenancePage(
                                title,
                                R.drawable.maintenance_step_use_tool_wheels_s85,
                                R.string.maintenance_step_use_tool_wheels,
                                isWithActionIcon = true,
                                isAlertMessage = false)))
    }

}
