/*
 * Supplies the maintenance data for one robot model to the Maintenance base type. For every
 * MaintenanceType it says where the range, elapsed and maximum-range times come from and which
 * state image to show, and it builds step-by-step workflow content for eight accessories. The
 * three resolver methods and the image method are exhaustive when expressions over the enum, so
 * each type gets either a source or an explicit NotAvailable or failure path. contentByType ties
 * each menu from the base type to one of the content getters. Each getter builds a fresh
 * MaintenanceWorkflowContent holding a title, an icon and an ordered list of MaintenancePage
 * entries, and nothing is stored between calls.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType.*
import com.zensavo.aspitefal.R

/**
 * The constructor passes availableMaintenanceTypes to Maintenance unchanged, and no method here
 * reads it, so every when branch answers even for types the list leaves out. The class is open but
 * every member it overrides is final. A subclass can add members but cannot change any mapping,
 * resolver choice or step list defined below.
 */
open class MaintenanceS380Plus(availableMaintenanceTypes: List<MaintenanceType>) : Maintenance(availableMaintenanceTypes) {

    /**
     * Builds a new map on every call. Because each content property is a getter, all eight getters
     * run each time, so one call allocates eight workflow objects and their pages. Keys are menus
     * declared on the base type. There is no entry for the mop washing tray, the two water tanks
     * or the cyclonic system, the same four types that imageResIdFor sends to
     * failAccessoryStateImage. mapOf keeps insertion order, so iterating the result yields mop
     * first and dust bag last.
     */
    final override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent>
        = mapOf(
                mopMenu to mopContent,
                filtersMenu to filtersContent,
                brushMenu to brushContent,
                sideBrushMenu to sideBrushContent,
                sensorsMenu to sensorsContent,
                wheelsMenu to wheelsContent,
                dustBoxMenu to dustBoxContent,
                dustBagMenu to dustBagContent
        )

