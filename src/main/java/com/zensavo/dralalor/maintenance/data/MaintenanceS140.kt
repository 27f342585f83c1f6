/*
 * Supplies the per-model maintenance data for one robot model: which source gives each accessory's
 * elapsed time and maximum range, which state image to show, and the ordered step pages of each
 * accessory's maintenance workflow. The base Maintenance class receives the available types and
 * calls these overrides per MaintenanceType. contentByType ties each menu entry from the base
 * class to the workflow built by the matching content method. The class is open, but several
 * overrides are final, so a subclass can change the images and the mop, filter, sensor and dust
 * box workflows while the time resolution, brush, side brush and wheel workflows stay fixed.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.utils.TuyaAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * The constructor passes the available types straight to Maintenance and keeps no state of its
 * own, so every method result depends only on its MaintenanceType argument and on resource ids.
 */
open class MaintenanceS140(
    availableMaintenanceTypes: List<MaintenanceType>
) : Maintenance(availableMaintenanceTypes) {
    /**
     * Delegates to TuyaAccessoryRangeTime for every type; because it is final, a subclass cannot
     * give one accessory a different range without also changing that shared helper.
     */
    final override fun rangeTimeFor(maintenanceType: MaintenanceType) =
        TuyaAccessoryRangeTime.getRangeTime(maintenanceType)

    /**
     * Used as an expression body, this when must cover every MaintenanceType, so adding a new type
     * to the enum stops compilation here until it is placed in one of the three groups.
     */
    final override fun elapsedTimeFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        // These four consumables take their elapsed time from a value the device reports, rather
        // than from a computed figure.
        MaintenanceType.BRUSH, MaintenanceType.SIDE_BRUSH,
        MaintenanceType.FILTERS, MaintenanceType.MOP
        -> AccessoryElapsedTimeResolver.IotValue

        // Sensors and wheels have no reported counter, so their elapsed time is derived from the
        // robot's total cleaning hours.
        MaintenanceType.SENSORS,
        MaintenanceType.WHEELS
        -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours

        // Accessories listed here get no elapsed time on this model. This includes DUST_BOX, even
        // though contentByType still offers a dust box workflow.
        MaintenanceType.DUST_BOX,
        MaintenanceType.DUST_BAG,
        MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.CYCLONIC_SYSTEM
        -> AccessoryElapsedTimeResolver.NotAvailable
    }

    /**
     * Mirrors elapsedTimeFor for the four consumables, which read their maximum range from the
     * device too. SENSORS and WHEELS differ: they have a derived elapsed time but fall into
     * NotAvailable here, so changing one function does not change the other.
     */
    final override fun maxRangeTimeFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        MaintenanceType.BRUSH, MaintenanceType.SIDE_BRUSH,
        MaintenanceType.FILTERS, MaintenanceType.MOP
        -> AccessoryRangeTimeResolver.IotValue

        // The trailing comma before the arrow is accepted by Kotlin's when syntax and has no
        // effect on matching.
        MaintenanceType.DUST_BAG, MaintenanceType.DUST_BOX,
        MaintenanceType.MOP_WASHING_TRAY, MaintenanceType.SENSORS,
        MaintenanceType.WHEELS, MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.WASTE_WATER_TANK, MaintenanceType.CYCLONIC_SYSTEM,
        -> AccessoryRangeTimeResolver.NotAvailable
    }

    /**
     * Not final, so a derived model can replace images while keeping the workflows. Each branch
     * returns a drawable id, and the remaining types fall through to the base class's
     * failAccessoryStateImage.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s70_s140
        MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s70_s140
        // DUST_BOX and FILTERS share one picture on this model, so replacing that drawable changes
        // the state image of both accessories.
        MaintenanceType.DUST_BOX, MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s140
        MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s70_s140
        MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s70_s140
        MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s70_s140

        // These accessories have no state image on this model
        MaintenanceType.DUST_BAG, MaintenanceType.MOP_WASHING_TRAY,
        MaintenanceType.CLEAN_WATER_TANK, MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.CYCLONIC_SYSTEM
        -> Maintenance.failAccessoryStateImage(maintenanceType)
    }


    /**
     * mapOf with several pairs keeps insertion order, so the entries come out mop, filters, brush,
     * side brush, sensors, wheels, dust box when the map is iterated. If two menu methods ever
     * returned equal keys, the later pair would silently replace the earlier one.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> {
        return mapOf(
            mopMenu() to mopContent(),
            filtersMenu() to filtersContent(),
            brushMenu() to brushContent(),
            sideBrushMenu() to sideBrushContent(),
            sensorsMenu() to sensorsContent(),
            wheelsMenu() to wheelsContent(),
            dustBoxMenu() to dustBoxContent()
        )
    }

    /**
     * Seven pages, all with the mop title, in the physical order given by their keys: unclip,
     * empty, remove the cloth, fetch and fit a new one, wash, put back. In this workflow and in
     * the filter, brush and side brush workflows, the pages whose first flag is false are exactly
     * the take-new and install-new steps. The pages with both flags true are the removal steps
     * before them. Keep this pattern when inserting a page.
     */
    override fun mopContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.mop_navigationbar_title,
            R.drawable.ic_maintenance_mop,
            listOf(
                MaintenancePage(
                    R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_unclip_mop_s70_s140,
                    R.string.maintenance_step_unclip_mop,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_empty_mop_s70_s140,
                    R.string.maintenance_step_empty_mop,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_take_out_mop_cloth_s70_s140,
                    R.string.maintenance_step_take_out_mop_cloth,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_take_new_mop_cloth_s70_s140,
                    R.string.maintenance_step_take_new_mop_cloth,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_install_new_mop_cloth_s70_s140,
                    R.string.maintenance_step_install_new_mop_cloth,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_wash_mop_s70_s140,
                    R.string.maintenance_step_wash_mop,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_mop_item_label_title,
                    R.drawable.maintenance_step_put_back_mop_cloth_s70_s140,
                    R.string.maintenance_step_put_back_mop_cloth,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Eleven pages. The filter sequence starts by taking the tool and pulling out the dust box,
     * because the filter sits in it, then unclips, opens and removes the filter. Pages six and
     * seven carry the false first flag for the new filter. The last four pages use the tool, wash,
     * dry and refit, all with a false second flag.
     */
    override fun filtersContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.filter_navigationbar_title,
            R.drawable.ic_maintenance_filters,
            listOf(
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_take_the_tool_brush,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_take_out_dust_box_s140,
                    R.string.maintenance_step_take_out_dust_box,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_unclip_filter_s70_s140,
                    R.string.maintenance_step_unclip_filter_s140,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_open_filter_s70_s140,
                    R.string.maintenance_step_open_filter,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_take_out_filter_s70_s140,
                    R.string.maintenance_step_take_out_filter,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_take_new_filter,
                    R.string.maintenance_step_take_new_filter,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_install_new_filter_s70_s140,
                    R.string.maintenance_step_install_new_filter,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_use_tool_filter,
                    R.string.maintenance_step_use_tool_filter,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_wash_filter_s70_s140,
                    R.string.maintenance_step_wash_filter,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_let_dry_filter_s70_s140,
                    R.string.maintenance_step_let_dry_filter,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_filter_item_label_title,
                    R.drawable.maintenance_step_put_back_filter_s70_s140,
                    R.string.maintenance_step_put_back_filter,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Ten pages, and final, unlike the mop and filter workflows. After the cutter tool step, the
     * brush is unlocked, its cover and the brush removed, then the brush heads, with the new-brush
     * pages in the middle. Refitting runs in reverse: brush heads first, then everything else.
     */
    final override fun brushContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.brush_navigationbar_title,
            R.drawable.ic_maintenance_brush,
            listOf(
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_take_the_tool_cutter,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_unlock_brush_s70_s140,
                    R.string.maintenance_step_unlock_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_take_out_brush_cover_s70_s140,
                    R.string.maintenance_step_take_out_brush_cover,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_take_out_brush_s70_s140,
                    R.string.maintenance_step_take_out_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_take_out_brush_heads_s70_s140,
                    R.string.maintenance_step_take_out_brush_heads,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_use_tool_brush_s70_s140,
                    R.string.maintenance_step_use_tool_brush,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_take_new_brush,
                    R.string.maintenance_step_take_new_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_install_new_brush_s70_s140,
                    R.string.maintenance_step_install_new_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_put_back_brush_heads_s70_s140,
                    R.string.maintenance_step_put_back_brush_heads,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_brush_item_label_title,
                    R.drawable.maintenance_step_put_back_all_brush_s70_s140,
                    R.string.maintenance_step_put_back_all_brush,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Seven pages that reuse the cutter tool image and the generic take-the-tool text from the
     * brush workflow. Removing hair sits between unclipping and the tool step, and the final clip
     * page closes the sequence after the new side brush is fitted.
     */
    final override fun sideBrushContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.side_brush_navigationbar_title,
            R.drawable.ic_maintenance_side_brush,
            listOf(
                MaintenancePage(
                    R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_take_the_tool_cutter,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_unclip_side_brush,
                    R.string.maintenance_step_unclip_side_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_remove_hair_side_brush,
                    R.string.maintenance_step_remove_hair_side_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_use_tool_side_brush,
                    R.string.maintenance_step_use_tool_side_brush,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_take_new_side_brush,
                    R.string.maintenance_step_take_new_side_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_install_new_side_brush,
                    R.string.maintenance_step_install_new_side_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    R.string.maintenance_side_brush_item_label_title,
                    R.drawable.maintenance_step_clip_side_brush,
                    R.string.maintenance_step_clip_side_brush,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Three cleaning pages that all carry true then false, so this workflow has no replacement
     * steps. The title here comes from a label message key, not an item label title, and the top
     * sensors image is specific to this model while its text key is shared with other models.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.sensors_navigationbar_title,
            R.drawable.ic_maintenance_sensor,
            listOf(
                MaintenancePage(
                    R.string.maintenance_sensors_title_label_message,
                    R.drawable.maintenance_step_anti_drop_sensors_s70_s140,
                    R.string.maintenance_step_anti_drop_and_charging_contacts_sensors,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_sensors_title_label_message,
                    R.drawable.maintenance_step_top_sensors_s140,
                    R.string.maintenance_step_top_sensors_s85_s140_s220,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_sensors_title_label_message,
                    R.drawable.maintenance_step_dock_sensors_s70_s140,
                    R.string.maintenance_step_dock_sensors,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Three pages, all true then false. Taking the tool and turning the robot over must come
     * before using the tool on the wheels. Because it is final, derived models always get this
     * exact sequence.
     */
    final override fun wheelsContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.wheels_navigationbar_title,
            R.drawable.ic_maintenance_wheel,
            listOf(
                MaintenancePage(
                    R.string.maintenance_wheels_item_label_title,
                    R.drawable.maintenance_step_take_the_tool_cutter,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_wheels_item_label_title,
                    R.drawable.maintenance_step_turn_robot_s70_s140,
                    R.string.maintenance_step_turn_robot,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_wheels_item_label_title,
                    R.drawable.maintenance_step_use_tool_wheels_s70_s140,
                    R.string.maintenance_step_use_tool_wheels,
                    true,
                    false
                )
            )
        )
    }

    final override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        throw NotImplementedError()
    }

    /**
     * Three pages, all true then false. The first page reuses the same take-out-dust-box image and
     * text as the second filter page, so editing that resource affects both workflows.
     */
    override fun dustBoxContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            R.string.dust_box_navigationbar_title,
            R.drawable.ic_maintenance_dust_box,
            listOf(
                MaintenancePage(
                    R.string.maintenance_dust_box_item_label_title,
                    R.drawable.maintenance_step_take_out_dust_box_s140,
                    R.string.maintenance_step_take_out_dust_box,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_dust_box_item_label_title,
                    R.drawable.maintenance_step_open_dust_box_s70_s140,
                    R.string.maintenance_step_open_dust_box_s85_s140,
                    true,
                    false
                ),
                MaintenancePage(
                    R.string.maintenance_dust_box_item_label_title,
                    R.drawable.maintenance_step_empty_dust_box_s70_s140,
                    R.string.maintenance_step_open_and_empty_dust_box,
                    true,
                    false
                )
            )
        )
    }
}
