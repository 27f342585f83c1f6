/*
 * Describes one robot's maintenance catalogue: the accessory types it offers and, for each type,
 * how its service range, elapsed time and maximum range are resolved, which image to show and
 * which workflow content to run. Subclasses implement the abstract resolvers and contentByType,
 * and override content functions or properties for the types they support. workflowContentFor
 * sends a type to its content function, which reads the matching property, whose default getter
 * throws. The companion builds MaintenanceMenu keys for eight of the types and offers a helper
 * that throws for unsupported state images.
 */
package com.zensavo.dralalor.maintenance.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zensavo.aspitefal.R

abstract class Maintenance(
        val availableMaintenanceTypes: List<MaintenanceType>
) {

    enum class MaintenanceType (@StringRes val localizedNameResId: Int) {
        DUST_BOX (R.string.maintenance_dust_box_item_label_title),
        MOP (R.string.maintenance_mop_item_label_title),
        FILTERS(R.string.maintenance_filter_item_label_title),
        BRUSH(R.string.maintenance_brush_item_label_title),
        SIDE_BRUSH(R.string.maintenance_side_brush_item_label_title),
        SENSORS(R.string.maintenance_sensors_title_label_message),
        MOP_WASHING_TRAY(R.string.maintenance_mop_washing_tray_item_label_title),
        CLEAN_WATER_TANK(R.string.maintenance_clean_water_tank_item_label_title),
        WASTE_WATER_TANK(R.string.maintenance_waste_water_tank_item_label_title),
        WHEELS(R.string.maintenance_wheels_item_label_title),
        DUST_BAG(R.string.maintenance_dust_bag_item_label_title),
        CYCLONIC_SYSTEM(R.string.maintenance_cyclonic_title_label_message);
        companion object {
            /**
             * Matching is exact and case-sensitive against the constant names, and null or unknown
             * input gives null rather than throwing as valueOf does: "MOP" gives MOP, while "mop"
             * or null gives null.
             */
            fun  fromName(name: String?): MaintenanceType? {
                return entries.firstOrNull { it.name == name }
            }
        }
    }

    companion object {
        /**
         * Each call builds a new MaintenanceMenu, but as a data class it compares by type and
         * title, so menus from separate calls are equal and can serve as the same key in
         * contentByType.
         */
        fun dustBoxMenu() =
                MaintenanceMenu(MaintenanceType.DUST_BOX, R.string.maintenance_dust_box_item_label_title)

        fun dustBagMenu() =
                MaintenanceMenu(MaintenanceType.DUST_BAG, R.string.maintenance_dust_bag_item_label_title)

        fun filtersMenu() =
                MaintenanceMenu(MaintenanceType.FILTERS, R.string.maintenance_filter_item_label_title)

        fun brushMenu() =
                MaintenanceMenu(MaintenanceType.BRUSH, R.string.maintenance_brush_item_label_title)

        fun sideBrushMenu() =
                MaintenanceMenu(MaintenanceType.SIDE_BRUSH, R.string.maintenance_side_brush_item_label_title)

        fun sensorsMenu() =
                MaintenanceMenu(MaintenanceType.SENSORS, R.string.maintenance_sensors_title_label_message)

        fun mopMenu() =
                MaintenanceMenu(MaintenanceType.MOP, R.string.maintenance_mop_item_label_title)

        fun wheelsMenu() =
                MaintenanceMenu(MaintenanceType.WHEELS, R.string.maintenance_wheels_item_label_title)

        // The same menus as properties, the form some models use.
        val dustBoxMenu get() = dustBoxMenu()
        /**
         * Each read calls the factory again, so every read returns a new instance that is still
         * equal by value.
         */
        val dustBagMenu get() = dustBagMenu()
        val filtersMenu get() = filtersMenu()
        val brushMenu get() = brushMenu()
        val sideBrushMenu get() = sideBrushMenu()
        val sensorsMenu get() = sensorsMenu()
        val mopMenu get() = mopMenu()
        val wheelsMenu get() = wheelsMenu()

        /**
         * Always throws (it returns Nothing), so callers can invoke it from a when branch for
         * unsupported types.
         */
        fun failAccessoryStateImage(maintenanceType: Maintenance.MaintenanceType): Nothing {
            // The message names the constant, for example "The Accessory State Image for MOP is
            // not implemented!".
            throw NotImplementedError("The Accessory State Image for $maintenanceType is not implemented!")
        }
    }

    /**
     * The result is IotValue when the lifetime comes from the device, LocalValue when it is a
     * fixed lifeTime held here, or NotAvailable.
     */
    abstract fun rangeTimeFor(type: MaintenanceType) : AccessoryRangeTimeResolver

    /**
     * The result is IotValue, FromTotalRobotCleaningHours or NotAvailable, so callers choose per
     * type where the elapsed time is read from.
     */
    abstract fun elapsedTimeFor(type: MaintenanceType): AccessoryElapsedTimeResolver

    /**
     * This uses the same sealed type as rangeTimeFor, so a maximum can be read from the device,
     * fixed locally or absent.
     */
    abstract fun maxRangeTimeFor(type: MaintenanceType): AccessoryRangeTimeResolver

    @DrawableRes abstract fun imageResIdFor(type: MaintenanceType): Int

    /**
     * The when has no else and covers all twelve constants, so a new MaintenanceType fails to
     * compile until it gets a branch here. Each branch calls the open function, so a subclass can
     * override either the function or the property.
     */
    fun workflowContentFor(maintenanceType: MaintenanceType): MaintenanceWorkflowContent = when(maintenanceType) {
        MaintenanceType.DUST_BOX -> dustBoxContent()
        MaintenanceType.MOP -> mopContent()
        MaintenanceType.CLEAN_WATER_TANK -> cleanWaterTankContent()
        MaintenanceType.WASTE_WATER_TANK -> wasteWaterTankContent()
        MaintenanceType.MOP_WASHING_TRAY -> mopWashingTrayContent()
        MaintenanceType.FILTERS -> filtersContent()
        MaintenanceType.BRUSH -> brushContent()
        MaintenanceType.SIDE_BRUSH -> sideBrushContent()
        MaintenanceType.SENSORS -> sensorsContent()
        MaintenanceType.WHEELS -> wheelsContent()
        MaintenanceType.DUST_BAG -> dustBagContent()
        MaintenanceType.CYCLONIC_SYSTEM -> cyclonicSystemContent()
    }

    /**
     * Subclasses override only the contents their robot supports, as the function or as the
     * property beside it (both forms stand in the models); the default throws instead of
     * returning empty content.
     */
    open fun dustBoxContent(): MaintenanceWorkflowContent {
        // A subclass that overrides neither form makes workflowContentFor(DUST_BOX) throw
        // NotImplementedError.
        return dustBoxContent
    }
    /**
     * This is a getter rather than a stored value, so it throws only when read and not when the
     * object is built.
     */
    open val dustBoxContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun mopContent() : MaintenanceWorkflowContent {
        return mopContent
    }
    open val mopContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun cleanWaterTankContent() : MaintenanceWorkflowContent {
        return cleanWaterTankContent
    }
    open val cleanWaterTankContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun wasteWaterTankContent() : MaintenanceWorkflowContent {
        return wasteWaterTankContent
    }
    open val wasteWaterTankContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun mopWashingTrayContent() : MaintenanceWorkflowContent {
        return mopWashingTrayContent
    }
    open val mopWashingTrayContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun filtersContent(): MaintenanceWorkflowContent {
        return filtersContent
    }
    open val filtersContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun brushContent(): MaintenanceWorkflowContent {
        return brushContent
    }
    open val brushContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun sideBrushContent(): MaintenanceWorkflowContent {
        return sideBrushContent
    }
    open val sideBrushContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun sensorsContent(): MaintenanceWorkflowContent {
        return sensorsContent
    }
    open val sensorsContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun wheelsContent(): MaintenanceWorkflowContent {
        return wheelsContent
    }
    open val wheelsContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun dustBagContent(): MaintenanceWorkflowContent {
        return dustBagContent
    }
    open val dustBagContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    open fun cyclonicSystemContent(): MaintenanceWorkflowContent {
        return cyclonicSystemContent
    }
    open val cyclonicSystemContent: MaintenanceWorkflowContent get() = throw NotImplementedError()

    /**
     * Subclasses provide the full mapping from each menu they support to its workflow content; the
     * property is the same map, the form some callers read.
     */
    abstract fun contentByType() : Map<MaintenanceMenu, MaintenanceWorkflowContent>
    /**
     * Every read calls contentByType(), and the subclass decides whether that builds a new map
     * each time.
     */
    val contentByType: Map<MaintenanceMenu, MaintenanceWorkflowContent> get() = contentByType()
}
