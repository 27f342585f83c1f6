/*
 * Supplies the S40 robot's maintenance guidance: a step-by-step workflow of pages for each
 * accessory, a state image for each maintenance type, and the time ranges used for each accessory.
 * contentByType builds the menu-to-workflow map by calling one builder per accessory. Each builder
 * returns a fixed list of MaintenancePage values made only from resource ids, so every call yields
 * an equal, freshly built result. Time queries are not computed here but forwarded to
 * XRobotAccessoryRangeTime. Image lookup is a when expression over the maintenance types, and the
 * constructor list goes unchanged to Maintenance.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.utils.XRobotAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * Holds no state of its own: the list of maintenance types goes straight to the Maintenance
 * constructor, and every override below depends only on its argument or on nothing.
 */
class MaintenanceS40(value: List<MaintenanceType>) : Maintenance(value) {

    /**
     * Six entries, one per accessory workflow for this model. The cyclonic system has no entry, so
     * cyclonicSystemContent is never reached from here. mapOf keeps insertion order, so iterating
     * the map yields brush, side brush, filters, mop, sensors and dust box in that order. Each
     * call rebuilds all six workflows.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> =
        mapOf(
            brushMenu() to brushContent(),
            sideBrushMenu() to sideBrushContent(),
            filtersMenu() to filtersContent(),
            mopMenu() to mopContent(),
            sensorsMenu() to sensorsContent(),
            dustBoxMenu() to dustBoxContent())

    /**
     * Six pages for the main brush. The first flag is true for the removal and cleaning steps and
     * false for the new-brush steps. The second flag is true for the removal and new-brush steps,
     * so true,true marks the cover and take-out steps that both groups share. The last two pages
     * share one image but carry different text: putting the brushes back versus installing a new
     * brush.
     */
    override fun brushContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.brush_navigationbar_title, R.drawable.ic_maintenance_brush,
            listOf(MaintenancePage(R.string.maintenance_brush_item_label_title,
                R.drawable.maintenance_step_take_out_brush_cover_s4x,
                R.string.maintenance_step_unlock_and_take_out_brush_cover, true, true),
                MaintenancePage(R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_take_out_brush_s4x,
                    R.string.maintenance_step_take_out_brush, true, true),
                MaintenancePage(R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_use_tool_brush_s4x,
                    R.string.maintenance_step_use_tool_brush_s4x, true, false),
                MaintenancePage(R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_take_new_brush,
                    R.string.maintenance_step_take_new_brush, false, true),
                MaintenancePage(R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_put_back_all_brush_s4x,
                    R.string.maintenance_step_put_back_all_brush, true, false),
                MaintenancePage(R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_put_back_all_brush_s4x,
                    R.string.maintenance_step_install_new_brush, false, true)))
    }

    /**
     * Throws NotImplementedError on every call, so any caller asking this model for a
     * cyclonic-system workflow gets an exception instead of content.
     */
    override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        throw NotImplementedError()
    }

    /**
     * Three pages, all flagged true,false: take out the box, open it, empty it. The first two
     * images and texts are the same ones the filters workflow opens with, so changing them here
     * does not change that flow.
     */
    override fun dustBoxContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.dust_box_navigationbar_title,
            R.drawable.ic_maintenance_dust_box,
            listOf(MaintenancePage(R.string.maintenance_dust_box_item_label_title,
                R.drawable.maintenance_step_take_out_dust_box_s40,
                R.string.maintenance_step_take_out_dust_box, true, false),
                MaintenancePage(R.string.maintenance_dust_box_item_label_title,
                    R.drawable.maintenance_step_open_dust_box_s4x,
                    R.string.maintenance_step_open_dust_box_s4x, true, false),
                MaintenancePage(R.string.maintenance_dust_box_item_label_title,
                    R.drawable.maintenance_step_empty_dust_box_s4x,
                    R.string.maintenance_step_empty_dust_box, true, false)))
    }

    /**
     * Nine pages that start with the same dust-box take-out and open pages as dustBoxContent, but
     * flagged true,true and titled with the filter label. Taking out the filter is also true,true.
     * Taking and installing a new filter are false,true. Emptying the cover and the filter,
     * washing and letting it dry are true,false.
     */
    override fun filtersContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.filter_navigationbar_title,
            R.drawable.ic_maintenance_filters,
            listOf(MaintenancePage(R.string.maintenance_filter_item_label_title,
                R.drawable.maintenance_step_take_out_dust_box_s40,
                R.string.maintenance_step_take_out_dust_box, true, true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_open_dust_box_s4x,
                    R.string.maintenance_step_open_dust_box_s4x, true, true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_take_out_filter_s4x,
                    R.string.maintenance_step_take_out_filter, true, true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_take_new_filter,
                    R.string.maintenance_step_take_new_filter, false, true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_install_new_filter_s4x,
                    R.string.maintenance_step_install_new_filter, false, true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_empty_filter_cover_s4x,
                    R.string.maintenance_step_empty_filter_cover_s4x, true, false),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_empty_filter_s4x,
                    R.string.maintenance_step_empty_filter, true, false),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_wash_filter_s4x,
                    R.string.maintenance_step_wash_filter_s4x, true, false),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_let_dry_filter_s4x,
                    R.string.maintenance_step_let_dry_filter_s4x, true, false)))
    }

    /**
     * Eight pages for the mop. Unclipping and taking out the cloth are true,true. Taking and
     * installing a new cloth are false,true. Emptying, washing, drying and putting the cloth back
     * are true,false. The final page reuses the install-new-cloth image with put-back text.
     */
    override fun mopContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.mop_navigationbar_title,
            R.drawable.ic_maintenance_mop,
            listOf(MaintenancePage(R.string.maintenance_mop_item_label_title,
                R.drawable.maintenance_step_unclip_mop_s4x_s60,
                R.string.maintenance_step_unclip_mop, true, true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_empty_mop_s4x_s60,
                    R.string.maintenance_step_empty_mop, true, false),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_take_out_mop_cloth_s4x_s60,
                    R.string.maintenance_step_take_out_mop_cloth, true, true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_take_new_mop_cloth_s4x_s60,
                    R.string.maintenance_step_take_new_mop_cloth, false, true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_install_new_mop_cloth_s4x_s60,
                    R.string.maintenance_step_install_new_mop_cloth, false, true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_wash_mop_s4x_s60,
                    R.string.maintenance_step_wash_mop, true, false),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_let_dry_mop_s4x_s60,
                    R.string.maintenance_step_let_dry_mop, true, false),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_install_new_mop_cloth_s4x_s60,
                    R.string.maintenance_step_put_back_mop_cloth, true, false)))

    }

    /**
     * Three sensor-cleaning pages, all flagged true,false, with no new-part step. Unlike the other
     * workflows, each page title comes from a message string rather than an item-label title
     * string.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.sensors_navigationbar_title,
            R.drawable.ic_maintenance_sensor, listOf(MaintenancePage(R.string.maintenance_sensors_title_label_message,
                R.drawable.maintenance_step_anti_drop_sensors_s4x,
                R.string.maintenance_step_anti_drop_and_charging_contacts_sensors, true, false),
                MaintenancePage(R.string.maintenance_sensors_title_label_message,
                    R.drawable.maintenance_step_top_sensors_s40,
                    R.string.maintenance_step_top_sensors, true, false),
                MaintenancePage(R.string.maintenance_sensors_title_label_message,
                    R.drawable.maintenance_step_dock_sensors_s4x,
                    R.string.maintenance_step_dock_sensors, true, false)))
    }

    /**
     * Seven pages. Taking the tool and using it on the side brush are true,false. Unscrewing and
     * removing hair are true,true. Taking and screwing on a new side brush are false,true. The
     * last two pages share the screw-back image, so only the text tells the new-brush step apart
     * from screwing the old one back.
     */
    override fun sideBrushContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(R.string.side_brush_navigationbar_title,
            R.drawable.ic_maintenance_side_brush,
            listOf(MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                R.drawable.maintenance_step_take_the_tool_cutter,
                R.string.maintenance_step_take_the_tool, true, false),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_unscrew_side_brush,
                    R.string.maintenance_step_unscrew_side_brush, true, true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_remove_hair_side_brush,
                    R.string.maintenance_step_remove_hair_side_brush, true, true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_use_tool_side_brush,
                    R.string.maintenance_step_use_tool_side_brush, true, false),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_take_new_side_brush,
                    R.string.maintenance_step_take_new_side_brush, false, true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_screw_back_side_brush,
                    R.string.maintenance_step_screw_new_side_brush, false, true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_screw_back_side_brush,
                    R.string.maintenance_step_screw_back_side_brush, true, false)))
    }

    /**
     * Forwards to XRobotAccessoryRangeTime and keeps no per-type timing here, so S40 intervals
     * change either in that helper or by replacing this delegation.
     */
    override fun rangeTimeFor(maintenanceType: Maintenance.MaintenanceType): AccessoryRangeTimeResolver =
        XRobotAccessoryRangeTime.getRangeTime(maintenanceType)

    /**
     * Same delegation as rangeTimeFor, for the elapsed-time resolver of the given type.
     */
    override fun elapsedTimeFor(maintenanceType: Maintenance.MaintenanceType): AccessoryElapsedTimeResolver =
        XRobotAccessoryRangeTime.getElapsedTime(maintenanceType)

    /**
     * Returns the resolver from getLongRangeTime rather than getRangeTime, so the maximum range
     * for a type can differ from its normal range.
     */
    override fun maxRangeTimeFor(maintenanceType: Maintenance.MaintenanceType): AccessoryRangeTimeResolver =
        XRobotAccessoryRangeTime.getLongRangeTime(maintenanceType)

    /**
     * A when expression with no else branch, so it must name every MaintenanceType. Adding a
     * constant stops compilation here until it is mapped. Seven types get an S40 state image.
     */
    override fun imageResIdFor(maintenanceType: Maintenance.MaintenanceType): Int = when (maintenanceType) {
        MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s40
        MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s40
        MaintenanceType.DUST_BOX -> R.drawable.maintenance_state_filters_s40
        MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s40
        MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s40
        MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s40
        MaintenanceType.WHEELS ->R.drawable.maintenance_state_wheels_s40
        // These five types have no S40 image and are passed to failAccessoryStateImage along with
        // the type, whose result the when returns for them.
        MaintenanceType.DUST_BAG,
        MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.CYCLONIC_SYSTEM ->
            failAccessoryStateImage(maintenanceType)
    }
}
