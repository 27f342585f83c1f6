/*
 * Converts lists of Tuya device commands into local robot status and cleaning-history objects, and
 * converts local power and cleaning-method values back into Tuya enums. mapToLocalRobotStatus uses
 * getValue to pull the first command of each needed type from the list. It sends the robot state
 * through the private when-mappers and takes power and method from the device only while cleaning;
 * otherwise it keeps the values the caller passes in. mapToLocalCleaningTask then takes a status
 * built that way and decides whether to produce a history entry. No state is kept between calls.
 */
package com.zensavo.dralalor.iot.tuya

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.model.task.RoomTask
import java.util.Calendar
import java.util.concurrent.TimeUnit

object TuyaMapper {

  /**
   * Bounds used to clamp the reported battery percentage; the minimum is also the fallback when no
   * percentage is reported.
   */
  private const val ROBOT_BATTERY_MIN_LEVEL = 0
  private const val ROBOT_BATTERY_MAX_LEVEL = 100

  /*
  * Robot States
  * */
  private fun mapToRobotStatusMode(robotState: TuyaCommand.RobotState?): RobotStatusMode {
    return when (robotState) {
      // A null state, which is what a command list without any RobotState yields, is reported as
      // ERROR.
      TuyaCommand.RobotState.Fault, null                                -> RobotStatusMode.ERROR
      TuyaCommand.RobotState.Areaing,
      TuyaCommand.RobotState.CurPointing,
      TuyaCommand.RobotState.Pointing,
      TuyaCommand.RobotState.SelectRoom,
      TuyaCommand.RobotState.RemoteControl,
      TuyaCommand.RobotState.Sweep,
      TuyaCommand.RobotState.Totaling                                   -> RobotStatusMode.CLEANING
      TuyaCommand.RobotState.Pause                                      -> RobotStatusMode.PAUSED
      // Idle and Mop count as DOCKED here but as CHARGING in mapToChargingState, so an Idle robot
      // is reported as DOCKED and CHARGING together.
      TuyaCommand.RobotState.Idle,
      TuyaCommand.RobotState.Mop,
      TuyaCommand.RobotState.Charging,
      TuyaCommand.RobotState.FullCharge                                 -> RobotStatusMode.DOCKED
      TuyaCommand.RobotState.ToCharge                                   -> RobotStatusMode.DOCKING
      TuyaCommand.RobotState.Dormant                                    -> RobotStatusMode.STOPPED
    }
  }

  /*
  * Charging states
  * */
  private fun mapToChargingState(robotState: TuyaCommand.RobotState?): LocalBatteryStatus {
    return when (robotState) {
      // Null and every state outside the docked group give UNCONNECTED; FullCharge is the only
      // state that gives CONNECTED.
      TuyaCommand.RobotState.Dormant,
      TuyaCommand.RobotState.SelectRoom,
      TuyaCommand.RobotState.Sweep,
      TuyaCommand.RobotState.Totaling,
      TuyaCommand.RobotState.Pause,
      TuyaCommand.RobotState.ToCharge,
      TuyaCommand.RobotState.Fault,
      TuyaCommand.RobotState.Areaing,
      TuyaCommand.RobotState.RemoteControl,
      TuyaCommand.RobotState.CurPointing,
      TuyaCommand.RobotState.Pointing,
      null                                     -> LocalBatteryStatus.UNCONNECTED
      TuyaCommand.RobotState.FullCharge        -> LocalBatteryStatus.CONNECTED
      TuyaCommand.RobotState.Idle,
      TuyaCommand.RobotState.Mop,
      TuyaCommand.RobotState.Charging          -> LocalBatteryStatus.CHARGING
    }
  }

  /*
  * Power Mode
  * */
  private fun mapToLocalVacuumPower(robotState: TuyaCommand.VacuumPower?): LocalVacuumPower {
    return when (robotState) {
      TuyaCommand.VacuumPower.Max     -> LocalVacuumPower.BOOST
      TuyaCommand.VacuumPower.Quiet   -> LocalVacuumPower.ECO
      TuyaCommand.VacuumPower.Strong  -> LocalVacuumPower.NORMAL
      // Mop, Auto and a missing power all collapse to DEFAULT, so Mop read from the device comes
      // back as DEFAULT and is sent back out as Auto.
      TuyaCommand.VacuumPower.Mop,
      TuyaCommand.VacuumPower.Auto,
      null                            -> LocalVacuumPower.DEFAULT
    }
  }

