/*
 * Describes the guided maintenance workflows and state images for one robot model by overriding
 * the abstract members of Maintenance. Each workflow getter builds a MaintenanceWorkflowContent
 * from a navigation-bar title, an icon and an ordered list of MaintenancePage steps. Each step
 * pairs a title, an illustration and an instruction string with two flags,
 * requestUpdateDeviceState and isResetStep. contentByType gathers six of these workflows under
 * menu keys inherited from Maintenance, and the three time lookups pass the maintenance type
 * straight to XRobotAccessoryRangeTime. The class keeps no state of its own beyond what the
 * constructor hands to Maintenance, and because every workflow uses get() =, each read builds
 * fresh objects.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.dralalor.maintenance.data.utils.XRobotAccessoryRangeTime
import com.zensavo.aspitefal.R

/**
 * For supported items please check Maintenance class.
 */
class MaintenanceS45(availableMaintenanceTypes: List<Maintenance.MaintenanceType>) : Maintenance(availableMaintenanceTypes){
    /**
     * Six brush steps in display order. isResetStep is true on pages one, two, four and six and
     * false on pages three and five. requestUpdateDeviceState is false only on pages four and six,
     * the take_new_brush and install_new_brush instructions. The last two pages show the same
     * put_back_all_brush_s4x drawable and differ only in instruction text and flags, so changing
     * that image changes both. As a custom getter, the list is rebuilt on every access rather than
     * cached.
     */
    override val brushContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(R.string.brush_navigationbar_title,
                R.drawable.ic_maintenance_brush,
                listOf(
                    MaintenancePage(R.string.maintenance_brush_item_label_title,
                            R.drawable.maintenance_step_take_out_brush_cover_s4x,
                            R.string.maintenance_step_unlock_and_take_out_brush_cover,
                            requestUpdateDeviceState = true,
                            isResetStep = true),
                    MaintenancePage(R.string.maintenance_brush_item_label_title,
                            R.drawable.maintenance_step_take_out_brush_s4x,
                            R.string.maintenance_step_take_out_brush,
                            requestUpdateDeviceState = true,
                            isResetStep = true),
                    MaintenancePage(R.string.maintenance_brush_item_label_title,
                            R.drawable.maintenance_step_use_tool_brush_s4x,
                            R.string.maintenance_step_use_tool_brush_s4x,
                            requestUpdateDeviceState = true,
                                isResetStep = false),
                    MaintenancePage(R.string.maintenance_brush_item_label_title,
                            R.drawable.maintenance_step_take_new_brush,
                            R.string.maintenance_step_take_new_brush,
                            requestUpdateDeviceState = false,
                            isResetStep = true),
                    MaintenancePage(R.string.maintenance_brush_item_label_title,
                            R.drawable.maintenance_step_put_back_all_brush_s4x,
                            R.string.maintenance_step_put_back_all_brush,
                            requestUpdateDeviceState = true,
                            isResetStep = false),
                    MaintenancePage(R.string.maintenance_brush_item_label_title,
                            R.drawable.maintenance_step_put_back_all_brush_s4x,
                            R.string.maintenance_step_install_new_brush,
                            requestUpdateDeviceState = false,
                            isResetStep = true)
                )
        )

    override val cyclonicSystemContent: MaintenanceWorkflowContent
        get() = TODO()

    /**
     * Three dust box steps, each with requestUpdateDeviceState true and isResetStep false, so none
     * of them matches the new-part pattern seen in the brush and filter flows. The first two
     * drawables and instruction strings are also named by the first two pages of filtersContent.
     * Each getter lists its resources separately, so editing them here does not change those
     * filter pages.
     */
    override val dustBoxContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(R.string.dust_box_navigationbar_title,
                R.drawable.ic_maintenance_dust_box,
                listOf(
                    MaintenancePage(R.string.maintenance_dust_box_item_label_title,
                            R.drawable.maintenance_step_take_out_dust_box_s45,
                            R.string.maintenance_step_take_out_dust_box,
                            requestUpdateDeviceState = true,
                            isResetStep = false),
                    MaintenancePage(R.string.maintenance_dust_box_item_label_title,
                            R.drawable.maintenance_step_open_dust_box_s4x,
                            R.string.maintenance_step_open_dust_box_s4x,
                            requestUpdateDeviceState = true,
                            isResetStep = false),
                    MaintenancePage(R.string.maintenance_dust_box_item_label_title,
                            R.drawable.maintenance_step_empty_dust_box_s4x,
                            R.string.maintenance_step_empty_dust_box,
                            requestUpdateDeviceState = true,
                            isResetStep = false)
                )
        )

