/*
 * Supplies the maintenance images and step-by-step workflow content for one robot variant,
 * building on MaintenanceS140 and changing only what differs. imageResIdFor hands most maintenance
 * types to the parent and picks its own drawables for the dust bag and sensors. Each *Content
 * method builds a new MaintenanceWorkflowContent on every call: a navigation bar title and icon
 * plus an ordered list of MaintenancePage entries, each pairing a step drawable with an
 * instruction string and two visibility flags. contentByType takes the parent's menu-to-content
 * map and adds a dust bag entry built by dustBagContent. No state is kept beyond what the
 * constructor passes to the parent, so the methods can be called in any order.
 */
package com.zensavo.dralalor.maintenance.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType.*
import com.zensavo.aspitefal.R

/**
 * Passes sensorsPreviousMaintenances unchanged to MaintenanceS140 and declares no fields of its
 * own, so every difference from the parent lies in the overrides below.
 */
class MaintenanceS140Plus(sensorsPreviousMaintenances: List<MaintenanceType>) : MaintenanceS140(sensorsPreviousMaintenances) {

    /**
     * The when is the return value and has no else branch, so every MaintenanceType value must
     * appear in it. Adding a value to MaintenanceType stops this from compiling until the value is
     * placed either in the delegating group or in its own branch.
     */
    @DrawableRes
    override fun imageResIdFor(type: MaintenanceType): Int {
        return when(type) {
            // These ten types keep the parent's image. FILTERS, MOP and DUST_BOX still use the
            // parent's drawables here, even though their workflow pages are overridden further
            // down, so changing their step pictures does not change these state images.
            BRUSH,
            SIDE_BRUSH,
            CYCLONIC_SYSTEM,
            FILTERS,
            MOP,
            DUST_BOX,
            MOP_WASHING_TRAY,
            CLEAN_WATER_TANK,
            WASTE_WATER_TANK,
            WHEELS -> super.imageResIdFor(type)
            // Dust bag state image, returned directly without consulting the parent.
            DUST_BAG -> R.drawable.maintenance_state_dust_bag
            // Sensors replace the parent's image with this drawable. It is the only
            // delegated-looking type that gets a variant-specific state image in this method.
            SENSORS -> R.drawable.maintenance_state_sensors_s70_s140_plus
        }
    }

