package com.zensavo.dralalor.iot.tuya.appliancecapability

import com.zensavo.modiottuya.appliancecapabilities.model.local.ApplianceCapabilityRange
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability

/**
 * Returns the range of the first capability with the same universalId, or null when none matches.
 */
fun DralaLorCapability.getRange(applianceCapabilities: List<SharedApplianceCapability>): ApplianceCapabilityRange? =
    applianceCapabilities.firstOrNull { it.universalId == this.universalId }?.range

/**
 * Each subclass fixes one universalId, the key of one datapoint, and carries the value for it. The
 * sealed hierarchy lets a `when` over a family, such as Status or Mode, be checked for
 * exhaustiveness. Every subclass redeclares associatedValue with a narrower type, Int or String,
 * so callers read a typed value while the base constructor still gets the same value as Any?.
 * Subclasses that take a value in their constructor are data classes, so two instances are equal
 * when key and value match. Data objects are singletons, so `==` on them is an identity check and
 * their toString gives the object name, not the datapoint string.
 */
sealed class DralaLorCapability(universalId: String, associatedValue: Any?): UniversalCapability(universalId, associatedValue) {
    /**
     * Equivalent en dps: battery.
     */
    data class Battery(override val associatedValue: Int) : DralaLorCapability("battery", associatedValue)

    /**
     * Equivalent en dps: charge.
     */
    sealed class Charge(override val associatedValue: String) :
        DralaLorCapability("charge", associatedValue) {
        /**
         * Equivalent en dps: charge_on.
         */
        data object On : Charge("charge_on")

        /**
         * Equivalent en dps: charge_off.
         */
        data object Off : Charge("charge_off")
    }

    /**
     * Equivalent en dps: do_not_disturb.
     */
    sealed class DoNotDisturb(override val associatedValue: String) :
        DralaLorCapability("do_not_disturb", associatedValue) {
        /**
         * Equivalent en dps: do_not_disturb_off.
         */
        data object Off : DoNotDisturb("do_not_disturb_off")

        /**
         * Equivalent en dps: do_not_disturb_on.
         */
        data object On : DoNotDisturb("do_not_disturb_on")
    }

    /**
     * Equivalent en dps: do_not_disturb_command_transmission.
     */
    data class DoNotDisturbCommandTransmission(override val associatedValue: String) :
        DralaLorCapability("do_not_disturb_command_transmission", associatedValue)

    /**
     * Equivalent en dps: dust_bag_reset.
     */
    data object ResetDustBagLife :
        DralaLorCapability("dust_bag_reset", "dust_bag_reset_on")

    /**
     * Equivalent en dps: dust_bag_life.
     */
    data class DustBagLife(override val associatedValue: Int) : DralaLorCapability("dust_bag_life", associatedValue)

    /**
     * Equivalent en dps: error.
     */
    data class Error(override val associatedValue: Int) : DralaLorCapability("error", associatedValue)

    /**
     * Equivalent en dps: error_2.
     */
    data class Error2(override val associatedValue: Int) : DralaLorCapability("error_2", associatedValue)

    /**
     * Equivalent en dps: edge_brush.
     */
    data class EdgeBrush(override val associatedValue: Int) : DralaLorCapability("edge_brush", associatedValue)

    /**
     * Equivalent en dps: roll_brush.
     */
    data class RollBrush(override val associatedValue: Int) : DralaLorCapability("roll_brush", associatedValue)

    /**
     * Equivalent en dps: filter_life.
     */
    data class FilterLife(override val associatedValue: Int) : DralaLorCapability("filter_life", associatedValue)

