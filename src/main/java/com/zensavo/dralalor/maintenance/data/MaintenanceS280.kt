/*
 * Describes how maintenance works for one robot model. For each MaintenanceType, it picks how the
 * range, elapsed time and maximum range are resolved, and which state image is shown. It also
 * builds the ordered step pages for each maintenance workflow. The three resolver methods and
 * imageResIdFor are exhaustive lookups with no shared state. contentByType links each menu to a
 * workflow, and one of the content getters below builds each workflow. Every getter builds a new
 * MaintenanceWorkflowContent on each read, so callers get no cached or shared instance between
 * calls.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.aspitefal.R

/**
 * The list of available types goes to the Maintenance base class unchanged; this subclass keeps no
 * fields of its own and only overrides lookups and content.
 */
class MaintenanceS280(availableMaintenanceTypes: List<Maintenance.MaintenanceType>) : Maintenance(availableMaintenanceTypes) {
  /**
   * Gives the locally known range for each part. Only BRUSH, SIDE_BRUSH, FILTERS and SENSORS (5
   * each) and WHEELS (20) carry a constant; all other types resolve to the shared NotAvailable
   * instance. The when has no else branch, so a new MaintenanceType will not compile until it gets
   * a case here and in the three lookups below.
   */
  override fun rangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver =
    when (maintenanceType) {
      // BRUSH, SIDE_BRUSH and FILTERS pair a local range with an IotValue elapsed time and an
      // IotValue maximum range, so these three parts have a value in all three resolvers.
      MaintenanceType.BRUSH -> AccessoryRangeTimeResolver.LocalValue(5)
      MaintenanceType.SIDE_BRUSH -> AccessoryRangeTimeResolver.LocalValue(5)
      MaintenanceType.DUST_BOX -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.FILTERS -> AccessoryRangeTimeResolver.LocalValue(5)
      MaintenanceType.MOP -> AccessoryRangeTimeResolver.NotAvailable.instance
      // SENSORS and WHEELS also get a local range, but their elapsed time comes from
      // FromTotalRobotCleaningHours and their maximum range is NotAvailable. The local constant is
      // the only range source for these two parts.
      MaintenanceType.SENSORS -> AccessoryRangeTimeResolver.LocalValue(5)
      MaintenanceType.DUST_BAG -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.WHEELS -> AccessoryRangeTimeResolver.LocalValue(20)
      MaintenanceType.MOP_WASHING_TRAY -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.CLEAN_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.WASTE_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.CYCLONIC_SYSTEM -> AccessoryRangeTimeResolver.NotAvailable.instance
    }

  /**
   * Chooses where the elapsed time for each part is read from. There are three outcomes: IotValue,
   * FromTotalRobotCleaningHours or NotAvailable. Each branch returns a shared instance, so nothing
   * is allocated per call.
   */
  override fun elapsedTimeFor(maintenanceType: MaintenanceType): AccessoryElapsedTimeResolver =
    when (maintenanceType) {
      MaintenanceType.BRUSH -> AccessoryElapsedTimeResolver.IotValue.instance
      MaintenanceType.SIDE_BRUSH -> AccessoryElapsedTimeResolver.IotValue.instance
      MaintenanceType.DUST_BOX -> AccessoryElapsedTimeResolver.NotAvailable.instance
      MaintenanceType.FILTERS -> AccessoryElapsedTimeResolver.IotValue.instance
      // MOP and DUST_BAG report elapsed time through IotValue even though rangeTimeFor gives them
      // no local range; their limit can come only from the IotValue branch of maxRangeTimeFor. For
      // example, a MOP query returns NotAvailable, IotValue and IotValue across the three
      // resolvers.
      MaintenanceType.MOP -> AccessoryElapsedTimeResolver.IotValue.instance
      // SENSORS and WHEELS share one source: elapsed time is taken from the robot's total cleaning
      // hours, not from a per-part IotValue.
      MaintenanceType.SENSORS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
      MaintenanceType.DUST_BAG -> AccessoryElapsedTimeResolver.IotValue.instance
      MaintenanceType.WHEELS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours.instance
      // DUST_BOX, MOP_WASHING_TRAY, CLEAN_WATER_TANK, WASTE_WATER_TANK and CYCLONIC_SYSTEM are
      // NotAvailable in this method, in rangeTimeFor and in maxRangeTimeFor.
      MaintenanceType.MOP_WASHING_TRAY -> AccessoryElapsedTimeResolver.NotAvailable.instance
      MaintenanceType.CLEAN_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable.instance
      MaintenanceType.WASTE_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable.instance
      MaintenanceType.CYCLONIC_SYSTEM -> AccessoryElapsedTimeResolver.NotAvailable.instance
    }