    /**
     * Five pages: open the station, remove the bag, throw it away, take a new one and install it.
     * Every page has isTimerValidationVisible false and isPageNumberVisible true. contentByType
     * below places this result under Maintenance.dustBagMenu.
     */
    override fun dustBagContent(): MaintenanceWorkflowContent {
        // One title id is shared by every page, so all steps of this workflow show the same item
        // title. @StringRes lets lint flag a non-string resource id assigned here. The same
        // pattern repeats in each *Content method below.
        @StringRes
        val itemTitle = R.string.maintenance_dust_bag_item_label_title
        // Pages are listed in workflow order. Inserting, removing or reordering an entry shifts
        // the position of every later step, including the page numbers shown when
        // isPageNumberVisible is true.
        return MaintenanceWorkflowContent(
                navigationBarTitle = R.string.dust_bag_navigationbar_title,
                navigationBarIcon = R.drawable.ic_maintenance_dust_bag,
                pages = listOf(
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_open_station,
                                pageInstruction = R.string.maintenance_step_open_station,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_remove_dust_bag,
                                pageInstruction = R.string.maintenance_step_remove_dust_bag,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_throw_dust_bag,
                                pageInstruction = R.string.maintenance_step_throw_dust_bag,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_new_dust_bag,
                                pageInstruction = R.string.maintenance_step_take_new_dust_bag,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_install_new_dust_bag,
                                pageInstruction = R.string.maintenance_step_install_new_dust_bag,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true)))
    }

    /**
     * Three pages, all with isTimerValidationVisible true and isPageNumberVisible false. The first
     * page uses maintenance_step_take_out_dust_box_s140, while filtersContent pairs the same
     * instruction string with maintenance_step_take_out_dust_box_s140_plus. Keep that in mind when
     * changing either drawable, because the two workflows do not share a picture.
     */
    override fun dustBoxContent(): MaintenanceWorkflowContent {
        @StringRes
        val itemTitle = R.string.maintenance_dust_box_item_label_title
        // The third page pairs the empty-dust-box drawable with the combined open-and-empty
        // instruction. The second page already uses its own open instruction, so the wording of
        // the two steps overlaps.
        return MaintenanceWorkflowContent(
                navigationBarTitle = R.string.dust_box_navigationbar_title,
                navigationBarIcon = R.drawable.ic_maintenance_dust_box,
                pages = listOf(
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_out_dust_box_s140,
                                pageInstruction = R.string.maintenance_step_take_out_dust_box,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_open_dust_box_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_open_dust_box_s140_plus,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_empty_dust_box_s70_s140,
                                pageInstruction = R.string.maintenance_step_open_and_empty_dust_box,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false)))
    }

    /**
     * Eleven pages. The flags fall into blocks: page 1 has timer on and number off; pages 2–5 have
     * both on; pages 6–7, taking and installing the new filter, have timer off and number on;
     * pages 8–11, the tool, wash, dry and put-back steps, have timer on and number off. Page
     * numbers therefore show on pages 2 to 7 only.
     */
    override fun filtersContent(): MaintenanceWorkflowContent {
        @StringRes
        val itemTitle = R.string.maintenance_filter_item_label_title
        // Shares the filter item title across all eleven pages. When adding a step, pick its two
        // flags to match the block it joins, or the numbered run of pages 2–7 will break.
        return MaintenanceWorkflowContent(
                navigationBarTitle = R.string.filter_navigationbar_title,
                navigationBarIcon = R.drawable.ic_maintenance_filters,
                pages = listOf(
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_the_tool_brush,
                                pageInstruction = R.string.maintenance_step_take_the_tool,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_out_dust_box_s140_plus,
                                pageInstruction = R.string.maintenance_step_take_out_dust_box,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_unclip_filter_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_unclip_filter_s140_plus,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_open_filter_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_open_filter,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_out_filter_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_take_out_filter,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_new_filter,
                                pageInstruction = R.string.maintenance_step_take_new_filter,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_install_new_filter_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_install_new_filter,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_use_tool_filter,
                                pageInstruction = R.string.maintenance_step_use_tool_filter,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_wash_filter_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_wash_filter,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_let_dry_filter_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_let_dry_filter,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_put_back_filter_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_put_back_filter,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false)))
    }

    /**
     * Seven pages with mixed flags. Page numbers show on pages 1, 3, 4 and 5. Page 2, emptying the
     * mop, is unnumbered even though it sits between numbered steps. The timer flag is false only
     * on pages 4 and 5, taking and installing the new cloth; pages 6 and 7, wash and put back,
     * have timer on and number off.
     */
    override fun mopContent(): MaintenanceWorkflowContent {
        @StringRes
        val itemTitle = R.string.maintenance_mop_item_label_title
        // Most drawables in this list carry the s70_s140 suffix. Page 2 is the only one using an
        // s70_s140_plus drawable, so it is the step most specific to this variant.
        return MaintenanceWorkflowContent(
                navigationBarTitle = R.string.mop_navigationbar_title,
                navigationBarIcon = R.drawable.ic_maintenance_mop,
                pages = listOf(
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_unclip_mop_s70_s140,
                                pageInstruction = R.string.maintenance_step_unclip_mop,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_empty_mop_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_empty_mop,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_out_mop_cloth_s70_s140,
                                pageInstruction = R.string.maintenance_step_take_out_mop_cloth,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_take_new_mop_cloth_s70_s140,
                                pageInstruction = R.string.maintenance_step_take_new_mop_cloth,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_install_new_mop_cloth_s70_s140,
                                pageInstruction = R.string.maintenance_step_install_new_mop_cloth,
                                isTimerValidationVisible = false,
                                isPageNumberVisible = true),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_wash_mop_s70_s140,
                                pageInstruction = R.string.maintenance_step_wash_mop,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_put_back_mop_cloth_s70_s140,
                                pageInstruction = R.string.maintenance_step_put_back_mop_cloth,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false)))
    }

    /**
     * Four pages covering the charging contacts, the anti-drop sensors, the top sensors and the
     * docking station sensors. Every page has timer validation visible and no page number.
     */
    override fun sensorsContent(): MaintenanceWorkflowContent {
        @StringRes
        val itemTitle = R.string.maintenance_sensors_title_label_message
        // The third page pairs maintenance_step_top_sensors_s140 with an instruction string whose
        // name lists other models. Text and picture are chosen independently, so changing one does
        // not update the other.
        return MaintenanceWorkflowContent(
                navigationBarTitle = R.string.sensors_navigationbar_title,
                navigationBarIcon = R.drawable.ic_maintenance_sensor,
                pages = listOf(
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_charging_contacts_sensors_s140_plus,
                                pageInstruction = R.string.maintenance_step_charging_contacts_sensors,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_anti_drop_sensors_s70_s140_plus,
                                pageInstruction = R.string.maintenance_step_anti_drop_sensors,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_top_sensors_s140,
                                pageInstruction = R.string.maintenance_step_top_sensors_s85_s140_s220,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false),
                        MaintenancePage(
                                itemTitle = itemTitle,
                                pageIcon = R.drawable.maintenance_step_docking_station_sensors,
                                pageInstruction = R.string.maintenance_step_station_sensors,
                                isTimerValidationVisible = true,
                                isPageNumberVisible = false)))
    }

    /**
     * Builds on the parent's map instead of rebuilding it, so every entry the parent supplies
     * stays as it is except the one keyed by Maintenance.dustBagMenu.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> {
        // Map.plus returns a new map and leaves the parent's result untouched. If the parent's map
        // already has a dustBagMenu key, the pair added here replaces that value. dustBagContent
        // runs on every call, so each call returns freshly built content objects.
        return super.contentByType().plus(Maintenance.dustBagMenu to dustBagContent())
    }
}