    /**
     * Equivalent en dps: mode
     */
    sealed class Mode(override val associatedValue: String) :
        DralaLorCapability("mode", associatedValue) {

        /**
         * Equivalent en dps: zone.
         */
        data object Zone : Mode("zone")

        /**
         * Equivalent en dps: pose.
         */
        data object Pose : Mode("pose")

        /**
         * Equivalent en dps: selectRoom.
         */
        data object SelectRoom : Mode("selectRoom")

        /**
         * Equivalent en dps: smart.
         */
        data object Smart : Mode("smart")

        /**
         * Equivalent en dps: part.
         */
        data object Part : Mode("part")

        /**
         * Equivalent en dps: gotoCharge.
         */
        data object ChargeGo : Mode("gotoCharge")

    }

    /**
     * Equivalent en dps: strength_mode.
     */
    sealed class VacuumPowerMode(override val associatedValue: String) :
        DralaLorCapability("strength_mode", associatedValue) {

        /**
         * Equivalent en dps: gentle.
         */
        data object Gentle: VacuumPowerMode("gentle")

        /**
         * Equivalent en dps: normal.
         */
        data object Normal: VacuumPowerMode("normal")

        /**
         * Equivalent en dps: strong.
         */
        data object Strong: VacuumPowerMode("strong")

        /**
         * Equivalent en dps: max.
         */
        data object Max: VacuumPowerMode("max")

        /**
         * Equivalent en dps: closed.
         */
        data object Closed: VacuumPowerMode("closed")

    }

    /**
     * Equivalent en dps: pause.
     */
    sealed class Pause(override val associatedValue: String) :
        DralaLorCapability("pause", associatedValue) {

        /**
         * Equivalent en dps: pause_on.
         */
        data object On : Pause("pause_on")

        /**
         * Equivalent en dps: pause_off.
         */
        data object Off : Pause("pause_off")
    }

    /**
     * Equivalent en dps: power.
     */
    sealed class Start(override val associatedValue: String) :
        DralaLorCapability("power", associatedValue) {

        /**
         * Equivalent en dps: power_on.
         */
        data object On : Start("power_on")

        /**
         * Equivalent en dps: power_off.
         */
        data object Off : Start("power_off")
    }

    /**
     * Equivalent en dps: status.
     */
    sealed class Status(override val associatedValue: String) : DralaLorCapability("status", associatedValue) {

        /**
         * Equivalent en dps: standby
         */
        data object Standby : Status("standby")

        /**
         * Equivalent en dps: smart
         */
        data object Smart: Status("smart")

        /**
         * Equivalent en dps: wallFollow
         */
        data object WallFollow: Status("wallFollow")

        /**
         * Equivalent en dps: mapping
         */
        data object Mapping: Status("mapping")

        /**
         * Equivalent en dps: goToWashMop
         */
        data object GoToWashMop: Status("goToWashMop")

        /**
         * Equivalent en dps: cleaning
         */
        data object Cleaning: Status("cleaning")

        /**
         * Equivalent en dps: mopDrying
         */
        data object MopDrying: Status("mopDrying")

        /**
         * Equivalent en dps: fault
         */
        data object Fault: Status("fault")

        /**
         * Equivalent en dps: sleep
         */
        data object Sleep: Status("sleep")

        /**
         * Equivalent en dps: charging
         */
        data object Charging: Status("charging")

        /**
         * Equivalent en dps: lowBatteryGoToCharge
         */
        data object LowBatteryGoToCharge: Status("lowBatteryGoToCharge")

        /**
         * Equivalent en dps: chargingDuringCleaning
         */
        data object ChargingDuringCleaning: Status("chargingDuringCleaning")

        /**
         * Equivalent en dps: gotoCharge
         */
        data object GotoCharge: Status("gotoCharge")

        /**
         * Equivalent en dps: gotoPosition
         */
        data object GotoPosition: Status("gotoPosition")

        /**
         * Equivalent en dps: selectRoom
         */
        data object SelectRoom: Status("selectRoom")

        /**
         * Equivalent en dps: paused
         */
        data object Paused: Status("paused")

        /**
         * Equivalent en dps: positionArrived
         */
        data object PositionArrived: Status("positionArrived")

