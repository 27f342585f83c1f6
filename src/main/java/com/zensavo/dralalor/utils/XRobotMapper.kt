/*
 * Converts values between the robot's SEB message enums and the app's local models, in both
 * directions. Incoming status data becomes a LocalRobotStatus through toRobotStatus, which the
 * history mapping also runs for each past cleaning. Outgoing commands turn local cleaning methods
 * and vacuum powers back into SEB enums. SEB codes with no matching entry fall back to a default
 * entry instead of failing. Statistics estimate distance from area at 0.31 m² per meter, so 31 m²
 * gives 100 m, and they cut minutes down to whole hours, so 90 minutes gives 1 hour.
 */
package com.zensavo.dralalor.utils

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.seb.SebCleaningMethod
import com.zensavo.dralalor.iot.seb.SebCleaningStatus
import com.zensavo.dralalor.iot.seb.SebErrorCode
import com.zensavo.dralalor.iot.seb.SebVacuumPower
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own; only toRobotStatus reads preferences, so the mapping calls can be
 * made in any order.
 */
object XRobotMapper {

    // Cleaned area (in square meters) per meter driven by the robot
    private const val AVERAGE_AREA_CLEANED_FOR_1METER_DRIVE = 0.31f
    /**
     * Works out the mode first, because the power and the method are read from the message only
     * when mode.robotIsCleaning() is true; otherwise they come from saved preferences or the robot
     * config.
     */
    fun toRobotStatus(iotApplianceId: String, input: StatusTopic.StatusData, config: RobotConfig): LocalRobotStatus {

        var mode = input.status.let { action ->
            val errorCode = SebErrorCode.values().find { it.value == input.errorCode } ?: SebErrorCode.NORMAL
            when {
                // Any known error other than NORMAL overrides the status, so a robot reporting
                // CLEANING with a brush error gets mode ERROR.
                errorCode != SebErrorCode.NORMAL -> RobotStatusMode.ERROR
                else -> when(SebCleaningStatus.fromValue(action)) {
                    SebCleaningStatus.CHARGING -> RobotStatusMode.DOCKED
                    SebCleaningStatus.CLEANING -> RobotStatusMode.CLEANING
                    // STANDBY and STOP both become STOPPED, so the local mode cannot tell them
                    // apart.
                    SebCleaningStatus.STANDBY -> RobotStatusMode.STOPPED
                    SebCleaningStatus.STOP -> RobotStatusMode.STOPPED
                    SebCleaningStatus.DOCKING -> RobotStatusMode.DOCKING
                    SebCleaningStatus.UPGRADING -> RobotStatusMode.UPGRADING
                    SebCleaningStatus.ERROR ->  RobotStatusMode.ERROR
                }
            }

        }

        // An unmatched power code counts as NORMAL.
        val power = if(mode.robotIsCleaning()) {
            (SebVacuumPower.values().find {
                it.value == input.power
            } ?: SebVacuumPower.NORMAL).let {
                when(it) {
                    // SILENT comes back as ECO, while toSebVacuumPower sends both QUIET and ECO as
                    // SILENT, so QUIET is never read back from the robot.
                    SebVacuumPower.SILENT -> LocalVacuumPower.ECO
                    SebVacuumPower.NORMAL -> LocalVacuumPower.NORMAL
                    SebVacuumPower.STRONG -> LocalVacuumPower.BOOST
                }
            }
        } else {
            // Outside cleaning, the last power saved under current_vacuum_power is used, or
            // DEFAULT's value if none was saved.
            LocalVacuumPower.fromValue(GSGenericPrefHelper.getPrefs().getString("current_vacuum_power", LocalVacuumPower.DEFAULT.value))
        }

        // Fallback order: the message's method while cleaning (an unmatched code becomes RANDOM),
        // then the saved method unless it is UNKNOWN, then the first method in the robot config.
        val currentMethod = when {
            mode.robotIsCleaning() ->
                (SebCleaningMethod.values().find { it.value ==  input.method }
                    ?: SebCleaningMethod.RANDOM).let {
                    when(it) {
                        SebCleaningMethod.PAUSE -> LocalCleaningMethod.STANDBY
                        SebCleaningMethod.RANDOM -> LocalCleaningMethod.RANDOM
                        SebCleaningMethod.WALL_FOLLOW -> LocalCleaningMethod.WALL_FOLLOW
                        SebCleaningMethod.SMART -> LocalCleaningMethod.SMART
                        SebCleaningMethod.SPOT_SPIRAL -> LocalCleaningMethod.SPOT_SPIRAL
                        SebCleaningMethod.LEFT_SPIRAL -> LocalCleaningMethod.LEFT_SPIRAL
                        SebCleaningMethod.RIGHT_SPIRAL -> LocalCleaningMethod.RIGHT_SPIRAL
                        SebCleaningMethod.RIGHT_BOW -> LocalCleaningMethod.RIGHT_BOW
                        SebCleaningMethod.LEFT_BOW -> LocalCleaningMethod.LEFT_BOW
                        SebCleaningMethod.PARTIAL_BOW -> LocalCleaningMethod.PARTIAL_BOW
                        SebCleaningMethod.CHARGE_GO -> LocalCleaningMethod.CHARGE_GO
                        SebCleaningMethod.MOP -> LocalCleaningMethod.MOP
                        SebCleaningMethod.SMALL_ROOM_CLEAN -> LocalCleaningMethod.SMALL_ROOM_CLEAN
                        // BACK_TO_DOCK and DOCK_AUTOMATICALL map to each other both here and in
                        // toSebCleaningMethod, so the pair round-trips.
                        SebCleaningMethod.BACK_TO_DOCK -> LocalCleaningMethod.DOCK_AUTOMATICALL
                        SebCleaningMethod.SLEEP -> LocalCleaningMethod.SLEEP
                        SebCleaningMethod.SCHEDULE_CLEAN -> LocalCleaningMethod.SCHEDULE_CLEAN
                    }
                }
            GSApplicationPrefHelper.cleaningMethod != LocalCleaningMethod.UNKNOWN ->
                GSApplicationPrefHelper.cleaningMethod
            else -> {
                // A null or empty methods list leaves the method UNKNOWN.
                config.methods?.firstOrNull() ?: LocalCleaningMethod.UNKNOWN
            }
        }

        // The battery is clamped to 0..100, so a reported 120 becomes 100 and -5 becomes 0. Mop
        // level and mop detection are fixed, whatever the message says.
        return  LocalRobotStatus(iotApplianceId = iotApplianceId,
                mode = mode,
                batteryLevel = input.battery.coerceIn(0, 100),
                chargingState = SebCleaningStatus.fromValue(input.status).let {
                    // Charging state reads only the raw status and ignores the error code, so a
                    // charging robot with an error has mode ERROR but chargingState CHARGING.
                    when(it) {
                        SebCleaningStatus.CHARGING -> LocalBatteryStatus.CHARGING
                        else -> LocalBatteryStatus.UNCONNECTED
                    }

                },
                currentGyroMapId = input.mapId,
                vacuumPower = power!!,
                mopHumidificationLevel = LocalMopHumidificationLevel.UNAVAILABLE,
                cleaningMethod = currentMethod!!,
                isMopDetected = false,
                alert = let {
                    // Uses the same lookup and NORMAL fallback as the mode, so mode ERROR always
                    // comes with an Alert and NORMAL with NoAlert.
                    val errorCode = SebErrorCode.values().find { it.value == input.errorCode } ?: SebErrorCode.NORMAL

                    when(errorCode) {
                        SebErrorCode.NORMAL -> LocalRobotAlert.NoAlert
                        SebErrorCode.LEFT_SIDE_BRUSH_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.LEFT_SIDE_BRUSH_ERROR)
                        SebErrorCode.RIGHT_SIDE_BRUSH_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.RIGHT_SIDE_BRUSH_ERROR)
                        SebErrorCode.MAIN_BRUSH_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.MAIN_BRUSH_ERROR)
                        SebErrorCode.LEFT_WHEEL_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.LEFT_WHEEL_ERROR)
                        SebErrorCode.RIGHT_WHEEL_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.RIGHT_WHEEL_ERROR)
                        SebErrorCode.FAN_MOTOR_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.FAN_MOTOR_ERROR)
                        SebErrorCode.CLIFF_SENSOR_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.CLIFF_SENSOR_ERROR)
                        SebErrorCode.OFF_GROUND_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.OFF_GROUND_ERROR)
                        SebErrorCode.BUMPER_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.BUMPER_ERROR)
                        SebErrorCode.CHARGING_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.CHARGING_ERROR)
                        SebErrorCode.WALL_SENSOR_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.WALL_SENSOR_ERROR)
                        SebErrorCode.DUSTBIN_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.DUSTBIN_ERROR)
                        SebErrorCode.FRONT_WHEEL_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.FRONT_WHEEL_ERROR)
                        SebErrorCode.NO_BATTERY_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.NO_BATTERY_ERROR)
                        // Only a low battery is marked INFO; every other alert keeps the Alert
                        // constructor's default criticality.
                        SebErrorCode.LOW_BATTERY_ERROR -> LocalRobotAlert.Alert(LocalStatusAlertCode.LOW_BATTERY_ERROR, LocalRobotAlert.Alert.Criticality.INFO)
                    }
                })

    }

    /**
     * Covers every local method, so adding a LocalCleaningMethod entry makes this when fail to
     * compile until it is mapped.
     */
    fun toSebCleaningMethod(localCleaningMethod: LocalCleaningMethod): SebCleaningMethod {
        return when(localCleaningMethod) {
            LocalCleaningMethod.STANDBY -> SebCleaningMethod.PAUSE
            LocalCleaningMethod.RANDOM -> SebCleaningMethod.RANDOM
            LocalCleaningMethod.WALL_FOLLOW -> SebCleaningMethod.WALL_FOLLOW
            LocalCleaningMethod.SMART -> SebCleaningMethod.SMART
            LocalCleaningMethod.SPOT_SPIRAL -> SebCleaningMethod.SPOT_SPIRAL
            LocalCleaningMethod.LEFT_SPIRAL -> SebCleaningMethod.LEFT_SPIRAL
            LocalCleaningMethod.RIGHT_SPIRAL -> SebCleaningMethod.RIGHT_SPIRAL
            LocalCleaningMethod.RIGHT_BOW -> SebCleaningMethod.RIGHT_BOW
            LocalCleaningMethod.LEFT_BOW -> SebCleaningMethod.LEFT_BOW
            LocalCleaningMethod.PARTIAL_BOW -> SebCleaningMethod.PARTIAL_BOW
            LocalCleaningMethod.CHARGE_GO -> SebCleaningMethod.CHARGE_GO
            LocalCleaningMethod.MOP -> SebCleaningMethod.MOP
            LocalCleaningMethod.SMALL_ROOM_CLEAN -> SebCleaningMethod.SMALL_ROOM_CLEAN
            LocalCleaningMethod.DOCK_AUTOMATICALL -> SebCleaningMethod.BACK_TO_DOCK
            LocalCleaningMethod.SLEEP -> SebCleaningMethod.SLEEP
            LocalCleaningMethod.SCHEDULE_CLEAN -> SebCleaningMethod.SCHEDULE_CLEAN
            // UNKNOWN and STANDBY both become PAUSE, so an UNKNOWN method sent to the robot comes
            // back as STANDBY.
            LocalCleaningMethod.UNKNOWN -> SebCleaningMethod.PAUSE
        }
    }

    /** The totals of a history message, as the SEB history data source reads them. */
    fun mapToLocalRobotStatistics(historyData: HistoryTopic.HistoryData): LocalRobotStatistics = LocalRobotStatistics(
        totalDistance = (historyData.totalCleaningArea?.toFloat() ?: 0f) / AVERAGE_AREA_CLEANED_FOR_1METER_DRIVE,
        totalTime = TimeUnit.MINUTES.toHours(historyData.totalCleaningDuration).toFloat(),
        totalAreaCleared = historyData.totalCleaningArea?.toFloat() ?: 0f,
        totalNbCleaningRuns = historyData.totalNumberOfClean
    )

    /** The cleanings of a history message of [iotAppliance], as the SEB history data source reads them. */
    fun mapToLocalRobotCleanHistoryDetails(historyData: HistoryTopic.HistoryData, iotAppliance: AspiIotAppliance): List<LocalCleaningHistoryDetail> =
        historyData.dataHistory.map { detail ->
            LocalCleaningHistoryDetail(
                cleanEndTimeInMillis = detail.endTimestamp,
                cleanDurationInMin = detail.cleaningDuration.toLong(),
                cleaningAreaSurfaceInSquareMeter = detail.cleaningArea.toFloat(),
                localRobotStatus = toRobotStatus(iotAppliance.applianceId, detail.status, iotAppliance.robotConfig),
                mapData = LocalCleaningHistoryDetail.MapData.NoMapData,
                type = CleaningTaskType.CLEAN_ALL,
                source = LocalCleaningHistoryDetail.CleaningSource.UNKNOWN,
                isCurrent = false
            )
        }

    /**
     * Delegates to toSebCleaningMethod, so both names always give the same result.
     */
    fun mapToSebCleaningMethod(localCleaningMethod: LocalCleaningMethod): SebCleaningMethod = toSebCleaningMethod(localCleaningMethod)

    /**
     * Delegates to toSebVacuumPower, so both names always give the same result.
     */
    fun mapToSebVacuumPower(vacuumPower: LocalVacuumPower): SebVacuumPower = toSebVacuumPower(vacuumPower)

    fun toSebVacuumPower(vacuumPower: LocalVacuumPower): SebVacuumPower {
        return when(vacuumPower) {
            // QUIET and ECO both send SILENT, and DEFAULT sends NORMAL, so four local powers reach
            // only three SEB levels.
            LocalVacuumPower.QUIET,
            LocalVacuumPower.ECO -> SebVacuumPower.SILENT
            LocalVacuumPower.NORMAL -> SebVacuumPower.NORMAL
            LocalVacuumPower.BOOST -> SebVacuumPower.STRONG
            LocalVacuumPower.DEFAULT -> SebVacuumPower.NORMAL
        }
    }

    /**
     * Builds a history entry for a cleaning that ends now. The timestamp is the start time in
     * epoch milliseconds, given as text. A null timestamp means zero duration and zero area, and a
     * non-numeric one makes toLong throw.
     */
    fun toCleaningHistoryDetail(localRobotStatus: LocalRobotStatus, timestamp: String?): LocalCleaningHistoryDetail {
        val currentTime = Calendar.getInstance().timeInMillis
        val timestampStart = timestamp?.toLong() ?: currentTime

        // Truncates to whole minutes, so a run of 90 seconds counts as 1 minute.
        val cleaningDurationInMin = TimeUnit.MILLISECONDS.toMinutes(currentTime - timestampStart)
        // Estimates area at 0.0124 m² per second of whole minutes. For example, 30 minutes gives
        // 1800 s × 0.0124 = 22.32 m², and 1 minute gives 0.744 m².
        val surfaceInM2 = (TimeUnit.MINUTES.toSeconds(cleaningDurationInMin) * 0.0124).toFloat()
        // The entry always uses CLEAN_ALL with no map data and an UNKNOWN source, and is marked as
        // not current, whatever the status passed in.
        return LocalCleaningHistoryDetail(
            cleanEndTimeInMillis = Calendar.getInstance().timeInMillis,
            cleanDurationInMin = cleaningDurationInMin,
            cleaningAreaSurfaceInSquareMeter = surfaceInM2,
            localRobotStatus = localRobotStatus,
            mapData = LocalCleaningHistoryDetail.MapData.NoMapData,
            type = CleaningTaskType.CLEAN_ALL,
            source = LocalCleaningHistoryDetail.CleaningSource.UNKNOWN,
            isCurrent = false
        )
    }
}
