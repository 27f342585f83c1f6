/*
 * Supplies one robot model's maintenance data to the Maintenance base class. For each
 * MaintenanceType it picks a state drawable and three time resolvers, and it builds an ordered
 * list of MaintenancePage steps for each maintenance workflow. The class keeps no state of its
 * own: the constructor list goes straight to Maintenance, and every method rebuilds its result
 * from resource ids on each call. The three resolvers line up accessory by accessory. An IotValue
 * elapsed time comes with an IotValue max range, FromTotalRobotCleaningHours comes with a
 * LocalValue range, and an accessory that is NotAvailable for elapsed time is NotAvailable in both
 * range methods. contentByType calls every workflow builder except cyclonicSystemContent, so each
 * call allocates all 70 pages of the eleven workflows again.
 */
package com.zensavo.dralalor.maintenance.data

import com.zensavo.aspitefal.R
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType.*

@OpenForTesting
class MaintenanceS580(
    availableMaintenanceTypes: List<MaintenanceType>
) : Maintenance(availableMaintenanceTypes) {

    // Picks the drawable with a when expression that has no else branch. Kotlin then requires it
    // to cover every MaintenanceType, so a new type stops this class compiling until a branch is
    // added here and in the three resolver methods below.
    override fun imageResIdFor(accessory: MaintenanceType): Int =
        when (accessory) {
            BRUSH -> R.drawable.maintenance_state_brush_s380_s580
            SIDE_BRUSH -> R.drawable.maintenance_state_side_brush_s380_s580
            // DUST_BOX returns the same drawable as FILTERS on the next line, so both accessories
            // show one image; giving either its own picture means splitting this pair.
            DUST_BOX -> R.drawable.maintenance_state_filters_s580
            FILTERS -> R.drawable.maintenance_state_filters_s580
            MOP -> R.drawable.maintenance_state_mop_s380_s580
            SENSORS -> R.drawable.maintenance_state_sensors_s380_s580
            WHEELS -> R.drawable.maintenance_state_wheels_s380_s580
            // DUST_BAG is the only branch here whose drawable name carries no model suffix, so it
            // may be shared with other models' subclasses; check them before changing this
            // resource.
            DUST_BAG -> R.drawable.maintenance_state_dust_bag
            MOP_WASHING_TRAY -> R.drawable.maintenance_state_auto_mop_washing_tray_s580
            CLEAN_WATER_TANK -> R.drawable.maintenance_state_clean_water_tank_s580
            WASTE_WATER_TANK -> R.drawable.maintenance_state_waste_water_tank_s580
            // CYCLONIC_SYSTEM gets no resource id of its own; the branch passes the accessory to
            // failAccessoryStateImage from Maintenance and returns whatever that gives.
            CYCLONIC_SYSTEM -> failAccessoryStateImage(accessory)
        }

    /**
     * Brush, side brush, filters and sensors have a local range of 5h
     * Wheels have a local range of 20h
     * Mop washing tray and clean water tank have a local range of 10h
     * Dust bag, dust box, mop, cyclonic system and waste water tank have no local range
     */
    override fun rangeTimeFor(accessory: MaintenanceType): AccessoryRangeTimeResolver =
        when (accessory) {
            // Brush, side brush and filters get a LocalValue here and an IotValue in
            // maxRangeTimeFor, so this class hands out two range resolvers for them and does not
            // choose between the two itself.
            BRUSH -> AccessoryRangeTimeResolver.LocalValue(5)
            SIDE_BRUSH -> AccessoryRangeTimeResolver.LocalValue(5)
            DUST_BOX -> AccessoryRangeTimeResolver.NotAvailable
            FILTERS -> AccessoryRangeTimeResolver.LocalValue(5)
            // MOP has no local range here, yet elapsedTimeFor and maxRangeTimeFor both give it
            // IotValue, so its only range resolver comes from maxRangeTimeFor.
            MOP -> AccessoryRangeTimeResolver.NotAvailable
            SENSORS -> AccessoryRangeTimeResolver.LocalValue(5)
            // WHEELS traced across the three methods: LocalValue(20) here,
            // FromTotalRobotCleaningHours for elapsed time and NotAvailable for max range. That
            // makes 20 the only range figure this class supplies for wheels.
            WHEELS -> AccessoryRangeTimeResolver.LocalValue(20)
            DUST_BAG -> AccessoryRangeTimeResolver.NotAvailable
            // Mop washing tray and clean water tank share the value 10; changing one does not
            // change the other, since each branch builds its own LocalValue.
            MOP_WASHING_TRAY -> AccessoryRangeTimeResolver.LocalValue(10)
            CLEAN_WATER_TANK -> AccessoryRangeTimeResolver.LocalValue(10)
            WASTE_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable
            CYCLONIC_SYSTEM -> AccessoryRangeTimeResolver.NotAvailable
        }

    /**
     * Brush, side brush, mop, filters and dust bag take their elapsed time from the IoT
     * Dust box, cyclonic system and waste water tank have no elapsed time
     * The rest derive it from the total robot cleaning hours
     *
     * Related to [maxRangeTimeFor]
     */
    override fun elapsedTimeFor(accessory: MaintenanceType): AccessoryElapsedTimeResolver =
        when (accessory) {
            // Every IotValue branch in this method has a matching IotValue branch in
            // maxRangeTimeFor for the same accessory: brush, side brush, filters, mop and dust
            // bag. Changing the source in one method without the other breaks that pairing.
            BRUSH -> AccessoryElapsedTimeResolver.IotValue
            SIDE_BRUSH -> AccessoryElapsedTimeResolver.IotValue
            DUST_BOX -> AccessoryElapsedTimeResolver.NotAvailable
            FILTERS -> AccessoryElapsedTimeResolver.IotValue
            MOP -> AccessoryElapsedTimeResolver.IotValue
            // The four accessories timed from total cleaning hours (sensors, wheels, mop washing
            // tray, clean water tank) each have a LocalValue in rangeTimeFor: 5, 20, 10 and 10
            // respectively.
            SENSORS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
            WHEELS -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
            DUST_BAG -> AccessoryElapsedTimeResolver.IotValue
            MOP_WASHING_TRAY -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
            CLEAN_WATER_TANK -> AccessoryElapsedTimeResolver.FromTotalRobotCleaningHours
            // WASTE_WATER_TANK, like DUST_BOX and CYCLONIC_SYSTEM, is NotAvailable in all three
            // resolver methods, so none of them yields a time or a range for it.
            WASTE_WATER_TANK -> AccessoryElapsedTimeResolver.NotAvailable
            CYCLONIC_SYSTEM -> AccessoryElapsedTimeResolver.NotAvailable
        }

    /**
     * Related to [elapsedTimeFor]
     *
     * Brush, side brush, mop, filters and dust bag take their range from the IoT, all others have no range value
     */
    override fun maxRangeTimeFor(accessory: MaintenanceType): AccessoryRangeTimeResolver =
        when (accessory) {
            // Five IotValue branches here, mirroring the five IotValue branches of elapsedTimeFor;
            // the other seven accessories get NotAvailable.
            BRUSH -> AccessoryRangeTimeResolver.IotValue
            SIDE_BRUSH -> AccessoryRangeTimeResolver.IotValue
            DUST_BOX -> AccessoryRangeTimeResolver.NotAvailable
            FILTERS -> AccessoryRangeTimeResolver.IotValue
            MOP -> AccessoryRangeTimeResolver.IotValue
            // Sensors, wheels, mop washing tray and clean water tank are NotAvailable here; their
            // only range resolver is the LocalValue from rangeTimeFor.
            SENSORS -> AccessoryRangeTimeResolver.NotAvailable
            WHEELS -> AccessoryRangeTimeResolver.NotAvailable
            DUST_BAG -> AccessoryRangeTimeResolver.IotValue
            MOP_WASHING_TRAY -> AccessoryRangeTimeResolver.NotAvailable
            CLEAN_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable
            WASTE_WATER_TANK -> AccessoryRangeTimeResolver.NotAvailable
            CYCLONIC_SYSTEM -> AccessoryRangeTimeResolver.NotAvailable
        }


    // Builds nine pages: the tool, two removal pages, two new-filter pages, then four pages after
    // the reusable marker. Only the two new-filter pages set promptNavigation false. Those two and
    // the two removal pages are the four with confirmUnlockValue true; every page after the marker
    // has promptNavigation true and confirmUnlockValue false.
    override fun filtersContent(): MaintenanceWorkflowContent {
        // One title id is given to every page of the workflow, as in each builder below, so
        // changing it retitles all nine pages at once.
        val title = R.string.maintenance_filter_item_label_title
        // This navigation bar title id becomes the first MaintenanceWorkflowContent argument; the
        // local keeps the name workflowDuration used in every builder.
        val workflowDuration = R.string.filter_navigationbar_title
        // The icon here is a separate resource from the state drawable that imageResIdFor returns
        // for FILTERS, so the two can change independently.
        val workflowImage = R.drawable.ic_maintenance_filters

        // listOf keeps the pages in the order written, so moving an entry moves that step in the
        // list MaintenanceWorkflowContent receives.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_the_tool_s85_s580,
                stepText = R.string.maintenance_step_take_the_tool,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_out_dust_box_s580,
                stepText = R.string.maintenance_step_take_out_dust_box_s580,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_out_filter_s580,
                stepText = R.string.maintenance_step_take_out_filter_from_dust_box_s580,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_new_filter_s580,
                stepText = R.string.maintenance_step_take_new_filter,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_install_new_filter_s580,
                stepText = R.string.maintenance_step_install_new_filter,
                promptNavigation = false,
                confirmUnlockValue = true
            ),

            // filter reusable
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_use_tool_filter_s580,
                stepText = R.string.maintenance_step_use_tool_filter,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_wash_filter_s580,
                stepText = R.string.maintenance_step_wash_filter,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_let_dry_filter_s580,
                stepText = R.string.maintenance_step_let_dry_filter,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_put_back_filter_s580,
                stepText = R.string.maintenance_step_put_back_filter_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        // Arguments go in the order duration, image, steps, matching every other builder in this
        // class.
        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Three pages, all with promptNavigation true and confirmUnlockValue false. The first reuses
    // the take-out-dust-box image and text that the filters workflow shows as its second page, so
    // editing those resources changes both workflows.
    override fun dustBoxContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_dust_box_item_label_title
        val workflowDuration = R.string.dust_box_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_dust_box

        // No take-the-tool page opens this workflow, unlike filters, brush, side brush and wheels.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_out_dust_box_s580,
                stepText = R.string.maintenance_step_take_out_dust_box_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_open_dust_box_s580,
                stepText = R.string.maintenance_step_open_dust_box_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_empty_dust_box_s580,
                stepText = R.string.maintenance_step_empty_dust_box,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Eleven pages. Only the new-brush and install-new-brush pages have promptNavigation false.
    // Those two plus the cover and brush removal pages make the four with confirmUnlockValue true.
    override fun brushContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_brush_item_label_title
        val workflowDuration = R.string.brush_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_brush

        // The opening take-the-tool page uses the same image and text ids as the first page of the
        // filters, side brush and wheels workflows.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_the_tool_s85_s580,
                stepText = R.string.maintenance_step_take_the_tool,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_out_brush_cover_s580,
                stepText = R.string.maintenance_step_unlock_brush,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_out_brush_s580,
                stepText = R.string.maintenance_step_take_out_brush,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_unscrew_brush_heads,
                stepText = R.string.maintenance_step_unscrew_brush_heads,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_out_brush_heads_s580,
                stepText = R.string.maintenance_step_take_out_brush_heads_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_use_tool_brush_s85_s580,
                stepText = R.string.maintenance_step_use_tool_brush,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_new_brush,
                stepText = R.string.maintenance_step_take_new_brush,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_install_new_brush_s580,
                stepText = R.string.maintenance_step_install_new_brush,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_put_back_brush_heads_s580,
                stepText = R.string.maintenance_step_put_back_brush_heads_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_screw_brush_heads,
                stepText = R.string.maintenance_step_screw_brush_heads,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_put_back_all_brush_s580,
                stepText = R.string.maintenance_step_put_back_all_brush,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        // The list built above holds eleven pages, the longest workflow here after the twelve-page
        // dust bag one.
        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Here title and workflowDuration hold the same string id, so page titles and the navigation
    // bar text change together; the waste water tank and mop washing tray builders do the same.
    override fun cleanWaterTankContent(): MaintenanceWorkflowContent {
        val title = R.string.clean_water_tank_navigationbar_title
        val workflowDuration = R.string.clean_water_tank_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_clean_water_tank

        // Five pages, all promptNavigation true and confirmUnlockValue false. The rinse and close
        // pages share their image and text ids with the waste water tank workflow, so editing
        // those resources affects both tanks.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_clean_water_tank_remove,
                stepText = R.string.maintenance_step_clean_water_tank_remove,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_clean_water_tank_open_lid,
                stepText = R.string.maintenance_step_clean_water_tank_open_lid,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_rinse_water_tank,
                stepText = R.string.maintenance_step_rinse_water_tank,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_clean_water_tank_fill,
                stepText = R.string.maintenance_step_clean_water_tank_fill,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_close_water_tank,
                stepText = R.string.maintenance_step_close_water_tank,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        // Every page of this workflow reuses the one title id that also serves as the navigation
        // bar title.
        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Five pages, all promptNavigation true and confirmUnlockValue false: remove, open lid and
    // pour out are specific to this tank, then the shared rinse and close pages.
    override fun wasteWaterTankContent(): MaintenanceWorkflowContent {
        val title = R.string.waste_water_tank_navigationbar_title
        val workflowDuration = R.string.waste_water_tank_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_waste_water_tank

        // Compared with the clean water tank list, pour out takes the place of fill, and rinse
        // moves from third to fourth position.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_waste_water_tank_remove,
                stepText = R.string.maintenance_step_waste_water_tank_remove,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_waste_water_tank_open_lid,
                stepText = R.string.maintenance_step_waste_water_tank_open_lid,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_waste_water_tank_pour_out,
                stepText = R.string.maintenance_step_waste_water_tank_pour_out,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_rinse_water_tank,
                stepText = R.string.maintenance_step_rinse_water_tank,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_close_water_tank,
                stepText = R.string.maintenance_step_close_water_tank,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Seven pages. The two new-side-brush pages alone have promptNavigation false. Together with
    // the unclip and hair-removal pages they make the four with confirmUnlockValue true.
    override fun sideBrushContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_side_brush_item_label_title
        val workflowDuration = R.string.side_brush_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_side_brush

        // The first and the fourth page share the tool drawable family used by the brush workflow,
        // the s85_s580 images.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_the_tool_s85_s580,
                stepText = R.string.maintenance_step_take_the_tool,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_unclip_side_brush,
                stepText = R.string.maintenance_step_unclip_side_brush,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_hair_side_brush,
                stepText = R.string.maintenance_step_remove_hair_side_brush,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_use_tool_side_brush_s85_s580,
                stepText = R.string.maintenance_step_use_tool_side_brush,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_new_side_brush,
                stepText = R.string.maintenance_step_take_new_side_brush,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_install_new_side_brush,
                stepText = R.string.maintenance_step_install_new_side_brush,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_clip_side_brush,
                stepText = R.string.maintenance_step_clip_side_brush,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        // Seven pages go in, against eleven for the main brush workflow.
        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Seven pages, four before the reusable-mop marker and three after. The first four all have
    // confirmUnlockValue true, and among them only the new-cloth and install pages set
    // promptNavigation false. The three after the marker have promptNavigation true and
    // confirmUnlockValue false.
    override fun mopContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_mop_item_label_title
        val workflowDuration = R.string.mop_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_mop

        // The install-new-cloth page and the final put-back page carry the same text id with
        // different images, so one string edit changes both steps.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_unclip_mop_s580,
                stepText = R.string.maintenance_step_unclip_mop_s580,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_out_mop_cloth_s580,
                stepText = R.string.maintenance_step_take_out_mop_cloth_s580,
                promptNavigation = true,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_new_mop_cloth_s580,
                stepText = R.string.maintenance_step_take_new_mops_cloths,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_install_new_mop_cloth_s580,
                stepText = R.string.maintenance_step_put_back_mop_cloth_s580,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            // mop reusable
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_wash_mop_s580,
                stepText = R.string.maintenance_step_wash_mop_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_let_dry_mop_s580,
                stepText = R.string.maintenance_step_let_dry_mop_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_put_back_mop_cloth_s580,
                stepText = R.string.maintenance_step_put_back_mop_cloth_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        // Like filtersContent, this single list holds both the replacement pages and the pages
        // after the reusable marker.
        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Twelve pages, each with promptNavigation false and confirmUnlockValue true. It is the only
    // workflow in this class in which no page has promptNavigation true.
    override fun dustBagContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_dust_bag_item_label_title
        val workflowDuration = R.string.dust_bag_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_dust_bag

        // The first two pages carry an s580 suffix, as does the final install page; the adapter,
        // throw, inflate, slide, verify and fold pages in between do not.
        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_open_station_s580,
                stepText = R.string.maintenance_step_open_station_s580,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_s580,
                stepText = R.string.maintenance_step_remove_dust_bag_s580,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_adapter_press,
                stepText = R.string.maintenance_step_remove_dust_bag_adapter_press,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_adapter_detach,
                stepText = R.string.maintenance_step_remove_dust_bag_adapter_detach,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_adapter_slide_out,
                stepText = R.string.maintenance_step_remove_dust_bag_adapter_slide_out,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_throw_dust_bag,
                stepText = R.string.maintenance_step_throw_dust_bag,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_new_dust_bag,
                stepText = R.string.maintenance_step_take_new_dust_bag,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_inflate,
                stepText = R.string.maintenance_step_remove_dust_bag_inflate,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_slide_in,
                stepText = R.string.maintenance_step_remove_dust_bag_slide_in,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_verify,
                stepText = R.string.maintenance_step_remove_dust_bag_verify,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_remove_dust_bag_fold,
                stepText = R.string.maintenance_step_remove_dust_bag_fold,
                promptNavigation = false,
                confirmUnlockValue = true
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_install_new_dust_bag_s580,
                stepText = R.string.maintenance_step_install_new_dust_bag_s580,
                promptNavigation = false,
                confirmUnlockValue = true
            )
        )

        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Three pages, all promptNavigation true and confirmUnlockValue false: the shared
    // take-the-tool page, turning the robot, then the tool on the wheels.
    override fun wheelsContent(): MaintenanceWorkflowContent {
        val title = R.string.maintenance_wheels_item_label_title
        val workflowDuration = R.string.wheels_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_wheel

        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_take_the_tool_s85_s580,
                stepText = R.string.maintenance_step_take_the_tool,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_turn_robot_s580,
                stepText = R.string.maintenance_step_turn_robot,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_use_tool_wheels_s580,
                stepText = R.string.maintenance_step_use_tool_wheels_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Four pages for charging contacts, anti-drop, top and station sensors, all promptNavigation
    // true and confirmUnlockValue false.
    override fun sensorsContent(): MaintenanceWorkflowContent {
        val workflowDuration = R.string.sensors_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_sensor
        // Declaring title after the other two values changes nothing, since all three are plain
        // resource ids read when the pages are built.
        val title = R.string.maintenance_sensors_title_label_message

        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_charging_contacts_sensors_s580,
                stepText = R.string.maintenance_step_charging_contacts_sensors,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_anti_drop_sensors_s580,
                stepText = R.string.maintenance_step_anti_drop_sensors,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_top_sensors_s580,
                stepText = R.string.maintenance_step_top_sensors_s580,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_station_sensors_s580,
                stepText = R.string.maintenance_step_station_sensors,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    override fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        throw NotImplementedError()
    }

    // Four pages, all promptNavigation true and confirmUnlockValue false: clean the tray, then
    // unclip, clean and reinstall the strainer.
    override fun mopWashingTrayContent(): MaintenanceWorkflowContent {
        // As in the two tank workflows, the same string id serves as both page title and
        // navigation bar title.
        val title = R.string.mop_washing_tray_navigationbar_title
        val workflowDuration = R.string.mop_washing_tray_navigationbar_title
        val workflowImage = R.drawable.ic_maintenance_auto_mop_washing_tray

        val steps = listOf(
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_auto_mop_washing_tray_clean,
                stepText = R.string.maintenance_step_auto_mop_washing_tray_clean,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_auto_mop_washing_tray_unclip_strainer,
                stepText = R.string.maintenance_step_auto_mop_washing_tray_unclip_strainer,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_auto_mop_washing_tray_clean_strainer,
                stepText = R.string.maintenance_step_auto_mop_washing_tray_clean_strainer,
                promptNavigation = true,
                confirmUnlockValue = false
            ),
            MaintenancePage(
                stringTitle = title,
                stepImage = R.drawable.maintenance_step_auto_mop_washing_tray_install_strainer,
                stepText = R.string.maintenance_step_auto_mop_washing_tray_install_strainer,
                promptNavigation = true,
                confirmUnlockValue = false
            )
        )

        return MaintenanceWorkflowContent(workflowDuration, workflowImage, steps)
    }

    // Built anew on each access
    override fun contentByType(): Map<MaintenanceMenu, MaintenanceWorkflowContent>
        = mapOf(
            Maintenance.mopMenu to mopContent(),
            Maintenance.filtersMenu to filtersContent(),
            Maintenance.brushMenu to brushContent(),
            Maintenance.sideBrushMenu to sideBrushContent(),
            Maintenance.sensorsMenu to sensorsContent(),
            MaintenanceMenu(
                MOP_WASHING_TRAY,
                R.string.maintenance_mop_washing_tray_item_label_title
            ) to mopWashingTrayContent(),
            MaintenanceMenu(
                CLEAN_WATER_TANK,
                R.string.maintenance_clean_water_tank_item_label_title
            ) to cleanWaterTankContent(),
            MaintenanceMenu(
                WASTE_WATER_TANK,
                R.string.maintenance_waste_water_tank_item_label_title
            ) to wasteWaterTankContent(),
            Maintenance.wheelsMenu to wheelsContent(),
            Maintenance.dustBoxMenu to dustBoxContent(),
            Maintenance.dustBagMenu to dustBagContent()
        )
}
