/*
 * Supplies the maintenance settings for the S85 model by answering, for each MaintenanceType,
 * where its range time, elapsed time and maximum range time come from and which state image to
 * show. It also builds the step-by-step workflow content for each supported accessory.
 * contentByType ties seven menu entries to the content builders, and those builders turn drawable
 * and string resources into MaintenancePage lists. The functions share no state and need no call
 * order. The functions shown build a new map and new content objects on each call. Types the model
 * lacks resolve to NotAvailable, fail the image lookup, or throw for the cyclonic system.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.utils.TuyaAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * Passes availableMaintenanceTypes to Maintenance unchanged. The class is open, but rangeTimeFor,
 * cyclonicSystemContent, dustBoxContent and mopContent are final, so a subclass can change only
 * the other lookups and workflows.
 */
open class MaintenanceS85 internal constructor(availableMaintenanceTypes: List<Maintenance.MaintenanceType>) :
    Maintenance(availableMaintenanceTypes) {
    /**
     * Final, so every subclass gets its range time from the shared table in TuyaAccessoryRangeTime
     * rather than from a per-model override.
     */
    final override fun rangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        // The result depends only on maintenanceType; no instance data is read.
        return TuyaAccessoryRangeTime.getRangeTime(maintenanceType)
    }

    /**
     * The when has no else branch, so it lists all twelve types and must return a value for each.
     * Adding a new MaintenanceType constant therefore stops this from compiling until the new type
     * is placed in one of the three groups.
     */
    override fun elapsedTimeFor(maintenanceType: MaintenanceType): AccessoryElapsedTimeResolver {
        return when (maintenanceType) {
            // These four accessories read their elapsed time directly from a device-reported
            // value.
            MaintenanceType.BRUSH, MaintenanceType.SIDE_BRUSH, MaintenanceType.MOP, MaintenanceType.FILTERS -> AccessoryElapsedTimeResolver.IotValue
            // Wheels and sensors have no device counter here, so their elapsed time is taken from
            // the robot's total cleaning hours.
            MaintenanceType.WHEELS, MaintenanceType.SENSORS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
            // The six types in this group are not tracked on this model. This matches the types
            // that are either absent from contentByType or, for the dust box, have no maximum
            // range.
            MaintenanceType.CYCLONIC_SYSTEM, MaintenanceType.DUST_BOX, MaintenanceType.DUST_BAG, MaintenanceType.CLEAN_WATER_TANK, MaintenanceType.WASTE_WATER_TANK, MaintenanceType.MOP_WASHING_TRAY -> AccessoryElapsedTimeResolver.NotAvailable
        }
    }

    /**
     * This does not mirror elapsedTimeFor. For WHEELS, elapsedTimeFor gives
     * FromTotalRobotCleaningHours but this gives NotAvailable, so wheels and sensors have an
     * elapsed time with no maximum. FILTERS gets IotValue from both functions.
     */
    override fun maxRangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        return when (maintenanceType) {
            // Only the four types with an IoT elapsed value also get an IoT maximum.
            MaintenanceType.BRUSH, MaintenanceType.SIDE_BRUSH, MaintenanceType.FILTERS, MaintenanceType.MOP -> AccessoryRangeTimeResolver.IotValue
            // Sensors and wheels fall here despite having an elapsed time. The dust box falls here
            // even though it has a workflow in contentByType.
            MaintenanceType.CYCLONIC_SYSTEM, MaintenanceType.DUST_BOX, MaintenanceType.SENSORS, MaintenanceType.WHEELS, MaintenanceType.DUST_BAG, MaintenanceType.CLEAN_WATER_TANK, MaintenanceType.WASTE_WATER_TANK, MaintenanceType.MOP_WASHING_TRAY -> AccessoryRangeTimeResolver.NotAvailable
        }
    }

    /**
     * Maps a type to a drawable resource id. For example, DUST_BOX returns the filters image, so
     * those two types show the same picture.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType): Int {
        return when (maintenanceType) {
            MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s280_s85
            MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s280_s85
            MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s280_s85
            // The dust box shares the filters drawable because this model has no separate dust box
            // state image.
            MaintenanceType.FILTERS, MaintenanceType.DUST_BOX -> R.drawable.maintenance_state_filters_s85
            MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s280_s85
            MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s280_s85
            // Accessories this model lacks have no state image
            MaintenanceType.CYCLONIC_SYSTEM, MaintenanceType.DUST_BAG, MaintenanceType.CLEAN_WATER_TANK, MaintenanceType.WASTE_WATER_TANK, MaintenanceType.MOP_WASHING_TRAY -> failAccessoryStateImage(
                maintenanceType
            )
        }
    }

    /**
     * Holds seven menu-to-content pairs, one per accessory with a workflow here; the cyclonic
     * system has no entry. mapOf keeps insertion order, so iterating the result yields mop,
     * filters, brush, side brush, sensors, wheels, then dust box. Each call rebuilds every
     * workflow.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent>
        {
            // Each menu function is paired with the content builder of the same accessory. A
            // mismatched pair would open the wrong steps from that menu entry.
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
     * Builds a ten-page brush workflow. Every page reuses the same title label; each page then has
     * its own image, instruction text and two flags. The fourth argument is false only on pages
     * seven and eight, the new-brush pages. The fifth argument is true on pages two to four and
     * seven to eight.
     */
    override fun brushContent(): MaintenanceWorkflowContent {
        val itemImageSource: Int = R.drawable.ic_maintenance_brush
        val itemTitle: Int = R.string.brush_navigationbar_title
        val titleLabelMessage: Int = R.string.maintenance_brush_item_label_title
        // The item title and icon describe the menu entry, while titleLabelMessage is repeated as
        // the heading of every page in the list.
        return MaintenanceWorkflowContent(
            itemTitle, itemImageSource, listOf(
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_the_tool_s85_s580,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_unlock_brush_s85,
                    R.string.maintenance_step_unlock_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_out_brush_cover_s85,
                    R.string.maintenance_step_take_out_brush_cover,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_out_brush_s85,
                    R.string.maintenance_step_take_out_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_out_brush_heads_s85,
                    R.string.maintenance_step_take_out_brush_heads,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_use_tool_brush_s85_s580,
                    R.string.maintenance_step_use_tool_brush,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_new_brush,
                    R.string.maintenance_step_take_new_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_install_new_brush_s85,
                    R.string.maintenance_step_install_new_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_put_back_brush_heads_s85,
                    R.string.maintenance_step_put_back_brush_heads,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_put_back_all_brush_s85,
                    R.string.maintenance_step_put_back_all_brush,
                    true,
                    false
                )
            )
        )
    }

    // This model has no cyclonic system
    final override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        // Any call ends with NotImplementedError. contentByType leaves out a cyclonic entry, so
        // building the menu map never reaches this function.
        throw NotImplementedError()
    }

    /**
     * Final, so subclasses cannot change the three-page dust box workflow. All three pages pass
     * true then false as the last two arguments.
     */
    final override fun dustBoxContent(): MaintenanceWorkflowContent {
        val itemImageSource: Int = R.drawable.ic_maintenance_dust_box
        val itemTitle: Int = R.string.dust_box_navigationbar_title
        val titleLabelMessage: Int = R.string.maintenance_dust_box_item_label_title
        // The first page reuses the same image and text as the second page of filtersContent,
        // since the dust box comes out before the filter can be reached.
        return MaintenanceWorkflowContent(
            itemTitle, itemImageSource, listOf(
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_out_dust_box_s85,
                    R.string.maintenance_step_take_out_dust_box,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_open_dust_box_s85,
                    R.string.maintenance_step_open_dust_box_s85_s140,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_empty_dust_box_s85,
                    R.string.maintenance_step_open_and_empty_dust_box,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Builds a ten-page filter workflow. The drawable maintenance_step_put_back_filter_s85 appears
     * twice: on page six with the install-new text and on page ten with the put-back text. As in
     * the brush workflow, the fourth argument is false only on the take-new and install-new pages.
     */
    override fun filtersContent(): MaintenanceWorkflowContent {
        val itemImageSource: Int = R.drawable.ic_maintenance_filters
        val itemTitle: Int = R.string.filter_navigationbar_title
        val titleLabelMessage: Int = R.string.maintenance_filter_item_label_title
        // Page order matters here. The dust box removal comes before the filter steps, and the
        // replacement pages sit between removal and the cleaning pages.
        return MaintenanceWorkflowContent(
            itemTitle, itemImageSource, listOf(
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_the_tool_s85_s580,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_out_dust_box_s85,
                    R.string.maintenance_step_take_out_dust_box,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_open_filter_s85,
                    R.string.maintenance_step_open_filter,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_out_filter_s85,
                    R.string.maintenance_step_take_out_filter,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_new_filter_s85,
                    R.string.maintenance_step_take_new_filter,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_put_back_filter_s85,
                    R.string.maintenance_step_install_new_filter,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_use_tool_filter_s85,
                    R.string.maintenance_step_use_tool_filter,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_wash_filter_s85,
                    R.string.maintenance_step_wash_filter,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_let_dry_filter_s85,
                    R.string.maintenance_step_let_dry_filter,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_put_back_filter_s85,
                    R.string.maintenance_step_put_back_filter,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Final, so the seven-page mop workflow is fixed for subclasses. The drawable
     * maintenance_step_put_back_mop_cloth_s85 is used on page five with the install-new text and
     * again on page seven with the put-back text. The fourth argument is false only on pages four
     * and five.
     */
    final override fun mopContent(): MaintenanceWorkflowContent {
        val itemImageSource: Int = R.drawable.ic_maintenance_mop
        val itemTitle: Int = R.string.mop_navigationbar_title
        val titleLabelMessage: Int = R.string.maintenance_mop_item_label_title
        // Unlike the brush and filter workflows, this list does not start with a take-the-tool
        // page.
        return MaintenanceWorkflowContent(
            itemTitle, itemImageSource, listOf(
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_unclip_mop_s85,
                    R.string.maintenance_step_unclip_mop,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_empty_mop_s85,
                    R.string.maintenance_step_empty_mop,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_out_mop_cloth_s85,
                    R.string.maintenance_step_take_out_mop_cloth,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_new_mop_cloth_s85,
                    R.string.maintenance_step_take_new_mop_cloth,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_put_back_mop_cloth_s85,
                    R.string.maintenance_step_install_new_mop_cloth,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_wash_mop_s85,
                    R.string.maintenance_step_wash_mop,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_put_back_mop_cloth_s85,
                    R.string.maintenance_step_put_back_mop_cloth,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Builds four sensor-cleaning pages. Each page passes true then false as the last two
     * arguments, and none of them is a replacement step. Some string resources carry several model
     * suffixes in their names and are used as they stand.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        val itemImageSource: Int = R.drawable.ic_maintenance_sensor
        val itemTitle: Int = R.string.sensors_navigationbar_title
        val titleLabelMessage: Int = R.string.maintenance_sensors_title_label_message
        // The pages run from the charging contacts to the dock sensors.
        return MaintenanceWorkflowContent(
            itemTitle, itemImageSource, listOf(
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_charging_contacts_sensors_s85,
                    R.string.maintenance_step_charging_contacts_sensors,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_anti_drop_sensors_s85,
                    R.string.maintenance_step_anti_drop_sensors,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_top_sensors_s85,
                    R.string.maintenance_step_top_sensors_s85_s140_s220,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_dock_sensors_s85,
                    R.string.maintenance_step_dock_sensors,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Builds seven side-brush pages. The drawable maintenance_step_screw_back_side_brush_s85
     * serves both page six, with the screw-new text, and page seven, with the screw-back text. The
     * fourth argument is false only on pages five and six.
     */
    override fun sideBrushContent(): MaintenanceWorkflowContent {
        val itemImageSource: Int = R.drawable.ic_maintenance_side_brush
        val itemTitle: Int = R.string.side_brush_navigationbar_title
        val titleLabelMessage: Int = R.string.maintenance_side_brush_item_label_title
        // The hair-removal page and the take-new page reuse drawables without a model suffix,
        // unlike most pages in this class.
        return MaintenanceWorkflowContent(
            itemTitle, itemImageSource, listOf(
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_the_tool_s85_s580,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_unscrew_side_brush_s85,
                    R.string.maintenance_step_unscrew_side_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_remove_hair_side_brush,
                    R.string.maintenance_step_remove_hair_side_brush,
                    true,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_use_tool_side_brush_s85_s580,
                    R.string.maintenance_step_use_tool_side_brush,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_new_side_brush,
                    R.string.maintenance_step_take_new_side_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_screw_back_side_brush_s85,
                    R.string.maintenance_step_screw_new_side_brush,
                    false,
                    true
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_screw_back_side_brush_s85,
                    R.string.maintenance_step_screw_back_side_brush,
                    true,
                    false
                )
            )
        )
    }

    /**
     * Builds a three-page wheel workflow. Each page passes true then false as the last two
     * arguments, so it has no replacement pages.
     */
    override fun wheelsContent(): MaintenanceWorkflowContent {
        val itemImageSource: Int = R.drawable.ic_maintenance_wheel
        val itemTitle: Int = R.string.wheels_navigationbar_title
        val titleLabelMessage: Int = R.string.maintenance_wheels_item_label_title
        // The take-the-tool drawable and text are shared with the brush, filter and side-brush
        // workflows.
        return MaintenanceWorkflowContent(
            itemTitle, itemImageSource, listOf(
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_take_the_tool_s85_s580,
                    R.string.maintenance_step_take_the_tool,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_turn_robot_s85,
                    R.string.maintenance_step_turn_robot,
                    true,
                    false
                ),
                MaintenancePage(
                    titleLabelMessage,
                    R.drawable.maintenance_step_use_tool_wheels_s85,
                    R.string.maintenance_step_use_tool_wheels,
                    true,
                    false
                )
            )
        )
    }
}