  fun mapToTuyaVacuumPower(localVacuumPower: LocalVacuumPower): TuyaCommand.VacuumPower {
    return when (localVacuumPower) {
      LocalVacuumPower.BOOST          -> TuyaCommand.VacuumPower.Max
      // ECO and QUIET both send Quiet, and reading Quiet back gives ECO, so a QUIET setting does
      // not survive a round trip.
      LocalVacuumPower.ECO,
      LocalVacuumPower.QUIET          -> TuyaCommand.VacuumPower.Quiet
      LocalVacuumPower.NORMAL         -> TuyaCommand.VacuumPower.Strong
      LocalVacuumPower.DEFAULT        -> TuyaCommand.VacuumPower.Auto
    }
  }

  /*
  * Cleaning Mode
  * */
  private fun mapToLocalCleaningMethod(robotState: TuyaCommand.Mode?): LocalCleaningMethod {
    return when (robotState) {
      TuyaCommand.Mode.Standby          -> LocalCleaningMethod.STANDBY
      TuyaCommand.Mode.Random           -> LocalCleaningMethod.RANDOM
      TuyaCommand.Mode.Smart            -> LocalCleaningMethod.SMART
      TuyaCommand.Mode.WallFollow       -> LocalCleaningMethod.WALL_FOLLOW
      TuyaCommand.Mode.Spiral           -> LocalCleaningMethod.SPOT_SPIRAL
      TuyaCommand.Mode.ChargeGo         -> LocalCleaningMethod.CHARGE_GO
      TuyaCommand.Mode.PartialBow       -> LocalCleaningMethod.PARTIAL_BOW
      TuyaCommand.Mode.Mop              -> LocalCleaningMethod.MOP
      TuyaCommand.Mode.LeftSpiral       -> LocalCleaningMethod.LEFT_SPIRAL
      TuyaCommand.Mode.LeftBow          -> LocalCleaningMethod.LEFT_BOW
      TuyaCommand.Mode.RightSpiral      -> LocalCleaningMethod.RIGHT_SPIRAL
      TuyaCommand.Mode.RightBow         -> LocalCleaningMethod.RIGHT_BOW
      null                              -> LocalCleaningMethod.UNKNOWN
    }
  }

  fun mapToTuyaCleaningMethod(localCleaningMethod: LocalCleaningMethod): TuyaCommand.Mode? {
    return when (localCleaningMethod) {
      LocalCleaningMethod.CHARGE_GO               -> TuyaCommand.Mode.ChargeGo
      LocalCleaningMethod.LEFT_BOW                -> TuyaCommand.Mode.LeftBow
      LocalCleaningMethod.LEFT_SPIRAL             -> TuyaCommand.Mode.LeftSpiral
      LocalCleaningMethod.MOP                     -> TuyaCommand.Mode.Mop
      LocalCleaningMethod.PARTIAL_BOW             -> TuyaCommand.Mode.PartialBow
      LocalCleaningMethod.RANDOM                  -> TuyaCommand.Mode.Random
      LocalCleaningMethod.RIGHT_BOW               -> TuyaCommand.Mode.RightBow
      LocalCleaningMethod.RIGHT_SPIRAL            -> TuyaCommand.Mode.RightSpiral
      LocalCleaningMethod.SMART                   -> TuyaCommand.Mode.Smart
      LocalCleaningMethod.SPOT_SPIRAL             -> TuyaCommand.Mode.Spiral
      LocalCleaningMethod.STANDBY                 -> TuyaCommand.Mode.Standby
      LocalCleaningMethod.WALL_FOLLOW             -> TuyaCommand.Mode.WallFollow
      // These local methods have no Tuya counterpart and return null, so callers must handle a
      // null mode before sending.
      LocalCleaningMethod.DOCK_AUTOMATICALL,
      LocalCleaningMethod.SCHEDULE_CLEAN,
      LocalCleaningMethod.SLEEP,
      LocalCleaningMethod.UNKNOWN,
      LocalCleaningMethod.SMALL_ROOM_CLEAN        -> null
    }
  }