        /**
         * Equivalent en dps: zoneClean
         */
        data object ZoneClean: Status("zoneClean")

        /**
         * Equivalent en dps: partClean
         */
        data object PartClean: Status("partClean")

        /**
         * Equivalent en dps: mopCleaning
         */
        data object MopCleaning: Status("mopCleaning")

        /**
         * Equivalent en dps: chargeDone
         */
        data object ChargeDone: Status("chargeDone")

        /**
         * Equivalent en dps: repositing
         */
        data object Repositing: Status("repositing")

        /**
         * Equivalent en dps: amicroCollectDust
         */
        data object DustCollecting: Status("amicroCollectDust")

        /**
         * Equivalent en dps: selfClean
         */
        data object SelfClean: Status("selfClean")

        /**
         * Equivalent en dps: shutdown
         */
        data object Shutdown: Status("shutdown")

        /**
         * Equivalent en dps: positionUnarrive
         */
        data object PositionUnarrive: Status("positionUnarrive")

        /**
         * Equivalent en dps: seekDustBucket
         */
        data object SeekDustBucket: Status("seekDustBucket")

        /**
         * Equivalent en dps: mappingDone
         */
        data object MappingDone: Status("mappingDone")

        /**
         * Equivalent en dps: goToChargeDuringCleaning
         */
        data object GoToChargeDuringCleaning: Status("goToChargeDuringCleaning")

        /**
         * Equivalent en dps: collectingDustDuringCleaning
         */
        data object CollectingDustDuringCleaning: Status("collectingDustDuringCleaning")

        /**
         * Equivalent en dps: washingMopDuringCleaning
         */
        data object WashingMopDuringCleaning: Status("washingMopDuringCleaning")

        /**
         * Equivalent en dps: directionControl
         */
        data object DirectionControl: Status("directionControl")

        /**
         * Returns true if the current cleaning mode is the map one.
         */
        fun isMapCleaningMode(): Boolean = this == SelectRoom || this == ZoneClean
    }

    /**
     * Equivalent en dps: map_command_transmission
     */
    data class MapCommandTransmission(override val associatedValue: String) :
        DralaLorCapability("map_command_transmission", associatedValue)

    /**
     * Equivalent en dps: clean_area
     */
    data class CleanArea(override val associatedValue: Int) : DralaLorCapability("clean_area", associatedValue)

    /**
     * Equivalent en dps: clean_area_total
     */
    data class CleanAreaTotal(override val associatedValue: Int) : DralaLorCapability("clean_area_total", associatedValue)

    /**
     * Equivalent en dps: clean_count_total
     */
    data class CleanCountTotal(override val associatedValue: Int) : DralaLorCapability("clean_count_total", associatedValue)

    /**
     * Equivalent en dps: clean_time
     */
    data class CleanTime(override val associatedValue: Int) : DralaLorCapability("clean_time", associatedValue)

    /**
     * Equivalent en dps: clean_time_total
     */
    data class CleanTimeTotal(override val associatedValue: Int) : DralaLorCapability("clean_time_total", associatedValue)

    /**
     * Equivalent en dps: dust_collection_switch
     */
    sealed class DustBoxEmptying(override val associatedValue: String) :
        DralaLorCapability("dust_collection_switch", associatedValue) {

        /**
         * Equivalent en dps: dust_collection_switch_on
         */
        data object On : DustBoxEmptying("dust_collection_switch_on")

        /**
         * Equivalent en dps: dust_collection_switch_off
         */
        data object Off : DustBoxEmptying("dust_collection_switch_off")
    }

    /**
     * Equivalent en dps: request_command_transmission
     */
    sealed class RequestCommandTransmission(override val associatedValue: String) :
        DralaLorCapability("request_command_transmission", associatedValue) {

        /**
         * Command to ask for the map.
         */
        data object GetMap : RequestCommandTransmission("get_map")

        /**
         * Command to ask for the path.
         */
        data object GetPath : RequestCommandTransmission("get_path")

        /**
         * Command to ask for the map and the path.
         */
        data object GetBoth : RequestCommandTransmission("get_both")
    }

