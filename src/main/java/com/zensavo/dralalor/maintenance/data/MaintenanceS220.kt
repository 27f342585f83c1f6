/*
 * Describes maintenance for one robot model. For each MaintenanceType it picks how elapsed time,
 * range time and maximum range time are resolved, and which state image to show. It also builds
 * the step-by-step workflow for each accessory. contentByType collects the workflow builders into
 * a map keyed by menu, calling every builder again on each call, so the map reflects any subclass
 * override of the open builders. Each when here has no else branch, so it must cover every
 * MaintenanceType, and a new type will not compile until each mapping handles it. The class is
 * open, so subclasses can change the members that are not final.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.utils.TuyaAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * The type list goes unchanged to Maintenance. Nothing in this class checks it, so asking for a
 * type outside the list still returns a resolver, image or content. Only imageResIdFor,
 * contentByType and sensorsContent stay overridable; every other override here is final.
 */
open class MaintenanceS220(availableMaintenanceTypes: List<Maintenance.MaintenanceType>) :
    Maintenance(availableMaintenanceTypes) {
    /**
     * Range time is not chosen per type in this class. Every type goes to
     * TuyaAccessoryRangeTime.getRangeTime, and the returned resolver is used as is. Being final,
     * subclasses cannot give a type a different range source.
     */
    final override fun rangeTimeFor(maintenanceType: Maintenance.MaintenanceType): AccessoryRangeTimeResolver {
        return TuyaAccessoryRangeTime.getRangeTime(maintenanceType)
    }

    /**
     * Types fall into three groups. Brush, side brush, filters and mop use the IotValue resolver.
     * Wheels and sensors use FromTotalRobotCleaningHours. The other six types get NotAvailable.
     * Each branch returns the shared instance of its resolver, not a new object.
     */
    final override fun elapsedTimeFor(maintenanceType: Maintenance.MaintenanceType): AccessoryElapsedTimeResolver {
        return when (maintenanceType) {
            MaintenanceType.BRUSH ->
                AccessoryElapsedTimeResolver.IotValue.instance
            MaintenanceType.SIDE_BRUSH ->
                AccessoryElapsedTimeResolver.IotValue.instance
            MaintenanceType.FILTERS ->
                AccessoryElapsedTimeResolver.IotValue.instance
            MaintenanceType.MOP ->
                AccessoryElapsedTimeResolver.IotValue.instance
            // Wheels and sensors have an elapsed-time source here but get NotAvailable in
            // maxRangeTimeFor. The two mappings are independent, so changing one does not change
            // the other.
            MaintenanceType.WHEELS ->
                AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
            MaintenanceType.SENSORS ->
                AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
            // Dust box, dust bag, washing tray, both water tanks and the cyclonic system have no
            // elapsed-time source for this model.
            MaintenanceType.DUST_BOX ->
                AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.DUST_BAG ->
                AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.MOP_WASHING_TRAY ->
                AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.CLEAN_WATER_TANK ->
                AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.WASTE_WATER_TANK ->
                AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.CYCLONIC_SYSTEM ->
                AccessoryElapsedTimeResolver.NotAvailable.instance
        }
    }

    /**
     * Only brush, side brush, filters and mop get an IotValue maximum; the other eight types
     * return NotAvailable. Example: WHEELS gives FromTotalRobotCleaningHours from elapsedTimeFor
     * but NotAvailable here.
     */
    final override fun maxRangeTimeFor(maintenanceType: Maintenance.MaintenanceType): AccessoryRangeTimeResolver {
        return when (maintenanceType) {
            MaintenanceType.BRUSH ->
                AccessoryRangeTimeResolver.IotValue.instance
            MaintenanceType.SIDE_BRUSH ->
                AccessoryRangeTimeResolver.IotValue.instance
            MaintenanceType.FILTERS ->
                AccessoryRangeTimeResolver.IotValue.instance
            MaintenanceType.MOP ->
                AccessoryRangeTimeResolver.IotValue.instance
            MaintenanceType.DUST_BOX ->
                AccessoryRangeTimeResolver.NotAvailable.instance
            MaintenanceType.SENSORS ->
                AccessoryRangeTimeResolver.NotAvailable.instance
            MaintenanceType.WHEELS ->
                AccessoryRangeTimeResolver.NotAvailable.instance
            MaintenanceType.DUST_BAG ->
                AccessoryRangeTimeResolver.NotAvailable.instance
            MaintenanceType.MOP_WASHING_TRAY ->
                AccessoryRangeTimeResolver.NotAvailable.instance
            MaintenanceType.CLEAN_WATER_TANK ->
                AccessoryRangeTimeResolver.NotAvailable.instance
            MaintenanceType.WASTE_WATER_TANK ->
                AccessoryRangeTimeResolver.NotAvailable.instance
            MaintenanceType.CYCLONIC_SYSTEM ->
                AccessoryRangeTimeResolver.NotAvailable.instance
        }
    }

    /**
     * Returns a drawable resource id per type. FILTERS and DUST_BOX share the filters image.
     * DUST_BAG has an image without the model suffix, even though contentByType in this class has
     * no dust bag workflow. The washing tray, both water tanks and the cyclonic system go to
     * failAccessoryStateImage instead of having a model drawable.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s220
        MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s220
        MaintenanceType.FILTERS,
        MaintenanceType.DUST_BOX -> R.drawable.maintenance_state_filters_s220
        MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s220
        MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s220
        MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s220
        MaintenanceType.DUST_BAG -> R.drawable.maintenance_state_dust_bag
        MaintenanceType.WASTE_WATER_TANK,
        MaintenanceType.CLEAN_WATER_TANK,
        MaintenanceType.CYCLONIC_SYSTEM,
        MaintenanceType.MOP_WASHING_TRAY -> failAccessoryStateImage(maintenanceType)
    }

    /**
     * Builds a new map on every call, pairing each menu helper with a freshly built workflow.
     * mapOf keeps insertion order, so iteration runs mop, filters, brush, side brush, sensors,
     * wheels, dust box. Dust bag and cyclonic system have no entry here. Because sensorsContent is
     * open, a subclass override is used in this map without editing it. If two menu helpers
     * returned equal keys, the later pair would replace the earlier one.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> = mapOf(
        mopMenu() to mopContent(),
        filtersMenu() to filtersContent(),
        brushMenu() to brushContent(),
        sideBrushMenu() to sideBrushContent(),
        sensorsMenu() to sensorsContent(),
        wheelsMenu() to wheelsContent(),
        dustBoxMenu() to dustBoxContent()
    )

    /**
     * Ten pages, in the order the user follows them. First take the tool, unlock the brush and
     * take off its cover. Then take out the brush and its heads and clean them with the tool. Then
     * take and install a new brush, and finally put the heads and the whole brush back. Every page
     * carries the same title resource. Pages that omit isTransitionShown or hasToolIllus get
     * whatever default MaintenancePage declares.
     */
    final override fun brushContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_brush_item_label_title
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_the_tool_s220,
                R.string.maintenance_step_take_the_tool_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_unlock_brush_s220,
                R.string.maintenance_step_unlock_brush,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_out_brush_cover_s220,
                R.string.maintenance_step_take_out_brush_cover,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_out_brush_s220,
                R.string.maintenance_step_take_out_brush_s220,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_out_brush_heads_s220,
                R.string.maintenance_step_take_out_brush_heads_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_use_tool_brush_s220,
                R.string.maintenance_step_use_tool_brush,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_new_brush,
                R.string.maintenance_step_take_new_brush,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_install_new_brush_s220,
                R.string.maintenance_step_install_new_brush,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_brush_heads_s220,
                R.string.maintenance_step_put_back_brush_heads,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_all_brush_s220,
                R.string.maintenance_step_put_back_all_brush,
                isTransitionShown = true
            )
        )
        // The arguments are the navigation bar title, the icon and the page list, in that order.
        // The page title above is separate from this navigation bar title.
        return MaintenanceWorkflowContent(
            R.string.brush_navigationbar_title,
            R.drawable.ic_maintenance_brush,
            pages
        )
    }

    final override fun cyclonicSystemContent(): MaintenanceWorkflowContent =
        TODO()

    /**
     * Five pages: take out, open and empty the dust box, then two put-back pages whose resources
     * end in ok and ko. The first page and the two put-back pages use the same drawables and
     * strings as pages in filtersContent, so editing those resources changes both workflows. All
     * five pages set isTransitionShown and none sets hasToolIllus.
     */
    final override fun dustBoxContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_dust_box_item_label_title
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_out_dust_box_s220,
                R.string.maintenance_step_take_out_dust_box_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_open_dust_box_s220,
                R.string.maintenance_step_open_dust_box_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_empty_dust_box_s220,
                R.string.maintenance_step_empty_dust_box,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_dust_box_ok_s220,
                R.string.maintenance_step_put_back_dust_box_ok_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_dust_box_ko_s220,
                R.string.maintenance_step_put_back_dust_box_ko_s220,
                isTransitionShown = true
            )
        )
        return MaintenanceWorkflowContent(
            R.string.dust_box_navigationbar_title,
            R.drawable.ic_maintenance_dust_box,
            pages
        )
    }

    /**
     * Eleven pages. After the tool page it repeats the dust box removal page, then shows taking
     * out the filter. Next come replacing it (take new, install new) and cleaning it (tool, wash,
     * let dry), then putting the filter and the dust box back. The two replacement pages set only
     * hasToolIllus, and the cleaning pages only isTransitionShown. The ok and ko put-back pages
     * set both flags, unlike the same pages in dustBoxContent, which set only isTransitionShown.
     */
    final override fun filtersContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_filter_item_label_title
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_the_tool_s220,
                R.string.maintenance_step_take_the_tool_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_out_dust_box_s220,
                R.string.maintenance_step_take_out_dust_box_s220,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_out_filter_s220,
                R.string.maintenance_step_take_out_filter_s220,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_new_filter_s220,
                R.string.maintenance_step_take_new_filter,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_install_new_filter_s220,
                R.string.maintenance_step_install_new_filter,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_use_tool_filter_s220,
                R.string.maintenance_step_use_tool_filter,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_wash_filter_s220,
                R.string.maintenance_step_wash_filter,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_let_dry_filter_s220,
                R.string.maintenance_step_let_dry_filter,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_filter_s220,
                R.string.maintenance_step_put_back_filter_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_dust_box_ok_s220,
                R.string.maintenance_step_put_back_dust_box_ok_s220,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_dust_box_ko_s220,
                R.string.maintenance_step_put_back_dust_box_ko_s220,
                isTransitionShown = true,
                hasToolIllus = true
            )
        )
        return MaintenanceWorkflowContent(
            R.string.filter_navigationbar_title,
            R.drawable.ic_maintenance_filters,
            pages
        )
    }

    /**
     * Seven pages. Unlike the brush, filter, side brush and wheel workflows, it does not start
     * with a take-the-tool page; it opens with unclipping the mop. Emptying and removing the cloth
     * come before the replacement pair (take new, install new). Washing and putting the cloth back
     * follow.
     */
    final override fun mopContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_mop_item_label_title
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_unclip_mop_s220,
                R.string.maintenance_step_unclip_mop_s220,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_empty_mop_s220,
                R.string.maintenance_step_empty_mop,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_out_mop_cloth_s220,
                R.string.maintenance_step_take_out_mop_cloth,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_new_mop_cloth_s220,
                R.string.maintenance_step_take_new_mop_cloth,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_install_new_mop_cloth_s220,
                R.string.maintenance_step_install_new_mop_cloth_s220,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_wash_mop_s220,
                R.string.maintenance_step_wash_mop,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_put_back_mop_cloth_s220,
                R.string.maintenance_step_put_back_mop_cloth_s220,
                isTransitionShown = true
            )
        )

        return MaintenanceWorkflowContent(
            R.string.mop_navigationbar_title,
            R.drawable.ic_maintenance_mop,
            pages
        )
    }

    /**
     * Four pages, one per sensor group: charging contacts, anti-drop, top and dock sensors, each
     * with isTransitionShown and no tool illustration. Unlike the other builders it is not final,
     * so a subclass can replace it, and contentByType then uses the replacement.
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
                R.drawable.maintenance_step_dock_sensors_s220,
                R.string.maintenance_step_dock_sensors,
                isTransitionShown = true
            )
        )
        return MaintenanceWorkflowContent(
            R.string.sensors_navigationbar_title,
            R.drawable.ic_maintenance_sensor,
            pages
        )
    }

    /**
     * Seven pages: take the tool, unclip the side brush, remove hair, clean with the tool, take
     * and install a new side brush, then clip it back. The unclip and hair-removal pages set both
     * flags. The two replacement pages set only hasToolIllus.
     */
    final override fun sideBrushContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_side_brush_item_label_title
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_the_tool_s220,
                R.string.maintenance_step_take_the_tool_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_unclip_side_brush_s220,
                R.string.maintenance_step_unclip_side_brush,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_remove_hair_side_brush_s220,
                R.string.maintenance_step_remove_hair_side_brush,
                isTransitionShown = true,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_use_tool_side_brush_s220,
                R.string.maintenance_step_use_tool_side_brush,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_new_side_brush_s220,
                R.string.maintenance_step_take_new_side_brush,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_install_new_side_brush_s220,
                R.string.maintenance_step_install_new_side_brush,
                hasToolIllus = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_clip_side_brush_s220,
                R.string.maintenance_step_clip_side_brush,
                isTransitionShown = true
            )
        )
        return MaintenanceWorkflowContent(
            R.string.side_brush_navigationbar_title,
            R.drawable.ic_maintenance_side_brush,
            pages
        )
    }

    /**
     * Three pages only: take the tool, turn the robot, then clean the wheels with the tool. There
     * are no replacement pages, unlike the brush, side brush, filter and mop workflows.
     */
    final override fun wheelsContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_wheels_item_label_title
        val pages = listOf(
            MaintenancePage(
                title,
                R.drawable.maintenance_step_take_the_tool_s220,
                R.string.maintenance_step_take_the_tool_s220,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_turn_robot_wheels_s220,
                R.string.maintenance_step_turn_robot,
                isTransitionShown = true
            ),
            MaintenancePage(
                title,
                R.drawable.maintenance_step_use_tool_wheels_s220,
                R.string.maintenance_step_use_tool_wheels,
                isTransitionShown = true
            )
        )
        return MaintenanceWorkflowContent(
            R.string.wheels_navigationbar_title,
            R.drawable.ic_maintenance_wheel,
            pages
        )
    }
}