  /**
   * Gives the maximum range for each part as either IotValue or NotAvailable; no branch here
   * returns a local constant. The five IotValue parts (BRUSH, SIDE_BRUSH, FILTERS, MOP, DUST_BAG)
   * are exactly the ones whose elapsed time is also IotValue.
   */
  override fun maxRangeTimeFor(maintenanceType: MaintenanceType): AccessoryRangeTimeResolver =
    when (maintenanceType) {
      MaintenanceType.BRUSH -> AccessoryRangeTimeResolver.IotValue.instance
      MaintenanceType.SIDE_BRUSH -> AccessoryRangeTimeResolver.IotValue.instance
      MaintenanceType.DUST_BOX -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.FILTERS -> AccessoryRangeTimeResolver.IotValue.instance
      MaintenanceType.MOP -> AccessoryRangeTimeResolver.IotValue.instance
      // SENSORS and WHEELS have no maximum range here, even though rangeTimeFor gives them 5 and
      // 20.
      MaintenanceType.SENSORS -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.DUST_BAG -> AccessoryRangeTimeResolver.IotValue.instance
      MaintenanceType.WHEELS -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.MOP_WASHING_TRAY -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.CLEAN_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.WASTE_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable.instance
      MaintenanceType.CYCLONIC_SYSTEM -> AccessoryRangeTimeResolver.NotAvailable.instance
    }

  /**
   * Maps each part to the drawable shown for its maintenance state. Parts without a model-specific
   * image go to failAccessoryStateImage, which receives the type that was asked for. Like the
   * resolvers, it lists every type without an else branch.
   */
  override fun imageResIdFor(maintenanceType: MaintenanceType): Int =
    when (maintenanceType) {
      MaintenanceType.BRUSH -> R.drawable.maintenance_state_brush_s280_s85
      MaintenanceType.SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s280_s85
      MaintenanceType.DUST_BOX -> R.drawable.maintenance_state_filters_s280
      // DUST_BAG takes the failAccessoryStateImage branch here, although elapsedTimeFor and
      // maxRangeTimeFor both give it an IotValue.
      MaintenanceType.DUST_BAG -> failAccessoryStateImage(maintenanceType)
      MaintenanceType.MOP -> R.drawable.maintenance_state_mop_s280_s85
      MaintenanceType.WHEELS -> R.drawable.maintenance_state_wheels_s280_s85
      MaintenanceType.SENSORS -> R.drawable.maintenance_state_sensors_s280_s85
      MaintenanceType.FILTERS -> R.drawable.maintenance_state_filters_s280
      MaintenanceType.MOP_WASHING_TRAY -> failAccessoryStateImage(maintenanceType)
      MaintenanceType.CLEAN_WATER_TANK -> failAccessoryStateImage(maintenanceType)
      MaintenanceType.WASTE_WATER_TANK -> failAccessoryStateImage(maintenanceType)
      MaintenanceType.CYCLONIC_SYSTEM -> failAccessoryStateImage(maintenanceType)
    }

  /**
   * Links seven menus to the content getters. Building the map reads every getter it lists, so
   * each call builds seven new workflows. Map.get returns null for any menu not listed, including
   * one for the cyclonic system.
   */
  override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent>
    = mapOf(
      mopMenu to mopContent,
      filtersMenu to filtersContent,
      brushMenu to brushContent,
      sideBrushMenu to sideBrushContent,
      sensorsMenu to sensorsContent,
      wheelsMenu to wheelsContent,
      dustBoxMenu to dustBoxContent
    )