    /**
     * Equivalent en dps: carpet_clean_preferences.
     */
    sealed class CarpetCleaningPreferences(override val associatedValue: String) :
        DralaLorCapability("carpet_clean_preferences", associatedValue) {

        /**
         * Equivalent en dps: adaptive.
         */
        data object Adaptive : CarpetCleaningPreferences("adaptive")

        /**
         * Equivalent en dps: evade.
         */
        data object Evade : CarpetCleaningPreferences("evade")

    }

    /**
     * Equivalent en dps: mop_life.
     */
    data class MopLife(override val associatedValue: Int) : DralaLorCapability("mop_life", associatedValue)

    /**
     * Equivalent en dps: mop_life_reset.
     */
    sealed class ResetMopLife(override val associatedValue: String) :
        DralaLorCapability("mop_life_reset", associatedValue) {

        /**
         * Equivalent en dps: mop_life_reset_on.
         */
        data object On : ResetMopLife("mop_life_reset_on")

        /**
         * Equivalent en dps: mop_life_reset_off.
         */
        data object Off : ResetMopLife("mop_life_reset_off")
    }

    /**
     * Equivalent en dps: child_lock.
     */
    sealed class ChildLock(override val associatedValue: String) :
        DralaLorCapability("child_lock", associatedValue) {

        /**
         * Equivalent en dps: child_lock_on.
         */
        data object On : ChildLock("child_lock_on")

        /**
         * Equivalent en dps: child_lock_off.
         */
        data object Off : ChildLock("child_lock_off")
    }

    /**
     * Equivalent en dps: map_reset.
     */
    sealed class ResetMap(override val associatedValue: String) :
        DralaLorCapability("map_reset", associatedValue) {

        /**
         * Equivalent en dps: map_reset_on.
         */
        data object On : ResetMap("map_reset_on")

        /**
         * Equivalent en dps: map_reset_off.
         */
        data object Off : ResetMap("map_reset_off")
    }

    /**
     * Equivalent en dps: mop_drying
     */
    sealed class MopDrying(override val associatedValue: String) :
        DralaLorCapability("mop_drying", associatedValue) {

        /**
         * Equivalent en dps: drying_on.
         */
        data object On : MopDrying("drying_on")

        /**
         * Equivalent en dps: drying_off.
         */
        data object Off : MopDrying("drying_off")
    }

    /**
     * Equivalent en dps: mop_drying_duration
     */
    data class MopDryingDuration(override val associatedValue: Int) : DralaLorCapability("mop_drying_duration", associatedValue)

    /**
     * Equivalent en dps: mop_state.
     */
    sealed class MopState(override val associatedValue: String) :
        DralaLorCapability("mop_state", associatedValue) {

        /**
         * Equivalent en dps: mop_state_on.
         */
        data object On : MopState("mop_state_on")

        /**
         * Equivalent en dps: mop_state_off.
         */
        data object Off : MopState("mop_state_off")
    }

    /**
     * Equivalent en dps: mop_self_clean.
     */
    sealed class MopCleaning(override val associatedValue: String) :
        DralaLorCapability("mop_self_clean", associatedValue) {

        /**
         * Equivalent en dps: self_clean_on.
         */
        data object On : MopCleaning("self_clean_on")

        /**
         * Equivalent en dps: self_clean_off.
         */
        data object Off : MopCleaning("self_clean_off")
    }

    /**
     * Equivalent en dps: mop_self_cleaning_frequency.
     */
    data class MopSelfCleanFrequency(override val associatedValue: Int) : DralaLorCapability("mop_self_cleaning_frequency", associatedValue)

