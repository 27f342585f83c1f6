/*
 * Describes how one robot model supports maintenance for the Maintenance base class. For each
 * MaintenanceType it picks a state image, an elapsed-time resolver and a maximum-range resolver,
 * and for each maintenance menu it builds a step-by-step workflow. Every per-type mapping is an
 * exhaustive when over MaintenanceType, so each enum constant needs an explicit answer.
 * contentByType links the inherited menu keys to the workflow builders, and each builder returns a
 * MaintenanceWorkflowContent: a toolbar title, a menu icon and an ordered list of MaintenancePage
 * steps. The resolver methods and four of the workflow builders are final, while the image
 * mapping, the menu map and the other workflows remain open to subclasses.
 */
package com.zensavo.dralalor.maintenance.data

import androidx.annotation.DrawableRes
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.utils.TuyaAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * Open, so a subclass can reuse these mappings and override only the members not marked final. The
 * list of available types goes unchanged to the Maintenance constructor, and nothing in this class
 * reads it itself.
 */
open class MaintenanceS70(
    availableMaintenanceTypes: List<MaintenanceType>
) : Maintenance(availableMaintenanceTypes = availableMaintenanceTypes) {

    /**
     * Returns the drawable used for the state view of one accessory. Because the when is used as a
     * value over an enum and has no else branch, adding a MaintenanceType constant stops this from
     * compiling until it gets a branch here.
     */
    @DrawableRes
    override fun imageResIdFor(maintenanceType: MaintenanceType): Int =
        when (maintenanceType) {
            // Most image names here end in s70_s140, so one drawable serves both suffixes;
            // changing such a file changes every screen that points to it.
            MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s70_s140
            MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s70_s140
            MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s70_s140
            // DUST_BOX and FILTERS share one drawable, so both items show the same state image;
            // giving the dust box its own picture means splitting this branch.
            MaintenanceType.DUST_BOX, MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s70
            MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s70_s140
            // No state image exists for these accessories on this model
            MaintenanceType.DUST_BAG -> failAccessoryStateImage(maintenanceType)
            // Like DUST_BAG, this branch and the next two pass the type to
            // failAccessoryStateImage, and its return value becomes this method's result. They are
            // written as separate branches rather than combined the way DUST_BOX and FILTERS are.
            MaintenanceType.MOP_WASHING_TRAY -> failAccessoryStateImage(maintenanceType)
            MaintenanceType.CLEAN_WATER_TANK -> failAccessoryStateImage(maintenanceType)
            MaintenanceType.WASTE_WATER_TANK -> failAccessoryStateImage(maintenanceType)
            MaintenanceType.CYCLONIC_SYSTEM -> failAccessoryStateImage(maintenanceType)
            // MOP does have a state image, even though the washing tray and both water tanks do
            // not.
            MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s70_s140
        }

    /**
     * Delegates to TuyaAccessoryRangeTime for every type, with no per-model table in this class.
     * It is final, so every subclass shares it; maxRangeTimeFor, by contrast, picks a resolver per
     * type.
     */
    final override fun rangeTimeFor(maintenanceType: MaintenanceType) =
        TuyaAccessoryRangeTime.getRangeTime(maintenanceType)

    /**
     * Chooses how elapsed usage is obtained: IotValue for BRUSH, SIDE_BRUSH, FILTERS and MOP,
     * FromTotalRobotCleaningHours for WHEELS and SENSORS, and NotAvailable for the other six. Each
     * branch returns a resolver's instance property instead of constructing a new resolver.
     */
    final override fun elapsedTimeFor(maintenanceType: MaintenanceType) =
        when (maintenanceType) {
            MaintenanceType.BRUSH -> AccessoryElapsedTimeResolver.IotValue.instance
            // DUST_BOX gets no elapsed-time source, even though it has a state image, a menu entry
            // and a workflow.
            MaintenanceType.DUST_BOX -> AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.SIDE_BRUSH -> AccessoryElapsedTimeResolver.IotValue.instance
            // WHEELS and, further down, SENSORS do not read a per-accessory value; they take
            // elapsed time from the robot's total cleaning hours.
            MaintenanceType.WHEELS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
            MaintenanceType.FILTERS -> AccessoryElapsedTimeResolver.IotValue.instance
            MaintenanceType.DUST_BAG -> AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.MOP_WASHING_TRAY -> AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.SENSORS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
            MaintenanceType.CLEAN_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.WASTE_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.CYCLONIC_SYSTEM -> AccessoryElapsedTimeResolver.NotAvailable.instance
            MaintenanceType.MOP -> AccessoryElapsedTimeResolver.IotValue.instance
        }

    /**
     * The same four types that read an IotValue elapsed time (BRUSH, SIDE_BRUSH, FILTERS, MOP)
     * also get an IotValue maximum. The other eight types fall into one NotAvailable branch.
     */
    final override fun maxRangeTimeFor(maintenanceType: MaintenanceType) =
        when (maintenanceType) {
            MaintenanceType.BRUSH -> AccessoryRangeTimeResolver.IotValue.instance
            MaintenanceType.SIDE_BRUSH -> AccessoryRangeTimeResolver.IotValue.instance
            MaintenanceType.FILTERS -> AccessoryRangeTimeResolver.IotValue.instance
            // WHEELS and SENSORS land in this NotAvailable group even though elapsedTimeFor gives
            // them a source. For those two types an elapsed value therefore has no matching
            // maximum from this method, so the two methods are best changed together.
            MaintenanceType.DUST_BOX,
            MaintenanceType.WHEELS,
            MaintenanceType.DUST_BAG,
            MaintenanceType.MOP_WASHING_TRAY,
            MaintenanceType.SENSORS,
            MaintenanceType.CLEAN_WATER_TANK,
            MaintenanceType.WASTE_WATER_TANK,
            MaintenanceType.CYCLONIC_SYSTEM -> AccessoryRangeTimeResolver.NotAvailable.instance
            // Every type appears exactly once across the branches, so listing MOP after the
            // grouped branch does not change any result.
            MaintenanceType.MOP -> AccessoryRangeTimeResolver.IotValue.instance
        }

    /**
     * Builds a new map on every call, pairing each inherited menu key with a freshly built
     * workflow, so all seven builders run each time. mapOf keeps insertion order, so iteration
     * starts with the mop entry. There is no entry for a cyclonic-system menu.
     */
    override fun contentByType() = mapOf(
        mopMenu to mopContent(),
        filtersMenu to filtersContent(),
        brushMenu to brushContent(),
        sideBrushMenu to sideBrushContent(),
        sensorsMenu to sensorsContent(),
        wheelsMenu to wheelsContent(),
        dustBoxMenu to dustBoxContent()
    )

    // region Maintenance Workflow Content definition
    override fun mopContent() = MaintenanceWorkflowContent(
        toolbarTitleRes = R.string.mop_navigationbar_title,
        menuIcon = R.drawable.ic_maintenance_mop,
        pages = listOf(
            MaintenancePage(
                itemLabel = R.string.maintenance_mop_item_label_title,
                imageRes = R.drawable.maintenance_step_unclip_mop_s70_s140,
                stepDescription = R.string.maintenance_step_unclip_mop,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_mop_item_label_title,
                imageRes = R.drawable.maintenance_step_empty_mop_s70_s140,
                stepDescription = R.string.maintenance_step_empty_mop,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_mop_item_label_title,
                imageRes = R.drawable.maintenance_step_take_out_mop_cloth_s70_s140,
                stepDescription = R.string.maintenance_step_take_out_mop_cloth,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_mop_item_label_title,
                imageRes = R.drawable.maintenance_step_take_new_mop_cloth_s70_s140,
                stepDescription = R.string.maintenance_step_take_new_mop_cloth,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_mop_item_label_title,
                imageRes = R.drawable.maintenance_step_install_new_mop_cloth_s70_s140,
                stepDescription = R.string.maintenance_step_install_new_mop_cloth,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_mop_item_label_title,
                imageRes = R.drawable.maintenance_step_wash_mop_s70_s140,
                stepDescription = R.string.maintenance_step_wash_mop,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_mop_item_label_title,
                imageRes = R.drawable.maintenance_step_put_back_mop_cloth_s70_s140,
                stepDescription = R.string.maintenance_step_put_back_mop_cloth,
                isVisibleDescription = true,
                isVisibleInteractions = false
            )
        )
    )

    /**
     * Ten pages, in order. Final, so every subclass shows this same brush workflow. The first page
     * uses the generic cutter-tool image that the side-brush and wheels workflows also use. The
     * take-new and install-new pages hide the description but keep interactions visible, the same
     * pattern used by the mop, side-brush and filter workflows.
     */
    final override fun brushContent() = MaintenanceWorkflowContent(
        toolbarTitleRes = R.string.brush_navigationbar_title,
        menuIcon = R.drawable.ic_maintenance_brush,
        pages = listOf(
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_take_the_tool_cutter,
                stepDescription = R.string.maintenance_step_take_the_tool,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_unlock_brush_s70_s140,
                stepDescription = R.string.maintenance_step_unlock_brush,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_take_out_brush_cover_s70_s140,
                stepDescription = R.string.maintenance_step_take_out_brush_cover,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_take_out_brush_s70_s140,
                stepDescription = R.string.maintenance_step_take_out_brush,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_take_out_brush_heads_s70_s140,
                stepDescription = R.string.maintenance_step_take_out_brush_heads,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_use_tool_brush_s70_s140,
                stepDescription = R.string.maintenance_step_use_tool_brush,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_take_new_brush,
                stepDescription = R.string.maintenance_step_take_new_brush,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_install_new_brush_s70_s140,
                stepDescription = R.string.maintenance_step_install_new_brush,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_put_back_brush_heads_s70_s140,
                stepDescription = R.string.maintenance_step_put_back_brush_heads,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_put_back_all_brush_s70_s140,
                stepDescription = R.string.maintenance_step_put_back_all_brush,
                isVisibleDescription = true,
                isVisibleInteractions = false
            )
        )
    )

    /**
     * Seven pages, final like brushContent: take the tool, unclip, remove hair, use the tool, take
     * and install a new brush, then clip it back. Unlike the brush workflow, none of its image
     * names carry a model suffix.
     */
    final override fun sideBrushContent() = MaintenanceWorkflowContent(
        toolbarTitleRes = R.string.side_brush_navigationbar_title,
        menuIcon = R.drawable.ic_maintenance_side_brush,
        pages = listOf(
            MaintenancePage(
                itemLabel = R.string.maintenance_side_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_take_the_tool_cutter,
                stepDescription = R.string.maintenance_step_take_the_tool,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_side_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_unclip_side_brush,
                stepDescription = R.string.maintenance_step_unclip_side_brush,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_side_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_remove_hair_side_brush,
                stepDescription = R.string.maintenance_step_remove_hair_side_brush,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_side_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_use_tool_side_brush,
                stepDescription = R.string.maintenance_step_use_tool_side_brush,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_side_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_take_new_side_brush,
                stepDescription = R.string.maintenance_step_take_new_side_brush,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_side_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_install_new_side_brush,
                stepDescription = R.string.maintenance_step_install_new_side_brush,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_side_brush_item_label_title,
                imageRes = R.drawable.maintenance_step_clip_side_brush,
                stepDescription = R.string.maintenance_step_clip_side_brush,
                isVisibleDescription = true,
                isVisibleInteractions = false
            )
        )
    )

    /**
     * Three read-only pages, each showing its description with interactions hidden. The middle
     * page uses an image and a string whose names end in s70 alone, while the other two images end
     * in s70_s140. It stays open for override.
     */
    override fun sensorsContent() = MaintenanceWorkflowContent(
        toolbarTitleRes = R.string.sensors_navigationbar_title,
        menuIcon = R.drawable.ic_maintenance_sensor,
        pages = listOf(
            MaintenancePage(
                itemLabel = R.string.maintenance_sensors_title_label_message,
                imageRes = R.drawable.maintenance_step_anti_drop_sensors_s70_s140,
                stepDescription = R.string.maintenance_step_anti_drop_and_charging_contacts_sensors,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_sensors_title_label_message,
                imageRes = R.drawable.maintenance_step_top_sensors_s70,
                stepDescription = R.string.maintenance_step_top_sensors_s70,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_sensors_title_label_message,
                imageRes = R.drawable.maintenance_step_dock_sensors_s70_s140,
                stepDescription = R.string.maintenance_step_dock_sensors,
                isVisibleDescription = true,
                isVisibleInteractions = false
            )
        )
    )

    /**
     * Eleven pages, the longest workflow in this class. Its first page uses the brush-tool image
     * rather than the cutter, and its second page uses the same image and string as the first
     * dust-box page. The open, install and wash steps use s70_s140 images, while the take-new and
     * use-tool images have no suffix.
     */
    override fun filtersContent() = MaintenanceWorkflowContent(
        toolbarTitleRes = R.string.filter_navigationbar_title,
        menuIcon = R.drawable.ic_maintenance_filters,
        pages = listOf(
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_take_the_tool_brush,
                stepDescription = R.string.maintenance_step_take_the_tool,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_take_out_dust_box_s70,
                stepDescription = R.string.maintenance_step_take_out_dust_box,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_unclip_filter_s70_s140,
                stepDescription = R.string.maintenance_step_unclip_filter_s70,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_open_filter_s70_s140,
                stepDescription = R.string.maintenance_step_open_filter,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_take_out_filter_s70_s140,
                stepDescription = R.string.maintenance_step_take_out_filter,
                isVisibleDescription = true,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_take_new_filter,
                stepDescription = R.string.maintenance_step_take_new_filter,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_install_new_filter_s70_s140,
                stepDescription = R.string.maintenance_step_install_new_filter,
                isVisibleDescription = false,
                isVisibleInteractions = true
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_use_tool_filter,
                stepDescription = R.string.maintenance_step_use_tool_filter,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_wash_filter_s70_s140,
                stepDescription = R.string.maintenance_step_wash_filter,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_let_dry_filter_s70_s140,
                stepDescription = R.string.maintenance_step_let_dry_filter,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_filter_item_label_title,
                imageRes = R.drawable.maintenance_step_put_back_filter_s70_s140,
                stepDescription = R.string.maintenance_step_put_back_filter,
                isVisibleDescription = true,
                isVisibleInteractions = false
            )
        )
    )

    /**
     * Three pages, all with interactions hidden, and final. This workflow has a menu entry even
     * though maxRangeTimeFor gives WHEELS no maximum.
     */
    final override fun wheelsContent() = MaintenanceWorkflowContent(
        toolbarTitleRes = R.string.wheels_navigationbar_title,
        menuIcon = R.drawable.ic_maintenance_wheel,
        pages = listOf(
            MaintenancePage(
                itemLabel = R.string.maintenance_wheels_item_label_title,
                imageRes = R.drawable.maintenance_step_take_the_tool_cutter,
                stepDescription = R.string.maintenance_step_take_the_tool,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_wheels_item_label_title,
                imageRes = R.drawable.maintenance_step_turn_robot_s70_s140,
                stepDescription = R.string.maintenance_step_turn_robot,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_wheels_item_label_title,
                imageRes = R.drawable.maintenance_step_use_tool_wheels_s70_s140,
                stepDescription = R.string.maintenance_step_use_tool_wheels,
                isVisibleDescription = true,
                isVisibleInteractions = false
            )
        )
    )

    /**
     * Open three-page workflow. Its first page reuses the image and string of the second filters
     * page but hides interactions, where the filters page shows them. Its last page pairs the
     * empty-dust-box image with the open-and-empty string.
     */
    override fun dustBoxContent() = MaintenanceWorkflowContent(
        toolbarTitleRes = R.string.dust_box_navigationbar_title,
        menuIcon = R.drawable.ic_maintenance_dust_box,
        pages = listOf(
            MaintenancePage(
                itemLabel = R.string.maintenance_dust_box_item_label_title,
                imageRes = R.drawable.maintenance_step_take_out_dust_box_s70,
                stepDescription = R.string.maintenance_step_take_out_dust_box,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_dust_box_item_label_title,
                imageRes = R.drawable.maintenance_step_open_dust_box_s70_s140,
                stepDescription = R.string.maintenance_step_open_dust_box_s70,
                isVisibleDescription = true,
                isVisibleInteractions = false
            ),
            MaintenancePage(
                itemLabel = R.string.maintenance_dust_box_item_label_title,
                imageRes = R.drawable.maintenance_step_empty_dust_box_s70_s140,
                stepDescription = R.string.maintenance_step_open_and_empty_dust_box,
                isVisibleDescription = true,
                isVisibleInteractions = false
            )
        )
    )

    /**
     * Final like the brush, side-brush and wheels builders, so a subclass cannot replace it.
     * contentByType in this class has no entry that calls it.
     */
    final override fun cyclonicSystemContent(): MaintenanceWorkflowContent =
        TODO()
    // endregion
}
