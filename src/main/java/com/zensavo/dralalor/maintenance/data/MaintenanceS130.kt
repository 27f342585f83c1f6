/*
 * Supplies the S130 model's maintenance data to the Maintenance base class. For each
 * MaintenanceType it picks a replacement-range resolver, an elapsed-time resolver and a state
 * image, and for each maintenance menu it builds a step-by-step workflow. Both range lookups go to
 * BranerexAccessoryRangeTime, while the elapsed-time choice and the images are fixed in this
 * class. contentByType pairs menus from Maintenance's factory functions with the content builders
 * here, so a builder is reached through that map only if it is listed in it. No method keeps
 * state: each call builds new resolver lookups, maps and page lists.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.utils.BranerexAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * The constructor hands availableMaintenanceTypes straight to Maintenance and keeps no copy of its
 * own. Nothing in this class filters by that list, so the methods below answer for every
 * MaintenanceType, including ones the caller did not make available.
 */
internal class MaintenanceS130(availableMaintenanceTypes: List<Maintenance.MaintenanceType>) : Maintenance(availableMaintenanceTypes) {
    /**
     * The normal replacement range comes from the shared Branerex table, so S130 ranges change
     * whenever that table changes.
     */
    override fun rangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        // The type is passed to the shared table unchecked and the table's resolver is returned
        // unchanged. Any rule about types the table does not cover therefore belongs to
        // BranerexAccessoryRangeTime, not to this method.
        return BranerexAccessoryRangeTime.getRangeTime(maintenanceType)
    }

    /**
     * Decides where the "time used so far" for an accessory comes from, and the range resolvers
     * above are measured against it.
     */
    override fun elapsedTimeFor(maintenanceType: MaintenanceType): AccessoryElapsedTimeResolver {
        // Exactly four types (BRUSH, SIDE_BRUSH, FILTERS, MOP) match this condition, and every
        // other type falls to NotAvailable. For example, SENSORS and DUST_BOX both take the else
        // branch even though they have workflows in contentByType, so supporting elapsed time for
        // a new type means adding it to this condition.
        return if (maintenanceType == MaintenanceType.BRUSH ||
            maintenanceType == MaintenanceType.SIDE_BRUSH ||
            maintenanceType == MaintenanceType.FILTERS ||
            maintenanceType == MaintenanceType.MOP
        ) {
            // The same resolver object is returned for all four matching types and carries no type
            // of its own, so brush, side brush, filters and mop all read one shared source, the
            // robot's total cleaning hours.
            AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
        } else AccessoryElapsedTimeResolver.NotAvailable
    }

    /**
     * The upper range uses the long variant of the same Branerex table, which keeps it paired with
     * rangeTimeFor.
     */
    override fun maxRangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver {
        // Like rangeTimeFor, this applies no fallback and no check of its own: whatever the long
        // table returns for the type is handed back as is.
        return BranerexAccessoryRangeTime.getLongRangeTime(maintenanceType)
    }

    /**
     * Returns a drawable resource id for the accessory's state picture, and only R.drawable ids
     * are used.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType): Int {
        // The when has no else branch and must yield an Int, so it has to list every
        // MaintenanceType. Adding an enum constant will stop this from compiling until the new
        // type is mapped here.
        return when (maintenanceType) {
            MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s130
            MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s130
            MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s130
            // DUST_BOX is given the same drawable as FILTERS, so the two types show one picture.
            MaintenanceType.DUST_BOX -> R.drawable.maintenance_state_filters_s130
            MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s130
            MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s130
            MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s130
            // Five types have no S130 picture and are all routed to
            // Maintenance.failAccessoryStateImage with the type that was asked for. What that call
            // returns or does is decided in Maintenance.
            MaintenanceType.DUST_BAG, MaintenanceType.MOP_WASHING_TRAY, MaintenanceType.CLEAN_WATER_TANK, MaintenanceType.WASTE_WATER_TANK, MaintenanceType.CYCLONIC_SYSTEM -> Maintenance.failAccessoryStateImage(
                maintenanceType
            )
        }
    }

    /**
     * Maps each menu entry to the workflow it opens. Only six menus are listed, so a content
     * builder that is not paired here is not reached through this map.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> {
        // mapOf keeps insertion order, so iterating the result yields brush, side brush, filters,
        // mop, sensors, dust box. If two menu factories ever returned equal keys, the later pair
        // would replace the earlier one.
        return mapOf(
            Maintenance.brushMenu() to brushContent(),
            Maintenance.sideBrushMenu() to sideBrushContent(),
            Maintenance.filtersMenu() to filtersContent(),
            Maintenance.mopMenu() to mopContent(),
            Maintenance.sensorsMenu() to sensorsContent(),
            Maintenance.dustBoxMenu() to dustBoxContent()
        )
    }

    /**
     * Builds the seven-page brush workflow. Every page shares one label title, and the isDoneStep
     * and isFirstStep flags are set page by page. The first two pages set both flags, pages three,
     * four and six set only isDoneStep, and pages five and seven set only isFirstStep.
     */
    override fun brushContent(): MaintenanceWorkflowContent {
        // The last two pages reuse the drawable maintenance_step_put_back_brush_s130 and differ
        // only in legend and flags, so changing that drawable changes both pages. Several
        // illustrations carry an s80_s130 suffix and may also be used by other models' content.
        return MaintenanceWorkflowContent(
            subTitleRes = R.string.brush_navigationbar_title,
            imageRes = R.drawable.ic_maintenance_brush,
            pages = listOf(
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_out_brush_cover_s80_s130,
                    legendRes = R.string.maintenance_step_unlock_and_take_out_brush_cover,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_out_brush_s80_s130,
                    legendRes = R.string.maintenance_step_take_out_brush,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_use_tool_brush_cut_hair_s80_s130,
                    legendRes = R.string.maintenance_step_use_tool_brush_cut_hair,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_use_tool_brush_clean_s80_s130,
                    legendRes = R.string.maintenance_step_use_tool_brush_clean,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_new_brush,
                    legendRes = R.string.maintenance_step_take_new_brush,
                    isDoneStep = false,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_put_back_brush_s130,
                    legendRes = R.string.maintenance_step_put_back_all_brush,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_put_back_brush_s130,
                    legendRes = R.string.maintenance_step_install_new_brush,
                    isDoneStep = false,
                    isFirstStep = true
                )
            )
        )
    }

    /**
     * Builds the seven-page side-brush workflow. Unlike the brush list, the first page sets
     * isDoneStep but not isFirstStep, while pages two and three set both. The two pages about
     * taking and installing a new side brush set only isFirstStep, and the last page,
     * clip_side_brush, sets only isDoneStep.
     */
    override fun sideBrushContent(): MaintenanceWorkflowContent {
        // All seven pages use maintenance_side_brush_item_label_title, and none of the drawables
        // here has a model suffix.
        return MaintenanceWorkflowContent(
            subTitleRes = R.string.side_brush_navigationbar_title,
            imageRes = R.drawable.ic_maintenance_side_brush,
            pages = listOf(
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_side_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_the_tool_cutter,
                    legendRes = R.string.maintenance_step_take_the_tool,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_side_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_unclip_side_brush,
                    legendRes = R.string.maintenance_step_unclip_side_brush,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_side_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_remove_hair_side_brush,
                    legendRes = R.string.maintenance_step_remove_hair_side_brush,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_side_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_use_tool_side_brush,
                    legendRes = R.string.maintenance_step_use_tool_side_brush,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_side_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_new_side_brush,
                    legendRes = R.string.maintenance_step_take_new_side_brush,
                    isDoneStep = false,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_side_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_install_new_side_brush,
                    legendRes = R.string.maintenance_step_install_new_side_brush,
                    isDoneStep = false,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_side_brush_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_clip_side_brush,
                    legendRes = R.string.maintenance_step_clip_side_brush,
                    isDoneStep = true,
                    isFirstStep = false
                )
            )
        )
    }

    /**
     * Builds the eight-page filters workflow. The first two pages use the same drawables and
     * legends as the first two pages of dustBoxContent but set isFirstStep to true, where the dust
     * box pages set it to false, so editing one list does not change the other.
     */
    override fun filtersContent(): MaintenanceWorkflowContent {
        // Flags run in blocks. The first three pages set both flags, the next two (take and
        // install a new filter) set only isFirstStep, and the last three (empty, wash, let dry)
        // set only isDoneStep. The sixth page pairs the drawable use_tool_filter_s130 with the
        // legend empty_filter_s130, so its image and text names do not match.
        return MaintenanceWorkflowContent(
            subTitleRes = R.string.filter_navigationbar_title,
            imageRes = R.drawable.ic_maintenance_filters,
            pages = listOf(
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_out_dust_box_s130,
                    legendRes = R.string.maintenance_step_take_out_dust_box_s130,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_unclip_dust_box_s130,
                    legendRes = R.string.maintenance_step_unclip_dust_box_s130,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_out_filter_s130,
                    legendRes = R.string.maintenance_step_take_out_filter,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_new_filter,
                    legendRes = R.string.maintenance_step_take_new_filter,
                    isDoneStep = false,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_install_new_filter_s130,
                    legendRes = R.string.maintenance_step_install_new_filter,
                    isDoneStep = false,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_use_tool_filter_s130,
                    legendRes = R.string.maintenance_step_empty_filter_s130,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_wash_filter_s130,
                    legendRes = R.string.maintenance_step_wash_filter_s130,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_filter_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_let_dry_filter_s130,
                    legendRes = R.string.maintenance_step_let_dry_filter_s130,
                    isDoneStep = true,
                    isFirstStep = false
                )
            )
        )
    }

    override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        return TODO()
    }

    /**
     * Builds the eight-page mop workflow. Pages one and three set both flags, pages four and five
     * (new cloth) set only isFirstStep, and pages two, six, seven and eight set only isDoneStep.
     * The third and fourth illustrations carry different suffixes (s80_s130 and s80_130), so these
     * must stay exact resource names.
     */
    override fun mopContent(): MaintenanceWorkflowContent {
        // The last page reuses the drawable install_new_mop_cloth_s80_s130 from the fifth page
        // with the put_back_mop_cloth legend, so those two pages share one image.
        return MaintenanceWorkflowContent(
            subTitleRes = R.string.mop_navigationbar_title,
            imageRes = R.drawable.ic_maintenance_mop,
            pages = listOf(
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_unclip_mop_s130,
                    legendRes = R.string.maintenance_step_unclip_mop,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_empty_mop_s130,
                    legendRes = R.string.maintenance_step_empty_mop,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_out_mop_cloth_s80_s130,
                    legendRes = R.string.maintenance_step_take_out_mop_cloth,
                    isDoneStep = true,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_new_mop_cloth_s80_130,
                    legendRes = R.string.maintenance_step_take_new_mop_cloth,
                    isDoneStep = false,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_install_new_mop_cloth_s80_s130,
                    legendRes = R.string.maintenance_step_install_new_mop_cloth,
                    isDoneStep = false,
                    isFirstStep = true
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_wash_mop_s80_s130,
                    legendRes = R.string.maintenance_step_wash_mop,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_let_dry_mop_s130,
                    legendRes = R.string.maintenance_step_let_dry_mop,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_mop_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_install_new_mop_cloth_s80_s130,
                    legendRes = R.string.maintenance_step_put_back_mop_cloth,
                    isDoneStep = true,
                    isFirstStep = false
                )
            )
        )
    }

    /**
     * Builds a three-page sensors workflow in which every page sets isDoneStep and none sets
     * isFirstStep. The label title comes from maintenance_sensors_title_label_message rather than
     * an item_label_title resource like the other workflows, and the illustrations carry s80_s130,
     * s130 and s60_s130 suffixes.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            subTitleRes = R.string.sensors_navigationbar_title,
            imageRes = R.drawable.ic_maintenance_sensor,
            pages = listOf(
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_sensors_title_label_message,
                    illustrationRes = R.drawable.maintenance_step_anti_drop_sensors_s80_s130,
                    legendRes = R.string.maintenance_step_anti_drop_and_charging_contacts_sensors,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_sensors_title_label_message,
                    illustrationRes = R.drawable.maintenance_step_top_sensors_s130,
                    legendRes = R.string.maintenance_step_top_sensors,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_sensors_title_label_message,
                    illustrationRes = R.drawable.maintenance_step_dock_sensors_s60_s130,
                    legendRes = R.string.maintenance_step_dock_sensors,
                    isDoneStep = true,
                    isFirstStep = false
                )
            )
        )
    }

    /**
     * Builds a three-page dust box workflow in which every page sets isDoneStep and none sets
     * isFirstStep. Its first two pages share resources with the start of filtersContent, and only
     * the third page, empty_dust_box, appears in this list alone.
     */
    override fun dustBoxContent(): MaintenanceWorkflowContent {
        return MaintenanceWorkflowContent(
            subTitleRes = R.string.dust_box_navigationbar_title,
            imageRes = R.drawable.ic_maintenance_dust_box,
            pages = listOf(
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_dust_box_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_take_out_dust_box_s130,
                    legendRes = R.string.maintenance_step_take_out_dust_box_s130,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_dust_box_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_unclip_dust_box_s130,
                    legendRes = R.string.maintenance_step_unclip_dust_box_s130,
                    isDoneStep = true,
                    isFirstStep = false
                ),
                MaintenancePage(
                    labelTitleRes = R.string.maintenance_dust_box_item_label_title,
                    illustrationRes = R.drawable.maintenance_step_empty_dust_box_s130,
                    legendRes = R.string.maintenance_step_empty_dust_box,
                    isDoneStep = true,
                    isFirstStep = false
                )
            )
        )
    }
}
