/*
 * Supplies the per-accessory data behind the maintenance screens for one robot model: the timing
 * resolvers, the state image for each accessory type, and the ordered step pages of each
 * maintenance workflow. Timing lookups are handed to XRobotAccessoryRangeTime with the
 * MaintenanceType unchanged, while images and workflows come from fixed tables in this class. Each
 * call to a table method builds new objects. contentByType links menu entries from Maintenance to
 * the workflow builders, so only its six listed menus get step pages from it.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.utils.XRobotAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * Model for the S60 contents
 */
class MaintenanceS60 constructor(components: List<MaintenanceType>) : Maintenance(components) {

    /**
     * Returns whatever resolver XRobotAccessoryRangeTime gives for this type, with no
     * model-specific mapping here, so changing this model's ranges means changing that helper or
     * overriding this method.
     */
    override fun rangeTimeFor(type: MaintenanceType): AccessoryRangeTimeResolver {
        return XRobotAccessoryRangeTime.getRangeTime(type)
    }

    /**
     * Same delegation as rangeTimeFor, but for the elapsed-time resolver. Both are keyed by the
     * same MaintenanceType, so a type must be known to the helper for both lookups.
     */
    override fun elapsedTimeFor(type: MaintenanceType): AccessoryElapsedTimeResolver {
        return XRobotAccessoryRangeTime.getElapsedTime(type)
    }

    /**
     * Uses the helper's long range variant for the same type. It sits beside rangeTimeFor, and
     * both resolvers come from one helper.
     */
    override fun maxRangeTimeFor(type: MaintenanceType): AccessoryRangeTimeResolver {
        return XRobotAccessoryRangeTime.getLongRangeTime(type)
    }

    /**
     * The when is an expression over the enum with no else branch, so Kotlin requires every
     * MaintenanceType to be handled. Adding a constant stops this from compiling until it is
     * placed in a branch.
     */
    override fun imageResIdFor(type: MaintenanceType): Int {
        return when (type) {
            MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s60
            MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s60
            // Dust box and filters share one image, which matches filtersContent and
            // dustBoxContent opening with the same two take-out and unclip pages.
            MaintenanceType.DUST_BOX, MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s60
            MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s60
            MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s60
            MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s60
            // These five types have no image for this model. Asking for any of them throws the
            // error built by failAccessoryStateImage instead of returning a resource id.
            MaintenanceType.DUST_BAG, MaintenanceType.CYCLONIC_SYSTEM, MaintenanceType.MOP_WASHING_TRAY, MaintenanceType.CLEAN_WATER_TANK, MaintenanceType.WASTE_WATER_TANK -> throw failAccessoryStateImage(type)
        }
    }