    /**
     * Equivalent en dps: baseboards_mop_cleaning.
     */
    sealed class BaseboardsMopCleaning(override val associatedValue: String) :
        DralaLorCapability("baseboards_mop_cleaning", associatedValue) {

        /**
         * Equivalent en dps: baseboards_mop_cleaning_on.
         */
        data object On : BaseboardsMopCleaning("baseboards_mop_cleaning_on")

        /**
         * Equivalent en dps: baseboards_mop_cleaning_off.
         */
        data object Off : BaseboardsMopCleaning("baseboards_mop_cleaning_off")
    }

    /**
     * Equivalent en dps: mop_humidification.
     */
    sealed class MopHumidificationLevel(override val associatedValue: String) :
        DralaLorCapability("mop_humidification", associatedValue) {

        /**
         * Equivalent en dps: low.
         */
        data object Low : MopHumidificationLevel("low")

        /**
         * Equivalent en dps: middle.
         */
        data object Middle : MopHumidificationLevel("middle")

        /**
         * Equivalent en dps: high.
         */
        data object High : MopHumidificationLevel("high")

        /**
         * Equivalent en dps: closed.
         */
        data object Closed : MopHumidificationLevel("closed")
    }

    /**
     * Equivalent en dps: deep_mode.
     */
    sealed class DeepMode(override val associatedValue: String) :
        DralaLorCapability("deep_mode", associatedValue) {

        /**
         * Equivalent en dps: deep_mode_on.
         */
        data object On : DeepMode("deep_mode_on")

        /**
         * Equivalent en dps: deep_mode_off.
         */
        data object Off : DeepMode("deep_mode_off")
    }

    /**
     * Equivalent en dps: auto_boost.
     */
    sealed class AutoBoost(override val associatedValue: String) :
        DralaLorCapability("auto_boost", associatedValue) {

        /**
         * Equivalent en dps: auto_boost_on.
         */
        data object On : AutoBoost("auto_boost_on")

        /**
         * Equivalent en dps: auto_boost_off.
         */
        data object Off : AutoBoost("auto_boost_off")
    }

    /**
     * Equivalent en dps: localize_robot.
     */
    sealed class LocalizeRobot(override val associatedValue: String) :
        DralaLorCapability("localize_robot", associatedValue) {

        /**
         * Equivalent en dps: localize_robot_on.
         */
        data object On : LocalizeRobot("localize_robot_on")

        /**
         * Equivalent en dps: localize_robot_off.
         */
        data object Off : LocalizeRobot("localize_robot_off")
    }

    /**
     * Equivalent en dps: auto_wash_mop.
     */
    sealed class AutoWashMop(override val associatedValue: String) :
        DralaLorCapability("auto_wash_mop", associatedValue) {

        /**
         * Equivalent en dps: auto_wash_mop_on.
         */
        data object On : AutoWashMop("auto_wash_mop_on")

        /**
         * Equivalent en dps: auto_wash_mop_off.
         */
        data object Off : AutoWashMop("auto_wash_mop_off")
    }

    /**
     * Equivalent en dps: reset_edge_brush.
     */
    sealed class ResetEdgeBrush(override val associatedValue: String) :
        DralaLorCapability("reset_edge_brush", associatedValue) {

        /**
         * Equivalent en dps: reset_edge_brush_on.
         */
        data object On : ResetEdgeBrush("reset_edge_brush_on")

        /**
         * Equivalent en dps: reset_edge_brush_off.
         */
        data object Off : ResetEdgeBrush("reset_edge_brush_off")
    }

    /**
     * Equivalent en dps: reset_roll_brush.
     */
    sealed class ResetRollBrush(override val associatedValue: String) :
        DralaLorCapability("reset_roll_brush", associatedValue) {

        /**
         * Equivalent en dps: reset_roll_brush_on.
         */
        data object On : ResetRollBrush("reset_roll_brush_on")

        /**
         * Equivalent en dps: reset_roll_brush_off.
         */
        data object Off : ResetRollBrush("reset_roll_brush_off")
    }