  fun mapToLocalRobotStatus(
      tuyaCommands: List<TuyaCommand>,
      robotConfig: RobotConfig?,
      currentVacuumPower: LocalVacuumPower,
      currentCleaningMethod: LocalCleaningMethod
                           ): LocalRobotStatus {

    // Each lookup keeps only the first command of its type in the list, so later duplicates are
    // ignored; a type that is absent gives null.
    val robotStateCommand = tuyaCommands.getValue<TuyaCommand.RobotState>()
    val powerModeCommand = tuyaCommands.getValue<TuyaCommand.VacuumPower>()
    val cleaningModeCommand = tuyaCommands.getValue<TuyaCommand.Mode>()
    val robotBatteryPercentageCommand = tuyaCommands.getValue<TuyaCommand.BatteryPercentage>()
    val dockCommand = tuyaCommands.getValue<TuyaCommand.Mop>()

    val mappedRobotState = mapToRobotStatusMode(robotStateCommand)
    /*
     * Power Mode
     * */
    val powerMode = if (mappedRobotState.robotIsCleaning()) {
      mapToLocalVacuumPower(powerModeCommand)
    }
    else {
      currentVacuumPower
    }

    /*
     * Cleaning Mode
     * */
    val cleaningMode = if (mappedRobotState.robotIsCleaning()) {
      mapToLocalCleaningMethod(cleaningModeCommand)
    }
    else if (currentCleaningMethod == LocalCleaningMethod.UNKNOWN) {
      robotConfig?.methods?.firstOrNull() ?: LocalCleaningMethod.UNKNOWN
    }
    else {
      currentCleaningMethod
    }

    /*
     * Robot Battery Percentage
     * */
    val robotBatteryPercentage = robotBatteryPercentageCommand?.value?.coerceIn(ROBOT_BATTERY_MIN_LEVEL, ROBOT_BATTERY_MAX_LEVEL)
        ?: run {
              // The clamp keeps the value within 0..100, so 120 becomes 100 and -5 becomes 0; a
              // missing BatteryPercentage command or value falls back to 0.
              ROBOT_BATTERY_MIN_LEVEL
            }

    val mappedRobotChargingState = mapToChargingState(robotStateCommand)
    // A missing Mop command is treated as false.
    val mappedDockingCommand = dockCommand?.value ?: false

    // The alert is fixed at NoAlert even for a Fault state, so an error shows only through mode.
    return LocalRobotStatus(
            mode = mappedRobotState,
            batteryLevel = robotBatteryPercentage,
            batteryStatus = mappedRobotChargingState,
            cleaningSession = null, // TODO Handle cleaningSession
            vacuumSpeed = powerMode,
            cleaningMethod = cleaningMode,
            robotAlert = LocalRobotAlert.NoAlert,
            serverHasMop = mappedDockingCommand
                           )
  }

  fun mapToLocalCleaningTask(robotStatus: LocalRobotStatus, tuyaCommands: List<TuyaCommand>): LocalCleaningHistoryDetail? {

    // A history entry is built only when the status reports an ongoing cleaning session; otherwise
    // the result is null.
    return if (robotStatus.robotIsInCleaningSession()) {
      // The timestamp is the wall-clock time of this call, not a time reported by the device.
      val cleaningSessionTimestamp = Calendar.getInstance().timeInMillis

      // CurrentCleaningTime is treated as seconds and converted to whole minutes with truncation,
      // so 150 becomes 2; a missing value gives 0.
      val durationInMinutes = (tuyaCommands.getValue<TuyaCommand.CurrentCleaningTime>()?.value?.toLong()
          ?: 0L).let { TimeUnit.SECONDS.toMinutes(it) }

      // A missing CurrentCleaningArea gives an area of 0.
      val coveredArea = (tuyaCommands.getValue<TuyaCommand.CurrentCleaningArea>()?.value?.toFloat()
          ?: 0F)

      // Every entry gets the positional 0L, task type CLEAN_ALL, an empty room list and source
      // USER, whatever the device reported.
      LocalCleaningHistoryDetail(
              cleaningSessionTimestamp = cleaningSessionTimestamp,
              durationMinutes = durationInMinutes,
              coveredAreaSquareMeters = coveredArea,
              mode = robotStatus,
              0L,
              CleaningTaskType.CLEAN_ALL,
              roomTasks = mutableListOf<RoomTask>(),
              source = LocalCleaningHistoryDetail.CleaningSource.USER,
              isEstimatedDuration = false
                                )
    }
    else {
      null
    }
  }

  /**
   * Safe-casts every element to T and returns the first match, or null if none match. The function
   * is inline with reified T so that the `as? T` check can see the actual type at runtime.
   */
  inline fun <reified T : TuyaCommand> List<TuyaCommand>.getValue(): T? {
    return mapNotNull { it as? T }.firstOrNull()
  }
}