  /**
   * Eight pages, in the order of the steps written in the comments: unlock, remove the cover, take
   * out, clean, use the tool, take a new brush, put the brush back, put the cover back. Every page
   * shares the same title resource. As in the other workflows, the page that asks for a new part
   * is the one with needInformation set to false. The two cleaning steps are the only ones with
   * menuVisible set to false.
   */
  override val brushContent: MaintenanceWorkflowContent
    get() = MaintenanceWorkflowContent(
      R.string.brush_navigationbar_title,
      R.drawable.ic_maintenance_brush,
      listOf(
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_unlock_brush_s280,
          R.string.maintenance_step_unlock_brush,
          needInformation = true,
          menuVisible = true
        ),
        // Take out the brush cover
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_take_out_brush_cover_s280,
          R.string.maintenance_step_take_out_brush_cover,
          needInformation = true,
          menuVisible = true
        ),
        // Take out the brush
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_take_out_brush_s280,
          R.string.maintenance_step_take_out_brush,
          needInformation = true,
          menuVisible = true
        ),
        // Clean the brush
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_clean_brush_s280_s380,
          R.string.maintenance_step_clean_brush_s280_s380,
          needInformation = true,
          menuVisible = false
        ),
        // Use the tool
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_use_tool_brush_s280_s380,
          R.string.maintenance_step_use_tool_brush_s280,
          needInformation = true,
          menuVisible = false
        ),
        // Take the new brush
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_take_new_brush_s280_s380,
          R.string.maintenance_step_take_new_brush,
          needInformation = false,
          menuVisible = true
        ),
        // Put back the brush
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_put_back_brush_s280,
          R.string.maintenance_step_put_back_brush_s280_s380,
          needInformation = true,
          menuVisible = true
        ),
        // Put back the brush cover
        MaintenancePage(
          R.string.maintenance_brush_item_label_title,
          R.drawable.maintenance_step_put_back_brush_cover_s280,
          R.string.maintenance_step_put_back_brush_cover_s280_s380,
          needInformation = true,
          menuVisible = true
        )
      )
    )

  /**
   * Returns the content for CYCLONIC_SYSTEM; contentByType never reads this property.
   */
  override val cyclonicSystemContent: MaintenanceWorkflowContent
    get() = TODO()

  /**
   * Four pages, from pressing the eject button to emptying the box. Only the first page has
   * menuVisible set to true. The first two pages reuse the same image and text resources as the
   * first two filter pages, because the box has to come out before the filter can.
   */
  override val dustBoxContent: MaintenanceWorkflowContent
    get() = MaintenanceWorkflowContent(
      R.string.dust_box_navigationbar_title,
      R.drawable.ic_maintenance_dust_box,
      listOf(
        // Press the dust box eject button
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_press_dust_box_s280,
          R.string.maintenance_step_press_dust_box_s280_s380,
          needInformation = true,
          menuVisible = true
        ),
        // Take out the dust box
        MaintenancePage(
          R.string.maintenance_dust_box_item_label_title,
          R.drawable.maintenance_step_take_out_dust_box_s280,
          R.string.maintenance_step_take_out_dust_box_s280_s380,
          needInformation = true,
          menuVisible = false
        ),
        // Open the dust box
        MaintenancePage(
          R.string.maintenance_dust_box_item_label_title,
          R.drawable.maintenance_step_open_dust_box_s280,
          R.string.maintenance_step_open_dust_box_s280_s380,
          needInformation = true,
          menuVisible = false
        ),
        // Empty the dust box
        MaintenancePage(
          R.string.maintenance_dust_box_item_label_title,
          R.drawable.maintenance_step_empty_dust_box_s280,
          R.string.maintenance_step_empty_dust_box,
          needInformation = true,
          menuVisible = false
        )
      )
    )

  /**
   * Eleven pages. The first two repeat the dust box removal. The steps then go from ejecting the
   * filter, through the tool, washing and drying, to a new filter and putting the filter back.
   * Unlike the dust box workflow, the take-out page here has menuVisible set to true. The two
   * pages about the new filter are the only ones with needInformation set to false. The last two
   * pages share one drawable and differ only in their text resource.
   */
  override val filtersContent: MaintenanceWorkflowContent
    get() = MaintenanceWorkflowContent(
      R.string.filter_navigationbar_title,
      R.drawable.ic_maintenance_filters,
      listOf(
        // Press the dust box eject button
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_press_dust_box_s280,
          R.string.maintenance_step_press_dust_box_s280_s380,
          needInformation = true, menuVisible = true
        ),
        // Take out the dust box
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_take_out_dust_box_s280,
          R.string.maintenance_step_take_out_dust_box_s280_s380,
          needInformation = true, menuVisible = true
        ),
        // Press the filter eject button
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_press_filter_s280,
          R.string.maintenance_step_press_filter_s280,
          needInformation = true, menuVisible = true
        ),
        // Take out the filter
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_take_out_filter_s280,
          R.string.maintenance_step_take_out_filter_s280,
          needInformation = true, menuVisible = true
        ),
        // Take the tool
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_take_the_tool_s280_s380,
          R.string.maintenance_step_take_the_tool_s280,
          needInformation = true, menuVisible = false
        ),
        // Use the tool to remove dirt from the filter
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_use_tool_filter_s280,
          R.string.maintenance_step_use_tool_filter_s280,
          needInformation = true, menuVisible = false
        ),
        // Wash the filter
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_wash_filter_s280,
          R.string.maintenance_step_wash_filter_s280_s380,
          needInformation = true, menuVisible = false
        ),
        // Let the filter dry
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_let_dry_filter_s280,
          R.string.maintenance_step_let_dry_filter_s280_s380,
          needInformation = true, menuVisible = false
        ),
        // Take the new filter
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_take_new_filter_s280,
          R.string.maintenance_step_take_new_filter,
          needInformation = false, menuVisible = true
        ),
        // Install the new filter
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_put_back_filter_s280,
          R.string.maintenance_step_install_new_filter_s280_s380,
          needInformation = false, menuVisible = true
        ),
        // Put back the filter
        MaintenancePage(
          R.string.maintenance_filter_item_label_title,
          R.drawable.maintenance_step_put_back_filter_s280,
          R.string.maintenance_step_put_back_filter_s280_s380,
          needInformation = true, menuVisible = false
        )

      )

    )

  /**
   * Seven pages. The list places the new mop cloth page third, before the wash and dry pages; the
   * third page is also the only one with needInformation set to false. The wash and dry pages are
   * the only ones with menuVisible set to false.
   */
  override val mopContent: MaintenanceWorkflowContent
    get() = MaintenanceWorkflowContent(
      R.string.mop_navigationbar_title,
      R.drawable.ic_maintenance_mop,
      listOf(
        MaintenancePage(
          R.string.maintenance_mop_item_label_title,
          R.drawable.maintenance_step_turn_robot_and_unclip_mop_s280,
          R.string.maintenance_step_unclip_mop_s280,
          needInformation = true,
          menuVisible = true
        ),
        // Take out the mop cloth
        MaintenancePage(
          R.string.maintenance_mop_item_label_title,
          R.drawable.maintenance_step_take_out_mop_cloth_s280,
          R.string.maintenance_step_take_out_mop_cloth_s580,
          needInformation = true,
          menuVisible = true
        ),
        // Take the new mop cloth
        MaintenancePage(
          R.string.maintenance_mop_item_label_title,
          R.drawable.maintenance_step_take_new_mop_cloth_s280,
          R.string.maintenance_step_take_new_mop_cloth,
          needInformation = false,
          menuVisible = true
        ),
        // Wash the mop
        MaintenancePage(
          R.string.maintenance_mop_item_label_title,
          R.drawable.maintenance_step_wash_mop_s280,
          R.string.maintenance_step_wash_mop_s580,
          needInformation = true,
          menuVisible = false
        ),
        // Let the mop dry
        MaintenancePage(
          R.string.maintenance_mop_item_label_title,
          R.drawable.maintenance_step_let_dry_mop_s280,
          R.string.maintenance_step_let_dry_mop_s580,
          needInformation = true,
          menuVisible = false
        ),
        // Put back the mop cloth
        MaintenancePage(
          R.string.maintenance_mop_item_label_title,
          R.drawable.maintenance_step_put_back_mop_cloth_s280,
          R.string.maintenance_step_put_back_mop_cloth_s380,
          needInformation = true,
          menuVisible = true
        ),
        // Clip the mop
        MaintenancePage(
          R.string.maintenance_mop_item_label_title,
          R.drawable.maintenance_step_clip_mop_s280,
          R.string.maintenance_step_clip_mop_s280,
          needInformation = true,
          menuVisible = true
        )

      )

    )

  /**
   * Four cleaning pages: top sensors, anti-drop sensors, charging contacts and dock sensors. All
   * four use the same title resource, have needInformation set to true and have menuVisible set to
   * false. No page here deals with replacing a part.
   */
  override val sensorsContent: MaintenanceWorkflowContent
    get() = MaintenanceWorkflowContent(
      R.string.sensors_navigationbar_title,
      R.drawable.ic_maintenance_sensor,
      listOf(
        MaintenancePage(
          R.string.maintenance_sensors_title_label_message,
          R.drawable.maintenance_step_top_sensors_s280_s380,
          R.string.maintenance_step_top_sensors_s280_s380,
          needInformation = true,
          menuVisible = false
        ),
        // Clean the anti-drop sensors
        MaintenancePage(
          R.string.maintenance_sensors_title_label_message,
          R.drawable.maintenance_step_anti_drop_sensors_s280,
          R.string.maintenance_step_anti_drop_sensors_s280_s380,
          needInformation = true,
          menuVisible = false
        ),
        // Clean the charging contacts
        MaintenancePage(
          R.string.maintenance_sensors_title_label_message,
          R.drawable.maintenance_step_charging_contacts_sensors_s280,
          R.string.maintenance_step_charging_contacts_sensors_s280_s380,
          needInformation = true,
          menuVisible = false
        ),
        // Clean the dock sensors
        MaintenancePage(
          R.string.maintenance_sensors_title_label_message,
          R.drawable.maintenance_step_station_sensors_s280,
          R.string.maintenance_step_dock_sensors,
          needInformation = true,
          menuVisible = false
        )
      )
    )

  /**
   * Seven pages. The first page reuses the turn-robot image and text from the wheels workflow. The
   * take-new and install-new pages have needInformation set to false. The install page and the
   * final clip page share one drawable and differ only in their text resource.
   */
  override val sideBrushContent: MaintenanceWorkflowContent
    get() = MaintenanceWorkflowContent(
      R.string.side_brush_navigationbar_title,
      R.drawable.ic_maintenance_side_brush,
      listOf(
        MaintenancePage(
          R.string.maintenance_side_brush_item_label_title,
          R.drawable.maintenance_step_turn_robot_s280,
          R.string.maintenance_step_turn_robot,
          needInformation = true,
          menuVisible = true
        ),
        // Unclip the side brush
        MaintenancePage(
          R.string.maintenance_side_brush_item_label_title,
          R.drawable.maintenance_step_unclip_side_brush_s280_s380,
          R.string.maintenance_step_unclip_side_brush_s280_s380,
          needInformation = true,
          menuVisible = true
        ),
        // Remove hair from the robot
        MaintenancePage(
          R.string.maintenance_side_brush_item_label_title,
          R.drawable.maintenance_step_remove_hair_side_brush_from_robot_s280,
          R.string.maintenance_step_remove_hair_side_brush,
          needInformation = true,
          menuVisible = true
        ),
        // Remove hair from the side brush
        MaintenancePage(
          R.string.maintenance_side_brush_item_label_title,
          R.drawable.maintenance_step_remove_hair_side_brush_from_brush_s280_s380,
          R.string.maintenance_step_remove_hair_side_brush,
          needInformation = true,
          menuVisible = false
        ),
        // Take the new side brush
        MaintenancePage(
          R.string.maintenance_side_brush_item_label_title,
          R.drawable.maintenance_step_take_new_side_brush_s280_s380,
          R.string.maintenance_step_take_new_side_brush,
          needInformation = false,
          menuVisible = true
        ),
        // Install the new side brush
        MaintenancePage(
          R.string.maintenance_side_brush_item_label_title,
          R.drawable.maintenance_step_clip_side_brush_s280_s380,
          R.string.maintenance_step_install_new_side_brush,
          needInformation = false,
          menuVisible = true
        ),
        // Clip the side brush
        MaintenancePage(
          R.string.maintenance_side_brush_item_label_title,
          R.drawable.maintenance_step_clip_side_brush_s280_s380,
          R.string.maintenance_step_clip_side_brush,
          needInformation = true,
          menuVisible = false
        )

      )

    )

  /**
   * Two pages, turning the robot over and cleaning the wheels. Both have needInformation set to
   * true and menuVisible set to false. The first page uses the same image and text resources as
   * the first side brush page.
   */
  override val wheelsContent: MaintenanceWorkflowContent
    get() = MaintenanceWorkflowContent(
      R.string.wheels_navigationbar_title,
      R.drawable.ic_maintenance_wheel,
      listOf(
        MaintenancePage(
          R.string.maintenance_wheels_item_label_title,
          R.drawable.maintenance_step_turn_robot_s280,
          R.string.maintenance_step_turn_robot,
          needInformation = true,
          menuVisible = false
        ),
        // Clean the wheels
        MaintenancePage(
          R.string.maintenance_wheels_item_label_title,
          R.drawable.maintenance_step_clean_wheels_s280,
          R.string.maintenance_step_clean_wheels_s280_s380,
          needInformation = true,
          menuVisible = false
        )
      )
    )
}