    /**
     * Chooses where the range for each type comes from. Five types get a local value: brush, side
     * brush, filters and sensors carry 5, and wheels carries 20. The other seven resolve to
     * NotAvailable. This is a when expression over the enum with no else branch, so adding a
     * MaintenanceType stops compilation here until a branch is added; the same holds for the three
     * methods below.
     */
    final override fun rangeTimeFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        // The number is handed as is to LocalValue; this class does no arithmetic with it, so
        // changing one type's value affects only that type.
        BRUSH -> AccessoryRangeTimeResolver.LocalValue(5)
        SIDE_BRUSH -> AccessoryRangeTimeResolver.LocalValue(5)
        FILTERS -> AccessoryRangeTimeResolver.LocalValue(5)
        // The mop has no local range here, while elapsedTimeFor and maxRangeTimeFor both give it
        // IotValue. The dust bag follows the same split.
        MOP -> AccessoryRangeTimeResolver.NotAvailable
        SENSORS -> AccessoryRangeTimeResolver.LocalValue(5)
        // Wheels are the only type with 20 rather than 5. They pair that local value with an
        // elapsed time taken from total robot cleaning hours rather than from the device.
        WHEELS -> AccessoryRangeTimeResolver.LocalValue(20)
        DUST_BOX -> AccessoryRangeTimeResolver.NotAvailable
        DUST_BAG -> AccessoryRangeTimeResolver.NotAvailable
        MOP_WASHING_TRAY -> AccessoryRangeTimeResolver.NotAvailable
        CLEAN_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable
        WASTE_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable
        CYCLONIC_SYSTEM -> AccessoryRangeTimeResolver.NotAvailable
    }

    /**
     * Chooses where the elapsed time for each type comes from. Five types use IotValue: brush,
     * side brush, filters, mop and dust bag. Sensors and wheels use FromTotalRobotCleaningHours,
     * and the other five are NotAvailable. The IotValue set here is exactly the IotValue set in
     * maxRangeTimeFor, so those five types take both elapsed and maximum from the same kind of
     * source.
     */
    final override fun elapsedTimeFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        BRUSH -> AccessoryElapsedTimeResolver.IotValue
        SIDE_BRUSH -> AccessoryElapsedTimeResolver.IotValue
        FILTERS -> AccessoryElapsedTimeResolver.IotValue
        MOP -> AccessoryElapsedTimeResolver.IotValue
        // Sensors and wheels have no IotValue in any resolver. Their elapsed time comes from total
        // robot cleaning hours, their range from the local values 5 and 20 above, and
        // maxRangeTimeFor gives them NotAvailable.
        SENSORS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
        WHEELS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
        // The dust box has a workflow in contentByType but gets NotAvailable for range, elapsed
        // and maximum alike, so this class defines no timing source for it.
        DUST_BOX -> AccessoryElapsedTimeResolver.NotAvailable
        DUST_BAG -> AccessoryElapsedTimeResolver.IotValue
        MOP_WASHING_TRAY -> AccessoryElapsedTimeResolver.NotAvailable
        CLEAN_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable
        WASTE_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable
        CYCLONIC_SYSTEM -> AccessoryElapsedTimeResolver.NotAvailable
    }

    /**
     * Chooses the source of the maximum range: IotValue for the five device-tracked types and
     * NotAvailable for the other seven. Brush, side brush and filters therefore have both a local
     * range of 5 and a device maximum. Mop and dust bag have only the device maximum.
     */
    final override fun maxRangeTimeFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
        BRUSH -> AccessoryRangeTimeResolver.IotValue
        SIDE_BRUSH -> AccessoryRangeTimeResolver.IotValue
        FILTERS -> AccessoryRangeTimeResolver.IotValue
        MOP -> AccessoryRangeTimeResolver.IotValue
        // Sensors and wheels get no maximum, so for them the local values in rangeTimeFor are the
        // only range this class defines.
        SENSORS -> AccessoryRangeTimeResolver.NotAvailable
        WHEELS -> AccessoryRangeTimeResolver.NotAvailable
        DUST_BOX -> AccessoryRangeTimeResolver.NotAvailable
        DUST_BAG -> AccessoryRangeTimeResolver.IotValue
        MOP_WASHING_TRAY -> AccessoryRangeTimeResolver.NotAvailable
        CLEAN_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable
        WASTE_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable
        CYCLONIC_SYSTEM -> AccessoryRangeTimeResolver.NotAvailable
    }

    /**
     * Maps each type to a drawable resource id for its state view. Eight types get a drawable
     * directly. The mop washing tray, both water tanks and the cyclonic system are passed to
     * failAccessoryStateImage from the base type, which keeps a branch for all twelve types and
     * the expression exhaustive.
     */
    final override fun imageResIdFor(maintenanceType: MaintenanceType) = when (maintenanceType) {
            BRUSH -> R.drawable.maintenance_state_brush_s380_s580
            SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s380_s580
            FILTERS -> R.drawable.maintenance_state_filters_s380
            DUST_BOX -> R.drawable.maintenance_state_filters_s380
            MOP -> R.drawable.maintenance_state_mop_s380_s580
            SENSORS -> R.drawable.maintenance_state_sensors_s380_s580
            WHEELS -> R.drawable.maintenance_state_wheels_s380_s580
            DUST_BAG -> R.drawable.maintenance_state_dust_bag
            // These four types also resolve to NotAvailable in all three resolvers and have no
            // entry in contentByType.
            MOP_WASHING_TRAY -> failAccessoryStateImage(maintenanceType)
            WASTE_WATER_TANK -> failAccessoryStateImage(maintenanceType)
            CLEAN_WATER_TANK -> failAccessoryStateImage(maintenanceType)
            CYCLONIC_SYSTEM -> failAccessoryStateImage(maintenanceType)
        }

    final override val cyclonicSystemContent: MaintenanceWorkflowContent
        get() =  throw NotImplementedError()

    // The two MaintenancePage flags: step shown when cleaning, step shown when replacing.
    final override val mopContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.mop_navigationbar_title,
                R.drawable.ic_maintenance_mop,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_turn_robot_s380,
                                R.string.maintenance_step_turn_robot,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_unclip_mop_s380,
                                R.string.maintenance_step_unclip_mop_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_take_out_mop_cloth_s380,
                                R.string.maintenance_step_take_out_mop_cloth_s580,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_take_new_mop_cloth_s380,
                                R.string.maintenance_step_take_new_mops_cloths,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_wash_mop_s380,
                                R.string.maintenance_step_wash_mop_s580,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_let_dry_mop_s380,
                                R.string.maintenance_step_let_dry_mop_s580,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_put_back_mop_cloth_s380,
                                R.string.maintenance_step_put_back_mop_cloth_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_mop_item_label_title,
                                R.drawable.maintenance_step_clip_mop_s380,
                                R.string.maintenance_step_clip_mop_s380,
                                true,
                                true
                        )
                )
        )

    /**
     * Four pages, all under the dust box title. Each page has the first flag true and the second
     * false, so no page here carries the second flag. The first three pages reuse the image and
     * text ids of the first three filter pages (press, take out and open the dust box), so
     * changing those resources changes both workflows. The fourth page, emptying the box, appears
     * only in this list.
     */
    final override val dustBoxContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.dust_box_navigationbar_title,
                R.drawable.ic_maintenance_dust_box,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_dust_box_item_label_title,
                                R.drawable.maintenance_step_press_dust_box_s380,
                                R.string.maintenance_step_press_dust_box_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_dust_box_item_label_title,
                                R.drawable.maintenance_step_take_out_dust_box_s380,
                                R.string.maintenance_step_take_out_dust_box_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_dust_box_item_label_title,
                                R.drawable.maintenance_step_open_dust_box_s380,
                                R.string.maintenance_step_open_dust_box_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_dust_box_item_label_title,
                                R.drawable.maintenance_step_empty_dust_box_s380,
                                R.string.maintenance_step_empty_dust_box,
                                true,
                                false
                        )
                )
        )


    /**
     * Five pages whose flags mirror the dust box list: every page has the first flag false and the
     * second true. In list order they cover opening the station, removing the bag, throwing it
     * away, taking a new bag and installing it. The last page's text id has no model suffix,
     * although its image id does.
     */
    final override val dustBagContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.dust_bag_navigationbar_title,
                R.drawable.ic_maintenance_dust_bag,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_dust_bag_item_label_title,
                                R.drawable.maintenance_step_open_station_s380,
                                R.string.maintenance_step_open_station_s380,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_dust_bag_item_label_title,
                                R.drawable.maintenance_step_remove_dust_bag_s380,
                                R.string.maintenance_step_remove_dust_bag_s380,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_dust_bag_item_label_title,
                                R.drawable.maintenance_step_throw_dust_bag_s380,
                                R.string.maintenance_step_throw_dust_bag_s380,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_dust_bag_item_label_title,
                                R.drawable.maintenance_step_take_new_dust_bag_s380,
                                R.string.maintenance_step_take_new_dust_bag_s380,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_dust_bag_item_label_title,
                                R.drawable.maintenance_step_install_new_dust_bag_s380,
                                R.string.maintenance_step_install_new_dust_bag,
                                false,
                                true
                        )
                )
        )

    /**
     * The longest list here, at thirteen pages. Pages one to five reach the filter through the
     * dust box, and page thirteen puts the dust box back; all six set both flags. Pages six to
     * nine (take the tool, use it on the filter, wash, let dry) and page twelve (put the filter
     * back) set only the first flag. Pages ten and eleven (take and install a new filter) set only
     * the second. That gives eleven pages with the first flag and eight with the second. Pages
     * eleven and twelve share one drawable but differ in text and flags.
     */
    final override val filtersContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.filter_navigationbar_title,
                R.drawable.ic_maintenance_filters,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_press_dust_box_s380,
                                R.string.maintenance_step_press_dust_box_s280_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_take_out_dust_box_s380,
                                R.string.maintenance_step_take_out_dust_box_s280_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_open_dust_box_s380,
                                R.string.maintenance_step_open_dust_box_s280_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_press_filter_s380,
                                R.string.maintenance_step_press_filter_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_take_out_filter_s380,
                                R.string.maintenance_step_take_out_filter_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_take_the_tool_s280_s380,
                                R.string.maintenance_step_take_the_tool_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_use_tool_filter_s380,
                                R.string.maintenance_step_use_tool_filter_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_wash_filter_s380,
                                R.string.maintenance_step_wash_filter_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_let_dry_filter_s380,
                                R.string.maintenance_step_let_dry_filter_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_take_new_filter_s380,
                                R.string.maintenance_step_take_new_filter,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_put_back_filter_s380,
                                R.string.maintenance_step_install_new_filter_s280_s380,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_put_back_filter_s380,
                                R.string.maintenance_step_put_back_filter_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_filter_item_label_title,
                                R.drawable.maintenance_step_put_back_dust_box_ok_s380,
                                R.string.maintenance_step_put_back_dust_box_ok_s380,
                                true,
                                true
                        )
                )
        )

    /**
     * Seven pages. The first three (turn the robot, unclip, remove hair from the robot) set both
     * flags. Page four reuses the hair-removal text with a from-the-brush image and sets only the
     * first flag. Pages five and six (take and install a new side brush) set only the second. Page
     * seven shares page six's clip drawable but has its own text and sets only the first flag.
     * Each flag is therefore true on five of the seven pages.
     */
    final override val sideBrushContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.side_brush_navigationbar_title,
                R.drawable.ic_maintenance_side_brush,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_side_brush_item_label_title,
                                R.drawable.maintenance_step_turn_robot_s380,
                                R.string.maintenance_step_turn_robot,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_side_brush_item_label_title,
                                R.drawable.maintenance_step_unclip_side_brush_s280_s380,
                                R.string.maintenance_step_unclip_side_brush_s280_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_side_brush_item_label_title,
                                R.drawable.maintenance_step_remove_hair_side_brush_from_robot_s380,
                                R.string.maintenance_step_remove_hair_side_brush,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_side_brush_item_label_title,
                                R.drawable.maintenance_step_remove_hair_side_brush_from_brush_s280_s380,
                                R.string.maintenance_step_remove_hair_side_brush,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_side_brush_item_label_title,
                                R.drawable.maintenance_step_take_new_side_brush_s280_s380,
                                R.string.maintenance_step_take_new_side_brush,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_side_brush_item_label_title,
                                R.drawable.maintenance_step_clip_side_brush_s280_s380,
                                R.string.maintenance_step_install_new_side_brush,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_side_brush_item_label_title,
                                R.drawable.maintenance_step_clip_side_brush_s280_s380,
                                R.string.maintenance_step_clip_side_brush,
                                true,
                                false
                        )
                )
        )

    /**
     * Eight pages. Only page six (take a new brush) has the first flag false, and only pages four
     * and five (clean the brush, use the tool) have the second flag false. So the first flag is
     * set on seven pages and the second on six. The unlock, removal and put-back pages at both
     * ends carry both flags.
     */
    final override val brushContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.brush_navigationbar_title,
                R.drawable.ic_maintenance_brush,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_unlock_brush_s380,
                                R.string.maintenance_step_unlock_brush_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_take_out_brush_cover_s380,
                                R.string.maintenance_step_take_out_brush_cover,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_take_out_brush_s380,
                                R.string.maintenance_step_take_out_brush,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_clean_brush_s280_s380,
                                R.string.maintenance_step_clean_brush_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_use_tool_brush_s280_s380,
                                R.string.maintenance_step_use_tool_brush_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_take_new_brush_s280_s380,
                                R.string.maintenance_step_take_new_brush,
                                false,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_put_back_brush_s380,
                                R.string.maintenance_step_put_back_brush_s280_s380,
                                true,
                                true
                        ),
                        MaintenancePage(
                                R.string.maintenance_brush_item_label_title,
                                R.drawable.maintenance_step_put_back_brush_cover_s380,
                                R.string.maintenance_step_put_back_brush_cover_s280_s380,
                                true,
                                true
                        )
                )
        )

    /**
     * Two pages, turning the robot and cleaning the wheels, both with the first flag true and the
     * second false. The turn-robot image and text ids are the same ones used on the first page of
     * the mop and side brush lists.
     */
    final override val wheelsContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.wheels_navigationbar_title,
                R.drawable.ic_maintenance_wheel,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_wheels_item_label_title,
                                R.drawable.maintenance_step_turn_robot_s380,
                                R.string.maintenance_step_turn_robot,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_wheels_item_label_title,
                                R.drawable.maintenance_step_clean_wheels_s380,
                                R.string.maintenance_step_clean_wheels_s280_s380,
                                true,
                                false
                        )
                )
        )

    /**
     * Four pages, each with the first flag true and the second false: top sensors, anti-drop
     * sensors, charging contacts and station sensors. Like the wheels list, no page here sets the
     * second flag.
     */
    final override val sensorsContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(
                R.string.sensors_navigationbar_title,
                R.drawable.ic_maintenance_sensor,
                listOf(
                        MaintenancePage(
                                R.string.maintenance_sensors_title_label_message,
                                R.drawable.maintenance_step_top_sensors_s280_s380,
                                R.string.maintenance_step_top_sensors_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_sensors_title_label_message,
                                R.drawable.maintenance_step_anti_drop_sensors_s380,
                                R.string.maintenance_step_anti_drop_sensors_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_sensors_title_label_message,
                                R.drawable.maintenance_step_charging_contacts_sensors_s380,
                                R.string.maintenance_step_charging_contacts_sensors_s280_s380,
                                true,
                                false
                        ),
                        MaintenancePage(
                                R.string.maintenance_sensors_title_label_message,
                                R.drawable.maintenance_step_station_sensors_s380,
                                R.string.maintenance_step_station_sensors_s380,
                                true,
                                false
                        )
                )
        )
}
