/*
 * Holds a parcelable snapshot of one robot's state: its mode, battery and charging state, map,
 * suction and mop settings, docking-station activity and current alert. Its predicates derive
 * answers from two fields only, `mode` (connection and cleaning session) and `stationMode` (what
 * the station is doing). The secondary constructor builds a bare status from just an id and a
 * mode, filling every other field with a neutral value. The fields declared `var` can be changed
 * in place on a shared instance.
 */
package com.zensavo.dralalor.beans

import android.os.Parcelable
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalCleaningPropertiesSource
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor's properties, so every field is
 * written, including the four mutable ones.
 */
@Parcelize
data class LocalRobotStatus(
  val iotApplianceId: String,
  val mode: RobotStatusMode,
  val batteryLevel: Int,
  var chargingState: LocalBatteryStatus,

  val currentGyroMapId: String?,

  var vacuumPower: LocalVacuumPower,
  val mopHumidificationLevel: LocalMopHumidificationLevel,

  val cleaningPropertiesSource: LocalCleaningPropertiesSource = LocalCleaningPropertiesSource.UNKNOWN,
  val cleaningMethod: LocalCleaningMethod = LocalCleaningMethod.UNKNOWN,
  val cleaningStrategyMode: LocalStrategyMode = LocalStrategyMode.UNKNOWN,
  val stationMode: LocalStationMode = LocalStationMode.INACTIVE,
  val workMode: LocalWorkMode = LocalWorkMode.UNKNOWN,
  val isDeepModeEnabled: Boolean = false,
  var alert: LocalRobotAlert,
  var isMopDetected: Boolean,
) : Parcelable {

  companion object {
    /**
     * Passes false as the only argument to the mode's own check; the instance method below
     * forwards here, so both always agree.
     */
    fun isInCleaningSession(status: LocalRobotStatus): Boolean =
      status.mode.robotIsInCleaningSession(false)
  }

  /** Whether the robot is in a cleaning session, as the companion tells from the mode. */
  fun isInCleaningSession(): Boolean = isInCleaningSession(this)

  /** The robot answers: every mode but DISCONNECTED. */
  fun isConnected(): Boolean = mode != RobotStatusMode.DISCONNECTED

  /** The robot can be asked for its accessories' settings and history: it answers. */
  val isAllowedAccessoriesAction: Boolean get() = isConnected()

  /**
   * Each station predicate compares `stationMode` alone, so under the default INACTIVE all three
   * return false.
   */
  fun isMopCleaning(): Boolean = stationMode == LocalStationMode.MOP_CLEANING

  fun isMopDrying(): Boolean = stationMode == LocalStationMode.MOP_DRYING

  fun isDustBoxEmptying(): Boolean = stationMode == LocalStationMode.DUST_BOX_EMPTYING

  /**
   * Battery 0, UNCONNECTED charging, no map and NoAlert; the omitted `cleaningPropertiesSource`,
   * `stationMode` and `workMode` take their defaults. For example, `LocalRobotStatus(id,
   * RobotStatusMode.DISCONNECTED)` gives `isConnected()` false.
   */
  constructor(iotApplianceId: String, mode: RobotStatusMode) : this(
    iotApplianceId = iotApplianceId,
    mode = mode,
    batteryLevel = 0,
    chargingState = LocalBatteryStatus.UNCONNECTED,
    currentGyroMapId = null,
    vacuumPower = LocalVacuumPower.DEFAULT,
    mopHumidificationLevel = LocalMopHumidificationLevel.UNAVAILABLE,
    cleaningMethod = LocalCleaningMethod.UNKNOWN,
    cleaningStrategyMode = LocalStrategyMode.UNKNOWN,
    isDeepModeEnabled = false,
    alert = LocalRobotAlert.NoAlert,
    isMopDetected = false,
  )
}