    /**
     * Nine filter steps. The first two repeat the dust box take-out and open pages, but with the
     * filter title and isResetStep true. Pages one to five have isResetStep true and pages six to
     * nine have it false, so the list splits into a replacement run followed by emptying, washing
     * and drying. requestUpdateDeviceState is false only on pages four and five, the
     * take_new_filter and install_new_filter instructions.
     */
    override val filtersContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(R.string.filter_navigationbar_title,
            R.drawable.ic_maintenance_filters,
            listOf(
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_take_out_dust_box_s45,
                        R.string.maintenance_step_take_out_dust_box,
                        requestUpdateDeviceState = true,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_open_dust_box_s4x,
                        R.string.maintenance_step_open_dust_box_s4x,
                        requestUpdateDeviceState = true,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_take_out_filter_s4x,
                        R.string.maintenance_step_take_out_filter,
                        requestUpdateDeviceState = true,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_take_new_filter,
                        R.string.maintenance_step_take_new_filter,
                        requestUpdateDeviceState = false,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_install_new_filter_s4x,
                        R.string.maintenance_step_install_new_filter,
                        requestUpdateDeviceState = false,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_empty_filter_cover_s4x,
                        R.string.maintenance_step_empty_filter_cover_s4x,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_empty_filter_s4x,
                        R.string.maintenance_step_empty_filter,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_wash_filter_s4x,
                        R.string.maintenance_step_wash_filter_s4x,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_filter_item_label_title,
                        R.drawable.maintenance_step_let_dry_filter_s4x,
                        R.string.maintenance_step_let_dry_filter_s4x,
                        requestUpdateDeviceState = true,
                        isResetStep = false)
            )
        )

    /**
     * Eight mop steps. isResetStep is true on pages one, three, four and five and false elsewhere.
     * requestUpdateDeviceState is false only on pages four and five, the take_new_mop_cloth and
     * install_new_mop_cloth instructions. The final page reuses the install_new_mop_cloth drawable
     * but pairs it with the put_back_mop_cloth text and opposite flag values, so the same picture
     * appears twice with different instructions.
     */
    override val mopContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(R.string.mop_navigationbar_title,
            R.drawable.ic_maintenance_mop,
            listOf(
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_unclip_mop_s4x_s60,
                        R.string.maintenance_step_unclip_mop,
                        requestUpdateDeviceState = true,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_empty_mop_s4x_s60,
                        R.string.maintenance_step_empty_mop,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_take_out_mop_cloth_s4x_s60,
                        R.string.maintenance_step_take_out_mop_cloth,
                        requestUpdateDeviceState = true,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_take_new_mop_cloth_s4x_s60,
                        R.string.maintenance_step_take_new_mop_cloth,
                        requestUpdateDeviceState = false,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_install_new_mop_cloth_s4x_s60,
                        R.string.maintenance_step_install_new_mop_cloth,
                        requestUpdateDeviceState = false,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_wash_mop_s4x_s60,
                        R.string.maintenance_step_wash_mop,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_let_dry_mop_s4x_s60,
                        R.string.maintenance_step_let_dry_mop,
                        requestUpdateDeviceState = true,
                        isResetStep = false),

                MaintenancePage(R.string.maintenance_mop_item_label_title,
                        R.drawable.maintenance_step_install_new_mop_cloth_s4x_s60,
                        R.string.maintenance_step_put_back_mop_cloth,
                        requestUpdateDeviceState = true,
                        isResetStep = false)
            )
        )

    /**
     * Three sensor steps, each with requestUpdateDeviceState true and isResetStep false. Unlike
     * the other workflows, every page here uses maintenance_sensors_title_label_message as its
     * title rather than an item_label_title resource. The first page's single instruction covers
     * both the anti-drop sensors and the charging contacts.
     */
    override val sensorsContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(R.string.sensors_navigationbar_title,
            R.drawable.ic_maintenance_sensor,
            listOf(
                MaintenancePage(R.string.maintenance_sensors_title_label_message,
                        R.drawable.maintenance_step_anti_drop_sensors_s4x,
                        R.string.maintenance_step_anti_drop_and_charging_contacts_sensors,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_sensors_title_label_message,
                        R.drawable.maintenance_step_top_sensors_s45,
                        R.string.maintenance_step_top_sensors,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_sensors_title_label_message,
                        R.drawable.maintenance_step_dock_sensors_s4x,
                        R.string.maintenance_step_dock_sensors,
                        requestUpdateDeviceState = true,
                        isResetStep = false)
            )
        )

    /**
     * Seven side brush steps. isResetStep is true on pages two, three, five and six.
     * requestUpdateDeviceState is false only on pages five and six, take_new_side_brush and
     * screw_new_side_brush. Pages six and seven share the screw_back_side_brush drawable: page six
     * carries the new-brush instruction with replacement flags, and page seven carries the
     * screw-back instruction with isResetStep false.
     */
    override val sideBrushContent: MaintenanceWorkflowContent
        get() = MaintenanceWorkflowContent(R.string.side_brush_navigationbar_title,
            R.drawable.ic_maintenance_side_brush,
            listOf(
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                        R.drawable.maintenance_step_take_the_tool_cutter,
                        R.string.maintenance_step_take_the_tool,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                        R.drawable.maintenance_step_unscrew_side_brush,
                        R.string.maintenance_step_unscrew_side_brush,
                        requestUpdateDeviceState = true,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                        R.drawable.maintenance_step_remove_hair_side_brush,
                        R.string.maintenance_step_remove_hair_side_brush,
                        requestUpdateDeviceState = true,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                        R.drawable.maintenance_step_use_tool_side_brush,
                        R.string.maintenance_step_use_tool_side_brush,
                        requestUpdateDeviceState = true,
                        isResetStep = false),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                        R.drawable.maintenance_step_take_new_side_brush,
                        R.string.maintenance_step_take_new_side_brush,
                        requestUpdateDeviceState = false,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                        R.drawable.maintenance_step_screw_back_side_brush,
                        R.string.maintenance_step_screw_new_side_brush,
                        requestUpdateDeviceState = false,
                        isResetStep = true),
                MaintenancePage(R.string.maintenance_side_brush_item_label_title,
                        R.drawable.maintenance_step_screw_back_side_brush,
                        R.string.maintenance_step_screw_back_side_brush,
                        requestUpdateDeviceState = true,
                        isResetStep = false)
            )
        )

    /**
     * Maps six inherited menu keys to their workflows, and mapOf keeps the order brush, side
     * brush, filters, mop, sensors, dust box when iterated. Each call runs all six getters, so
     * every workflow list is rebuilt per call. A lookup by any key not listed here returns null
     * from the map.
     */
    override fun contentByType()
        = mapOf(
            brushMenu to brushContent,
            sideBrushMenu to sideBrushContent,
            filtersMenu to filtersContent,
            mopMenu to mopContent,
            sensorsMenu to sensorsContent,
            dustBoxMenu to dustBoxContent)

    /**
     * Passes the type unchanged to XRobotAccessoryRangeTime.getRangeTime, and no value specific to
     * this model is applied. The range for a type is whatever that shared helper returns.
     */
    override fun rangeTimeFor(maintenanceType: Maintenance.MaintenanceType) =
            XRobotAccessoryRangeTime.getRangeTime(maintenanceType)

    /**
     * Delegates to XRobotAccessoryRangeTime.getElapsedTime with the type unchanged, so elapsed and
     * range times for this model both come from the one shared helper.
     */
    override fun elapsedTimeFor(maintenanceType: Maintenance.MaintenanceType) =
            XRobotAccessoryRangeTime.getElapsedTime(maintenanceType)

    /**
     * The maximum comes from getLongRangeTime, a separate lookup from the getRangeTime used by
     * rangeTimeFor, so the two methods can return different values for the same type.
     */
    override fun maxRangeTimeFor(maintenanceType: Maintenance.MaintenanceType) =
            XRobotAccessoryRangeTime.getLongRangeTime(maintenanceType)

    /**
     * Chooses the state illustration shown for a maintenance type on this model.
     */
    override fun imageResIdFor(maintenanceType: Maintenance.MaintenanceType): Int {
        // when is used as an expression with no else branch, so it must name every MaintenanceType
        // constant. Adding a constant to that enum stops this method compiling until a branch is
        // added here.
        return when (maintenanceType) {
            // Dust box and filters share one drawable, so both states show the same picture.
            MaintenanceType.DUST_BOX,
            MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s45
            MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s45
            MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s45
            MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s45
            MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s45
            // WHEELS has a state image even though contentByType holds no wheels workflow.
            MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s45
            // These five types have no drawable for this model. The result of
            // failAccessoryStateImage is returned in place of a drawable id, so it must yield an
            // Int or not return.
            MaintenanceType.CLEAN_WATER_TANK,
            MaintenanceType.CYCLONIC_SYSTEM,
            MaintenanceType.DUST_BAG,
            MaintenanceType.MOP_WASHING_TRAY,
            MaintenanceType.WASTE_WATER_TANK -> failAccessoryStateImage(maintenanceType)
        }
    }

}