    /**
     * Equivalent en dps: reset_filter.
     */
    sealed class ResetFilter(override val associatedValue: String) :
        DralaLorCapability("reset_filter", associatedValue) {

        /**
         * Equivalent en dps: reset_filter_on.
         */
        data object On : ResetFilter("reset_filter_on")

        /**
         * Equivalent en dps: reset_filter_off.
         */
        data object Off : ResetFilter("reset_filter_off")
    }

    /**
     * Equivalent en dps: auto_emptying_switch.
     */
    sealed class AutoDustEmptyingState(override val associatedValue: String) :
        DralaLorCapability("auto_emptying_switch", associatedValue) {

        /**
         * Equivalent en dps: auto_emptying_on.
         */
        data object Enabled : AutoDustEmptyingState("auto_emptying_on")

        /**
         * Equivalent en dps: auto_emptying_off.
         */
        data object Disabled : AutoDustEmptyingState("auto_emptying_off")
    }

    /**
     * Equivalent en dps: auto_emptying_area.
     */
    data class AutoDustEmptyingArea(override val associatedValue: Int):
        DralaLorCapability("auto_emptying_area", associatedValue)

    /**
     * Equivalent en dps: schedules_command_transmission
     */
    data class SchedulesCommandTransmission(override val associatedValue: String) :
        DralaLorCapability("schedules_command_transmission", associatedValue)

    /**
     * Equivalent en dps: work_mode
     */
    sealed class WorkMode(override val associatedValue: String) :
        DralaLorCapability("work_mode", associatedValue) {

        /**
         * The four work modes have no per-entry doc. Each object name mirrors its string, which is
         * sent as the value of the "work_mode" key. The string has to match the device value
         * exactly, including underscores and case. Renaming an object is safe, but changing its
         * string changes what goes on the wire.
         */
        data object SweepOnly: WorkMode("sweep_only")

        /**
         * The "sweep_and_mop" value is for sweeping and mopping in the same run, while
         * "sweep_then_mop" below is listed as a separate value. The two must not be merged,
         * because the device gets a different string for each.
         */
        data object SweepAndMop: WorkMode("sweep_and_mop")

        /**
         * The "mop_only" value is the mopping-only mode. Keep the string in lowercase snake case
         * like its siblings.
         */
        data object MopOnly: WorkMode("mop_only")

        /**
         * The "sweep_then_mop" value is distinct from "sweep_and_mop" above. Any code that matches
         * on WorkMode has to handle both.
         */
        data object SweepThenMop: WorkMode("sweep_then_mop")
    }

    /**
     * Equivalent en dps: auto_dry_mop
     */
    sealed class AutoDryMop(override val associatedValue: String) :
        DralaLorCapability("auto_dry_mop", associatedValue) {

        /**
         * The string is "auto_dry_mop_on", the key name plus "_on", which is different from
         * MopDrying, whose values are "drying_on" and "drying_off". The On/Off strings cannot be
         * derived from the key with one rule; each must be copied exactly as the device reports
         * it.
         */
        data object On: AutoDryMop("auto_dry_mop_on")

        /**
         * The Off state is an explicit string value, not a null or a missing key. Turning the
         * feature off sends "auto_dry_mop_off".
         */
        data object Off: AutoDryMop("auto_dry_mop_off")
    }

    /**
     * Equivalent en dps: customized_cleaning_mode.
     */
    sealed class CustomizedCleaningMode(override val associatedValue: String) :
        DralaLorCapability("customized_cleaning_mode", associatedValue) {

        /**
         * Uses robots default customized settings.
         */
        data object UseRobotSettings : CustomizedCleaningMode("use_robot_settings")

        /**
         * Uses user specified settings for map selections.
         */
        data object UseRoomProperties : CustomizedCleaningMode("use_room_properties")
    }
}
