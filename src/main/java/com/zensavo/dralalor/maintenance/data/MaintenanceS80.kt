/*
 * Describes per-accessory maintenance for one robot model: step-by-step workflows, the menu that
 * lists them, how long each accessory may run, how its elapsed time is measured, and which state
 * image to show. Each of the six workflow builders constructs a new MaintenanceWorkflowContent on
 * every call from a navigation title, a category icon and an ordered list of MaintenancePage
 * entries. Each page carries a title, a step drawable, a step text and two boolean flags.
 * contentByType pairs menu entries with those builders and is the only place here that decides
 * which workflows are offered. The type-driven lookups are independent of each other, so a type
 * can have an image and a resolver without having a workflow.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.utils.BranerexAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * Extends the generic Maintenance class directly rather than an S70 class. Its ranges and elapsed
 * times come from BranerexAccessoryRangeTime and the resolver table below.
 */
class MaintenanceS80(availableMaintenanceTypes: List<MaintenanceType>) : Maintenance(availableMaintenanceTypes) {

    /**
     * Seven brush pages, split by their two flags. Unlocking the cover and taking out the brush
     * carry true,true; cutting hair, cleaning with the tool and putting everything back carry
     * true,false; taking and installing a new brush carry false,true. The flag groups are
     * interleaved in list order rather than kept together.
     */
    override fun brushContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.brush_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_brush,
            workflowSteps = listOf(
                    MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_take_out_brush_cover_s80_s130, R.string.maintenance_step_unlock_and_take_out_brush_cover, true, true),
                    MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_take_out_brush_s80_s130, R.string.maintenance_step_take_out_brush, true, true),
                    MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_use_tool_brush_cut_hair_s80_s130, R.string.maintenance_step_use_tool_brush_cut_hair, true, false),
                    MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_use_tool_brush_clean_s80_s130, R.string.maintenance_step_use_tool_brush_clean, true, false),
                    MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_take_new_brush, R.string.maintenance_step_take_new_brush, false, true),
                    MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_put_back_all_brush_s80, R.string.maintenance_step_put_back_all_brush, true, false),
                    MaintenancePage(R.string.maintenance_brush_item_label_title, R.drawable.maintenance_step_put_back_all_brush_s80, R.string.maintenance_step_install_new_brush, false, true)
            )
    )

    /**
     * Seven side-brush pages: the tool, tool-use and clip pages are true,false, unclipping and
     * removing hair are true,true, and the two new-side-brush pages are false,true. The final clip
     * page is true,false while the install page before it is false,true, so each flag group ends
     * with its own closing step.
     */
    override fun sideBrushContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.side_brush_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_side_brush,
            workflowSteps = listOf(
                    MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_take_the_tool_cutter, R.string.maintenance_step_take_the_tool, true, false),
                    MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_unclip_side_brush, R.string.maintenance_step_unclip_side_brush, true, true),
                    MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_remove_hair_side_brush, R.string.maintenance_step_remove_hair_side_brush, true, true),
                    MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_use_tool_side_brush, R.string.maintenance_step_use_tool_side_brush, true, false),
                    MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_take_new_side_brush, R.string.maintenance_step_take_new_side_brush, false, true),
                    MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_install_new_side_brush, R.string.maintenance_step_install_new_side_brush, false, true),
                    MaintenancePage(R.string.maintenance_side_brush_item_label_title, R.drawable.maintenance_step_clip_side_brush, R.string.maintenance_step_clip_side_brush, true, false)
            )
    )

    /**
     * Three sensor pages, all true,false. The first page uses a single text resource for the
     * anti-drop and charging-contacts sensors, where MaintenanceS70Plus gives each of those its
     * own page.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.sensors_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_sensor,
            workflowSteps = listOf(MaintenancePage(
                    R.string.maintenance_sensors_title_label_message,
                    R.drawable.maintenance_step_anti_drop_sensors_s80_s130,
                    R.string.maintenance_step_anti_drop_and_charging_contacts_sensors,
                    true,
                    false
            ),
                    MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_top_sensors_s80, R.string.maintenance_step_top_sensors, true, false),
                    MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_dock_sensors_s80, R.string.maintenance_step_dock_sensors, true, false)
            )
    )

    /**
     * Seven filter pages: taking out the dust box and taking out the filter are true,true, the two
     * new-filter pages are false,true, and emptying, washing and letting the filter dry are
     * true,false. Five of the step texts are s80 variants, while the take-new and install-new
     * texts are shared resource ids.
     */
    override fun filtersContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.filter_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_filters,
            workflowSteps = listOf(
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_out_dust_box_s80, R.string.maintenance_step_take_out_dust_box_s80, true, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_out_filter_s80, R.string.maintenance_step_take_out_filter_s80, true, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_new_filter, R.string.maintenance_step_take_new_filter, false, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_install_new_filter_s80, R.string.maintenance_step_install_new_filter, false, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_empty_filter_s80, R.string.maintenance_step_empty_filter_s80, true, false),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_wash_filter_s80, R.string.maintenance_step_wash_filter_s80, true, false),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_let_dry_filter_s80, R.string.maintenance_step_let_dry_filter_s80, true, false)
            )
    )

    /**
     * Eight mop pages: unclipping and taking out the cloth are true,true, the two new-cloth pages
     * are false,true, and emptying, washing, drying and putting back are true,false. In list order
     * the new-cloth pages fall between the removal pages and the washing page.
     */
    override fun mopContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.mop_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_mop,
            workflowSteps = listOf(
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_unclip_mop_s80, R.string.maintenance_step_unclip_mop, true, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_empty_mop_s80, R.string.maintenance_step_empty_mop, true, false),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_take_out_mop_cloth_s80_s130, R.string.maintenance_step_take_out_mop_cloth, true, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_take_new_mop_cloth_s80_130, R.string.maintenance_step_take_new_mop_cloth, false, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_install_new_mop_cloth_s80_s130, R.string.maintenance_step_install_new_mop_cloth, false, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_wash_mop_s80_s130, R.string.maintenance_step_wash_mop, true, false),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_let_dry_mop_s80, R.string.maintenance_step_let_dry_mop, true, false),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_install_new_mop_cloth_s80_s130, R.string.maintenance_step_put_back_mop_cloth, true, false)
            )
    )

    /**
     * Three dust-box pages, all true,false. The first page uses the same drawable and text as the
     * first page of filtersContent, so changing either resource affects both workflows.
     */
    override fun dustBoxContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.dust_box_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_dust_box,
            workflowSteps = listOf(MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_take_out_dust_box_s80, R.string.maintenance_step_take_out_dust_box_s80, true, false),
                    MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_open_dust_box_s80, R.string.maintenance_step_open_dust_box_s80, true, false),
                    MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_empty_dust_box_s80, R.string.maintenance_step_empty_dust_box, true, false)
            )
    )

    /**
     * Both bounds come from the same BranerexAccessoryRangeTime lookup, keyed by type. Keep them
     * consistent when changing either one.
     */
    override fun rangeTimeFor(maintenanceType: MaintenanceType) = BranerexAccessoryRangeTime.getRangeTime(maintenanceType)
    /**
     * getLongRangeTime supplies the upper bound that pairs with getRangeTime above. Both overrides
     * use expression bodies, so their return types are inferred from the
     * BranerexAccessoryRangeTime methods and must remain valid overrides of the signatures in
     * Maintenance.
     */
    override fun maxRangeTimeFor(maintenanceType: MaintenanceType) = BranerexAccessoryRangeTime.getLongRangeTime(maintenanceType)
    /**
     * Four types, BRUSH, SIDE_BRUSH, FILTERS and MOP, measure elapsed time from the robot's total
     * cleaning hours, and the remaining eight get the NotAvailable resolver. Every hours-based
     * type also has a workflow in contentByType, whereas SENSORS and DUST_BOX have workflows but
     * NotAvailable. The when has no else branch, so a new MaintenanceType constant will not
     * compile until it is given a resolver here.
     */
    override fun elapsedTimeFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        MaintenanceType.BRUSH -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
        MaintenanceType.SIDE_BRUSH -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
        MaintenanceType.CYCLONIC_SYSTEM -> AccessoryElapsedTimeResolver.NotAvailable.instance
        MaintenanceType.WHEELS -> AccessoryElapsedTimeResolver.NotAvailable.instance
        MaintenanceType.SENSORS -> AccessoryElapsedTimeResolver.NotAvailable.instance
        MaintenanceType.FILTERS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
        MaintenanceType.DUST_BAG -> AccessoryElapsedTimeResolver.NotAvailable.instance
        MaintenanceType.MOP -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
        MaintenanceType.MOP_WASHING_TRAY -> AccessoryElapsedTimeResolver.NotAvailable.instance
        MaintenanceType.CLEAN_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable.instance
        MaintenanceType.WASTE_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable.instance
        MaintenanceType.DUST_BOX -> AccessoryElapsedTimeResolver.NotAvailable.instance
    }

    /**
     * Only six types get workflows. CYCLONIC_SYSTEM is left out, so cyclonicSystemContent below
     * is never reached from this map, and neither WHEELS nor DUST_BAG has content.
     */
    override fun contentByType() = mapOf(Pair(brushMenu(), brushContent()), Pair(sideBrushMenu(), sideBrushContent()), Pair(filtersMenu(), filtersContent()), Pair(mopMenu(), mopContent()), Pair(sensorsMenu(), sensorsContent()), Pair(dustBoxMenu(), dustBoxContent()))

    override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        TODO()
    }

    /**
     * Seven types map directly to a drawable, and the other five return whatever
     * failAccessoryStateImage returns for them. WHEELS has a drawable here even though
     * contentByType gives it no workflow and elapsedTimeFor gives it NotAvailable. Changing a
     * type's support therefore means editing each of the three lookups separately.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType): Int = when (maintenanceType) {
        MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s80
        MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s80
        MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s80
        MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s80
        MaintenanceType.DUST_BOX -> R.drawable.maintenance_state_filters_s80
        MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s80
        MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s80
        // DUST_BAG, MOP_WASHING_TRAY, both water tanks and CYCLONIC_SYSTEM are routed to
        // failAccessoryStateImage, and none of these five has a pair in contentByType.
        MaintenanceType.DUST_BAG -> failAccessoryStateImage(maintenanceType)
        MaintenanceType.MOP_WASHING_TRAY -> failAccessoryStateImage(maintenanceType)
        MaintenanceType.CLEAN_WATER_TANK -> failAccessoryStateImage(maintenanceType)
        MaintenanceType.WASTE_WATER_TANK -> failAccessoryStateImage(maintenanceType)
        MaintenanceType.CYCLONIC_SYSTEM -> failAccessoryStateImage(maintenanceType)
    }

}
