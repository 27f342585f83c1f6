/*
 * Supplies maintenance workflows and state images for a model built on MaintenanceS70, overriding
 * five of its workflow builders (sensors, dust bag, filters, dust box and mop) and its image
 * lookup. contentByType keeps every entry of the parent's menu-to-content map and adds or replaces
 * only the dust-bag entry. Each builder constructs a new MaintenanceWorkflowContent on every call
 * from a navigation title, a category icon and an ordered list of MaintenancePage entries. Each
 * page holds a title, a step drawable, a step text and two boolean flags, and its results depend
 * only on resource constants and calls to the parent.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.aspitefal.R

/**
 * The available types are handed unchanged to MaintenanceS70, and this class declares no fields or
 * constructor logic of its own.
 */
class MaintenanceS70Plus(availableMaintenanceTypes : List<MaintenanceType>) : MaintenanceS70(availableMaintenanceTypes) {

    /**
     * Map plus Pair returns a new map and leaves the parent's map unchanged. If the parent map
     * already has a key equal to dustBagMenu(), that entry's value is replaced by dustBagContent()
     * rather than duplicated, so the result holds at most one dust-bag entry.
     */
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent> = super.contentByType() + Pair(dustBagMenu(), dustBagContent())

    /**
     * Four sensor pages, all flagged true,false and sharing one title string, in this order:
     * charging contacts, anti-drop sensors, top sensors, then the docking station. Only the
     * drawables and step texts differ between pages, and MaintenanceS80 folds the first two into a
     * single page.
     */
    override fun sensorsContent() : MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.sensors_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_sensor,
            workflowSteps = listOf(
                    MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_charging_contacts_sensors_s70_plus, R.string.maintenance_step_charging_contacts_sensors, true, false),
                    MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_anti_drop_sensors_s70_s140_plus, R.string.maintenance_step_anti_drop_sensors, true, false),
                    MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_top_sensors_s70, R.string.maintenance_step_top_sensors_s70, true, false),
                    MaintenancePage(R.string.maintenance_sensors_title_label_message, R.drawable.maintenance_step_docking_station_sensors, R.string.maintenance_step_station_sensors, true, false)
            )
    )

    /**
     * Five dust-bag pages, all false,true, which is the opposite flag pair from every sensor page.
     * List order runs from the open-station page to the install-new-bag page, so a new step has to
     * be inserted at its position in that sequence.
     */
    override fun dustBagContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
        titleStringId = R.string.dust_bag_navigationbar_title,
        categoryItemIconDrawableId = R.drawable.ic_maintenance_dust_bag,
        workflowSteps = listOf(
                MaintenancePage(R.string.maintenance_dust_bag_item_label_title, R.drawable.maintenance_step_open_station, R.string.maintenance_step_open_station, false, true),
                MaintenancePage(R.string.maintenance_dust_bag_item_label_title, R.drawable.maintenance_step_remove_dust_bag, R.string.maintenance_step_remove_dust_bag, false, true),
                MaintenancePage(R.string.maintenance_dust_bag_item_label_title, R.drawable.maintenance_step_throw_dust_bag, R.string.maintenance_step_throw_dust_bag, false, true),
                MaintenancePage(R.string.maintenance_dust_bag_item_label_title, R.drawable.maintenance_step_take_new_dust_bag, R.string.maintenance_step_take_new_dust_bag, false, true),
                MaintenancePage(R.string.maintenance_dust_bag_item_label_title, R.drawable.maintenance_step_install_new_dust_bag, R.string.maintenance_step_install_new_dust_bag, false, true)
        )
    )

    /**
     * Declared public, so code outside the class hierarchy can call it. The eleven pages are
     * grouped by flag pair: the tool page is true,false, the four removal pages from dust box to
     * filter are true,true, the take-new and install-new pages are false,true, and the closing
     * tool, wash, dry and put-back pages are true,false.
     */
    public override fun filtersContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.filter_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_filters,
            workflowSteps = listOf(
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_the_tool_brush, R.string.maintenance_step_take_the_tool, true, false),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_out_dust_box_s70_plus, R.string.maintenance_step_take_out_dust_box, true, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_unclip_filter_s70_s140_plus, R.string.maintenance_step_unclip_filter_s70_plus, true, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_open_filter_s70_s140_plus, R.string.maintenance_step_open_filter, true, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_out_filter_s70_s140_plus, R.string.maintenance_step_take_out_filter, true, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_take_new_filter, R.string.maintenance_step_take_new_filter, false, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_install_new_filter_s70_s140_plus, R.string.maintenance_step_install_new_filter, false, true),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_use_tool_filter, R.string.maintenance_step_use_tool_filter, true, false),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_wash_filter_s70_s140_plus, R.string.maintenance_step_wash_filter, true, false),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_let_dry_filter_s70_s140_plus, R.string.maintenance_step_let_dry_filter, true, false),
                    MaintenancePage(R.string.maintenance_filter_item_label_title, R.drawable.maintenance_step_put_back_filter_s70_s140_plus, R.string.maintenance_step_put_back_filter, true, false)
            )
    )

    /**
     * Three dust-box pages, all true,false, in take-out, open, empty order. The take-out page
     * reuses the step text of the second filter page.
     */
    override fun dustBoxContent(): MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.dust_box_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_dust_box,
            workflowSteps = listOf(
            MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_take_out_dust_box_s70,R.string.maintenance_step_take_out_dust_box, true, false),
            MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_open_dust_box_s70_s140_plus, R.string.maintenance_step_open_dust_box_s70_plus, true, false),
            MaintenancePage(R.string.maintenance_dust_box_item_label_title, R.drawable.maintenance_step_empty_dust_box_s70_s140, R.string.maintenance_step_open_and_empty_dust_box, true, false)
    ))

    /**
     * Also declared public. Seven mop pages: unclipping and taking out the cloth are true,true,
     * emptying, washing and putting back are true,false, and the take-new and install-new cloth
     * pages are false,true. The false,true pages sit between cloth removal and washing.
     */
    public override fun mopContent() : MaintenanceWorkflowContent = MaintenanceWorkflowContent(
            titleStringId = R.string.mop_navigationbar_title,
            categoryItemIconDrawableId = R.drawable.ic_maintenance_mop,
            workflowSteps = listOf(
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_unclip_mop_s70_s140,R.string.maintenance_step_unclip_mop, true, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_empty_mop_s70_s140_plus,R.string.maintenance_step_empty_mop, true, false),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_take_out_mop_cloth_s70_s140,R.string.maintenance_step_take_out_mop_cloth, true, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_take_new_mop_cloth_s70_s140,R.string.maintenance_step_take_new_mop_cloth, false, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_install_new_mop_cloth_s70_s140,R.string.maintenance_step_install_new_mop_cloth, false, true),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_wash_mop_s70_s140,R.string.maintenance_step_wash_mop, true, false),
                    MaintenancePage(R.string.maintenance_mop_item_label_title, R.drawable.maintenance_step_put_back_mop_cloth_s70_s140,R.string.maintenance_step_put_back_mop_cloth, true, false)
            )
    )

    /**
     * Only SENSORS and DUST_BAG are given drawables here, and the other ten types fall through to
     * MaintenanceS70's implementation. The when is an expression over an enum with no else branch,
     * so it must name every MaintenanceType constant, and adding a constant breaks compilation
     * until a branch is written here.
     */
    override fun imageResIdFor(maintenanceType: MaintenanceType): Int = when (maintenanceType) {
        MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s70_s140_plus
        MaintenanceType.DUST_BAG -> R.drawable.maintenance_state_dust_bag
        MaintenanceType.BRUSH -> super.imageResIdFor(maintenanceType)
        MaintenanceType.SIDE_BRUSH -> super.imageResIdFor(maintenanceType)
        MaintenanceType.CYCLONIC_SYSTEM -> super.imageResIdFor(maintenanceType)
        MaintenanceType.FILTERS -> super.imageResIdFor(maintenanceType)
        MaintenanceType.MOP -> super.imageResIdFor(maintenanceType)
        MaintenanceType.DUST_BOX -> super.imageResIdFor(maintenanceType)
        MaintenanceType.MOP_WASHING_TRAY -> super.imageResIdFor(maintenanceType)
        MaintenanceType.WASTE_WATER_TANK -> super.imageResIdFor(maintenanceType)
        MaintenanceType.CLEAN_WATER_TANK -> super.imageResIdFor(maintenanceType)
        MaintenanceType.WHEELS -> super.imageResIdFor(maintenanceType)
    }
}
