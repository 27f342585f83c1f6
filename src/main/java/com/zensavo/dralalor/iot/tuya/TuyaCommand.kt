/*
 * Models the named data points of a Tuya robot vacuum as typed commands and turns a raw map of
 * identifier-to-value pairs into them. Each sealed group fixes one identifier and lists its
 * allowed values as objects, while data classes carry free numeric values. toTuyaCommands uses
 * reflection over the sealed hierarchy to pick the right type for each entry. getValue pulls one
 * type back out of the resulting list, and mapToTuyaVacuumPower goes the other way, from the app's
 * power setting.
 */
package com.zensavo.dralalor.iot.tuya

import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

/**
 * dpIdentifierName is the key compared with map keys; subclasses narrow value to Boolean, String
 * or Int by overriding it.
 */
sealed class TuyaCommand(val dpIdentifierName: String, open val value: Any?) {
    /**
     * Each Boolean group has exactly two objects, one per value, so a reported true or false
     * resolves to one of them.
     */
    sealed class CleanSwitch(override val value: Boolean) :
        TuyaCommand("clean_switch", value) {
        object On : CleanSwitch(true)
        object Off : CleanSwitch(false)
    }

    sealed class SeekRobot(override val value: Boolean) :
        TuyaCommand("seek", value) {
        object On : SeekRobot(true)
        object Off : SeekRobot(false)
    }

    sealed class PauseSwitch(override val value: Boolean) :
        TuyaCommand("pause_switch", value) {
        object On : PauseSwitch(true)
        object Off : PauseSwitch(false)
    }

    sealed class ChargeSwitch(override val value: Boolean) :
        TuyaCommand("charge_switch", value) {
        object On : ChargeSwitch(true)
        object Off : ChargeSwitch(false)
    }

    /**
     * Only the listed strings resolve; any other state reported under this key matches no object
     * and is dropped by toTuyaCommands.
     */
    sealed class RobotState(override val value: String) :
        TuyaCommand("robot_state", value) {
        object Idle : RobotState("idle")
        object Pointing : RobotState("pointing")
        object Areaing : RobotState("areaing")
        object Totaling : RobotState("totaling")
        object Sweep : RobotState("sweep")
        object Mop : RobotState("mop")
        object Fault : RobotState("fault")
        object Pause : RobotState("pause")
        object Charging : RobotState("chargring")
        object ToCharge : RobotState("tocharge")
        object FullCharge : RobotState("fullcharge")
        object RemoteControl : RobotState("remotectl")
        object Dormant : RobotState("dormant")
        object CurPointing : RobotState("curpointing")
        object SelectRoom : RobotState("selectroom")
    }

    sealed class Mode(override val value: String) :
        TuyaCommand("mode", value) {
        object Standby : Mode("standby")
        object Random : Mode("random")
        object Smart : Mode("smart")
        object WallFollow : Mode("wall_follow")
        object Mop : Mode("mop")
        object Spiral : Mode("spiral")
        object LeftSpiral : Mode("left_spiral")
        object RightSpiral : Mode("right_spiral")
        object RightBow : Mode("right_bow")
        object LeftBow : Mode("left_bow")
        object PartialBow : Mode("partial_bow")
        object ChargeGo : Mode("chargego")
    }

    sealed class CleaningMode(override val value: String) :
        TuyaCommand("clean_mode", value) {
        object Smart : CleaningMode("smart")
        object Pose : CleaningMode("pose")
        object Zone : CleaningMode("zone")
        object BackCharge : CleaningMode("backcharge")
        object CurPointing : CleaningMode("curpointing")
        object SelectRoom : CleaningMode("selectroom")
    }

    sealed class VacuumPower(override val value: String) :
        TuyaCommand("fan_mode", value) {
        object Mop : VacuumPower("mop")
        object Quiet : VacuumPower("quiet")
        object Auto : VacuumPower("auto")
        object Strong : VacuumPower("strong")
        object Max : VacuumPower("max")
    }

    /**
     * Numeric data points are data classes rather than objects, so toTuyaCommands builds them by
     * calling their constructor with the reported value.
     */
    data class BatteryPercentage(override val value: Int) :
        TuyaCommand("battery", value)

    data class CurrentCleaningTime(override val value: Int) :
        TuyaCommand("cur_clean_time", value)

    data class CurrentCleaningArea(override val value: Int) :
        TuyaCommand("cur_clean_area", value)

    data class TotalCleaningArea(override val value: Int) :
        TuyaCommand("total_clean_area", value)

    data class TotalCleaningTime(override val value: Int) :
        TuyaCommand("total_clean_time", value)

    data class TotalCleaningTimes(override val value: Int) :
        TuyaCommand("total_clean_count", value)

    sealed class Mop(override val value: Boolean) :
        TuyaCommand("mop_installed", value) {
        object Installed : Mop(true)
        object NotInstalled : Mop(false)
    }
}

/**
 * An entry whose key matches no identifier, or whose value matches none of its group's objects,
 * yields null and is left out, so the list can be shorter than the map.
 */
fun Map<String, Any>.toTuyaCommands(): List<TuyaCommand> {
  return this.mapNotNull { (key, value) ->
    TuyaCommand::class.sealedSubclasses.find { kClass ->
      if (kClass.isData) {
        try {
          // A value of the wrong type, such as a String for an Int constructor, makes call throw;
          // the catch turns that into a non-match and the search moves on. Example: battery to 80
          // builds BatteryPercentage(80).
          val instance = kClass.constructors.first().call(value)
          // Returning from mapNotNull here skips the object lookup below, since data classes have
          // no sealed subclasses to search.
          if (instance.dpIdentifierName == key) return@mapNotNull instance
        } catch (e: Exception) {
        }
        false
      } else {
        // Non data classes are matched through the identifier of their first object subclass
        kClass.sealedSubclasses.firstOrNull()?.objectInstance?.dpIdentifierName == key
      }
    }?.sealedSubclasses?.find {
      (it.objectInstance?.value == value)
    }?.objectInstance
  }
}

/**
 * Gives the first element of type T, or null if there is none; reified T lets the safe cast check
 * the real class, so getValue<TuyaCommand.Mode>() yields Mode.Smart for a mode of smart.
 */
inline fun <reified T : TuyaCommand> List<TuyaCommand>.getValue(): T? {
  return mapNotNull { it as? T }.firstOrNull()
}

/** The robot's fan mode for [localVacuumPower], as the remote control sends it. */
fun mapToTuyaVacuumPower(localVacuumPower: LocalVacuumPower): TuyaCommand.VacuumPower {
  // With no else branch, this when must cover every LocalVacuumPower constant; VacuumPower.Mop is
  // never returned.
  return when (localVacuumPower) {
    LocalVacuumPower.BOOST          -> TuyaCommand.VacuumPower.Max
    // ECO and QUIET both send Quiet.
    LocalVacuumPower.ECO,
    LocalVacuumPower.QUIET          -> TuyaCommand.VacuumPower.Quiet
    LocalVacuumPower.NORMAL         -> TuyaCommand.VacuumPower.Strong
    LocalVacuumPower.DEFAULT        -> TuyaCommand.VacuumPower.Auto
  }
}