    /**
     * mapOf keeps insertion order, so iterating gives brush, side brush, filters, mop, sensors,
     * dust box. A menu absent here, such as one for the cyclonic system, has no entry, and a
     * lookup for it returns null. If two menu factories returned equal keys, the later pair would
     * replace the earlier one.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> {
        return mapOf(Maintenance.brushMenu() to brushContent(),
                Maintenance.sideBrushMenu() to sideBrushContent(),
                Maintenance.filtersMenu() to filtersContent(),
                Maintenance.mopMenu() to mopContent(),
                Maintenance.sensorsMenu() to sensorsContent(),
                Maintenance.dustBoxMenu() to dustBoxContent())
    }

    /**
     * Six pages in display order. Pages 4 and 6, taking and installing a new brush, have
     * isVisibleFromIndex false; the other four have it true. Pages 5 and 6 share one image but
     * pair it with put-back and install-new texts. Pages 1, 2, 4 and 6 set isDryingStep true.
     */
    override fun brushContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.brush_navigationbar_title, R.drawable.ic_maintenance_brush,
                listOf(MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_take_out_brush_cover_s60, R.string.maintenance_step_unlock_and_take_out_brush_cover, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_take_out_brush_s60, R.string.maintenance_step_take_out_brush, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_use_tool_brush_s60, R.string.maintenance_step_use_tool_brush_s60, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_take_new_brush, R.string.maintenance_step_take_new_brush, isVisibleFromIndex = false, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_put_back_all_brush_s60, R.string.maintenance_step_put_back_all_brush, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_put_back_all_brush_s60, R.string.maintenance_step_install_new_brush, isVisibleFromIndex = false, isDryingStep = true)))
    }

    /**
     * Seven pages. Pages 5 and 6, taking and screwing on a new side brush, have isVisibleFromIndex
     * false. Pages 6 and 7 share the screw-back image with different texts. Pages 2, 3, 5 and 6
     * set isDryingStep true, and the tool pages 1 and 4 set it false.
     */
    override fun sideBrushContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.side_brush_navigationbar_title, R.drawable.ic_maintenance_side_brush,
                listOf(MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_take_the_tool_cutter, R.string.maintenance_step_take_the_tool, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_unscrew_side_brush, R.string.maintenance_step_unscrew_side_brush, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_remove_hair_side_brush, R.string.maintenance_step_remove_hair_side_brush, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_use_tool_side_brush, R.string.maintenance_step_use_tool_side_brush, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_take_new_side_brush, R.string.maintenance_step_take_new_side_brush, isVisibleFromIndex = false, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_screw_back_side_brush, R.string.maintenance_step_screw_new_side_brush, isVisibleFromIndex = false, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_screw_back_side_brush, R.string.maintenance_step_screw_back_side_brush, isVisibleFromIndex = true, isDryingStep = false)))
    }

    /**
     * contentByType has no entry for this workflow, so it is only reached by a direct call.
     */
    override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        throw NotImplementedError()
    }

    /**
     * Six pages. The first two reuse dustBoxContent's images and texts but set isDryingStep true
     * where the dust box pages set it false. Pages 4 and 5, the new-filter steps, have
     * isVisibleFromIndex false. Only the last page, using the tool, has isDryingStep false.
     */
    override fun filtersContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.filter_navigationbar_title, R.drawable.ic_maintenance_filters,
                listOf(MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_out_dust_box_s60, R.string.maintenance_step_take_out_dust_box_s60, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_unclip_dust_box_s60, R.string.maintenance_step_unclip_dust_box_s60, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_out_filter_s60, R.string.maintenance_step_take_out_filter_from_dust_box, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_new_filter, R.string.maintenance_step_take_new_filter, isVisibleFromIndex = false, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_install_new_filter_s60, R.string.maintenance_step_install_new_filter, isVisibleFromIndex = false, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_use_tool_filter_s60, R.string.maintenance_step_use_tool_filter, isVisibleFromIndex = true, isDryingStep = false)))
    }

    /**
     * Eight pages. Pages 4 and 5, taking and installing a new cloth, have isVisibleFromIndex
     * false. The last page reuses the install-new-cloth image with the put-back text. Pages 1, 3,
     * 4 and 5 set isDryingStep true; emptying, washing, letting dry and putting back set it false.
     */
    override fun mopContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.mop_navigationbar_title, R.drawable.ic_maintenance_mop,
                listOf(MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_unclip_mop_s4x_s60, R.string.maintenance_step_unclip_mop, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_empty_mop_s4x_s60, R.string.maintenance_step_empty_mop, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_take_out_mop_cloth_s4x_s60, R.string.maintenance_step_take_out_mop_cloth, isVisibleFromIndex = true, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_take_new_mop_cloth_s4x_s60, R.string.maintenance_step_take_new_mop_cloth, isVisibleFromIndex = false, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_install_new_mop_cloth_s4x_s60, R.string.maintenance_step_install_new_mop_cloth, isVisibleFromIndex = false, isDryingStep = true),
                        MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_wash_mop_s4x_s60, R.string.maintenance_step_wash_mop, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_let_dry_mop_s4x_s60, R.string.maintenance_step_let_dry_mop, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_install_new_mop_cloth_s4x_s60, R.string.maintenance_step_put_back_mop_cloth, isVisibleFromIndex = true, isDryingStep = false)))
    }

    /**
     * Three pages, all with isVisibleFromIndex true and isDryingStep false. Unlike the other
     * workflows, their title is a message string id rather than an item label title.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.sensors_navigationbar_title, R.drawable.ic_maintenance_sensor,
                listOf(MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_anti_drop_sensors_s60, R.string.maintenance_step_anti_drop_and_charging_contacts_sensors, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_top_sensors_s60, R.string.maintenance_step_top_sensors, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_dock_sensors_s60_s130, R.string.maintenance_step_dock_sensors, isVisibleFromIndex = true, isDryingStep = false)))
    }

    /**
     * Three pages, all with isVisibleFromIndex true and isDryingStep false. The first two use the
     * same image and text ids as the first two filter pages, so changing those resources changes
     * both workflows.
     */
    override fun dustBoxContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.dust_box_navigationbar_title, R.drawable.ic_maintenance_dust_box,
                listOf(MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_take_out_dust_box_s60, R.string.maintenance_step_take_out_dust_box_s60, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_unclip_dust_box_s60, R.string.maintenance_step_unclip_dust_box_s60, isVisibleFromIndex = true, isDryingStep = false),
                        MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_use_tool_dust_box_s60, R.string.maintenance_step_use_tool_dust_box_s60, isVisibleFromIndex = true, isDryingStep = false)))
    }

}
