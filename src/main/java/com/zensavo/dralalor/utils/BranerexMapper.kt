package com.zensavo.dralalor.utils

import android.content.Context
import cc.branerex.robartsdk2.datatypes.Event
import cc.branerex.robartsdk2.datatypes.EventType
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import java.util.Calendar
import cc.branerex.robartsdk2.datatypes.CleaningMode
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet
import cc.branerex.robartsdk2.datatypes.RobotFlagType
import cc.branerex.robartsdk2.datatypes.ScheduledTask
import cc.branerex.robartsdk2.datatypes.Statistics
import cc.branerex.robartsdk2.datatypes.StrategyMode
import cc.branerex.robartsdk2.datatypes.Task
import cc.branerex.robartsdk2.internal.data.RobotInfo
import cc.branerex.robartsdk2.retrofit.response.PairingStatus
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

/**
 * Maps the app's cleaning settings to the robot SDK's types (the Branerex side of [XRobotMapper]).
 */
object BranerexMapper {

    /**
     * The activity logs of the robot's events whose type id is in [activityLogIds] (every event when
     * it is null); events with no id are left out.
     */
    fun mapToLocalEvents(context: Context, events: List<Event>, rooms: List<Room>, activityLogIds: List<Int>?): List<ActivityLog> =
        events.filter {
            // Keeps only events whose type id has a matching string resource; events without a
            // type are checked as UNKNOWN, and all events pass if the id list is null.
            activityLogIds?.contains((it.eventType ?: EventType.UNKNOWN).typeId) ?: true
        }.mapNotNull {
            // Events with no id are dropped, since the id becomes the log id.
            it.id?.let { _ -> mapToLocalSingleEvent(context, it, rooms) }
        }

    /** The activity log of one robot event, its messages naming the [rooms] it happened in. */
    fun mapToLocalSingleEvent(context: Context, event: Event, rooms: List<Room>): ActivityLog {
        val title = BranerexEventsUtils.getEventMessage(context, event, rooms, false)
        val message = BranerexEventsUtils.getEventMessage(context, event, rooms, true)

        // Falls back to the current time when the event has no timestamp.
        val timestamp = event.timestamp ?: Calendar.getInstance()

        // Events in loggedEventIds are marked as errors; all others are normal.
        val type = if (BranerexEventsUtils.containsId(event.eventType?.typeId ?: EventType.UNKNOWN.typeId, BranerexEventsUtils.loggedEventIds)) ActivityLog.ActivityLogType.ERROR
        else ActivityLog.ActivityLogType.NORMAL

        // statusEventIds are checked first, so an id in both sets gets SAD rather than
        // HAPPY.
        val mood = (event.eventType?.typeId ?: EventType.UNKNOWN.typeId).let {
            when {
                BranerexEventsUtils.containsId(it, BranerexEventsUtils.statusEventIds) -> {
                    ActivityLog.ActivityLogRobotMood.SAD
                }
                BranerexEventsUtils.containsId(it, BranerexEventsUtils.otherEventIds) -> {
                    ActivityLog.ActivityLogRobotMood.HAPPY
                }
                else -> ActivityLog.ActivityLogRobotMood.NEUTRAL
            }
        }

        // Maps raw event type ids to a display context; unlisted ids get NONE.
        val activityContext = when (event.eventType?.typeId ?: EventType.UNKNOWN.typeId) {

            1000,
            1003,
            1010,
            1020,
            1060,

            1063,
            1110,
            1113
            -> ActivityLog.ActivityLogContext.CLEANING

            1002,
            1012,
            1022,
            1062,
            1112
            -> ActivityLog.ActivityLogContext.PAUSED

            1040,
            2000,
            2001
            -> ActivityLog.ActivityLogContext.BATTERY_ISSUE

            1032,
            1033,
            1042,

            2020,
            2021,
            2022,
            2023,
            2024,

            2025,
            2030,
            2040,
            2041
            -> ActivityLog.ActivityLogContext.BLOCKED

            else
            -> ActivityLog.ActivityLogContext.NONE
        }

        // Conversion with toInt() truncates event ids that exceed the Int range.
        return ActivityLog(
                uid = (event.id ?: 0).toInt(),
                message = title,
                shortMessage = message,
                robotDate = timestamp,
                type = type,
                robotMood = mood,
                context = activityContext
        )
    }

    /** From the quietest power to the strongest: super silent, silent, normal, intensive. */
    fun mapToBranerexVacuumPower(vacuumPower: LocalVacuumPower): CleaningParameterSet = when (vacuumPower) {
        LocalVacuumPower.QUIET -> CleaningParameterSet.SUPER_SILENT
        LocalVacuumPower.ECO -> CleaningParameterSet.SILENT
        LocalVacuumPower.NORMAL -> CleaningParameterSet.NORMAL
        LocalVacuumPower.BOOST -> CleaningParameterSet.INTENSIVE
        LocalVacuumPower.DEFAULT -> CleaningParameterSet.DEFAULT
    }

    /** The power of a robot's parameter set, the inverse of [mapToBranerexVacuumPower]; none known is the default. */
    fun toVacuumPower(cleaningParameterSet: CleaningParameterSet?): LocalVacuumPower = when (cleaningParameterSet) {
        CleaningParameterSet.SUPER_SILENT -> LocalVacuumPower.QUIET
        CleaningParameterSet.SILENT -> LocalVacuumPower.ECO
        CleaningParameterSet.NORMAL -> LocalVacuumPower.NORMAL
        CleaningParameterSet.INTENSIVE -> LocalVacuumPower.BOOST
        else -> LocalVacuumPower.DEFAULT
    }

    /**
     * The alert of the first flag of [flags] that names one, with [criticality]; null when none does
     * (an empty group, or only states such as wet cleaning).
     */
    fun toAlert(flags: List<RobotFlagType>, criticality: LocalRobotAlert.Alert.Criticality): LocalRobotAlert? =
        flags.firstNotNullOfOrNull { toAlertCode(it) }?.let { LocalRobotAlert.Alert(it, criticality) }

    fun containsFlag(flags: List<RobotFlagType>, flag: RobotFlagType): Boolean = flag in flags

    private fun toAlertCode(flag: RobotFlagType): LocalStatusAlertCode? = when (flag) {
        RobotFlagType.LIFTED -> LocalStatusAlertCode.OFF_GROUND_ERROR
        RobotFlagType.BATTERY_LOW -> LocalStatusAlertCode.LOW_BATTERY_ERROR
        RobotFlagType.BATTERY_CRITICAL -> LocalStatusAlertCode.CRITICAL_BATTERY_ERROR
        RobotFlagType.CONNECTED_TO_CABLE -> LocalStatusAlertCode.INTERRUPTED_CABLE_CONNECTED_ERROR
        RobotFlagType.STUCK_DROP_SENSOR -> LocalStatusAlertCode.CLIFF_SENSOR_ERROR
        RobotFlagType.DUSTBIN_MISSING -> LocalStatusAlertCode.DUSTBIN_MISSING_ERROR
        RobotFlagType.DUSTBIN_FULL -> LocalStatusAlertCode.DUSTBIN_FULL_ERROR
        RobotFlagType.TOPLID_OPEN -> LocalStatusAlertCode.TOP_LID_OPENED_ERROR
        RobotFlagType.WATER_TANK_INSERTED -> LocalStatusAlertCode.WATER_TANK_INSERTED_ERROR
        RobotFlagType.WATER_TANK_EMPTY -> LocalStatusAlertCode.WATER_TANK_EMPTY_ERROR
        RobotFlagType.MAIN_BRUSH_MISSING -> LocalStatusAlertCode.MISSING_MAIN_BRUSH_ERROR
        RobotFlagType.BATTERY_TEMP_CRITICAL -> LocalStatusAlertCode.TEMP_CRITICAL_BATTERY_ERROR
        RobotFlagType.PAIRING -> LocalStatusAlertCode.PAIRING_ERROR
        RobotFlagType.SAFETY_SUPERVISOR_ETERNAL_STOP -> LocalStatusAlertCode.SAFETY_SUPERVISOR_ETERNAL_STOP_ERROR
        RobotFlagType.SAFETY_SUPERVISOR_SAFETY_STOP -> LocalStatusAlertCode.SAFETY_SUPERVISOR_INTERRUPTED_ERROR
        RobotFlagType.TIMESTAMP_OVERFLOW -> LocalStatusAlertCode.TIMESTAMP_OVERFLOW_ERROR
        RobotFlagType.MISSING_CAMERA_DATA -> LocalStatusAlertCode.MISSING_CAMERA_DATA_ERROR
        RobotFlagType.MISSING_IMU_DATA -> LocalStatusAlertCode.MISSING_IMU_DATA_ERROR
        RobotFlagType.STUCK_MAIN_BRUSH -> LocalStatusAlertCode.MAIN_BRUSH_ERROR
        RobotFlagType.STUCK_SIDE_BRUSH -> LocalStatusAlertCode.SIDE_BRUSH_STUCK
        RobotFlagType.STUCK_WHEEL -> LocalStatusAlertCode.GENERIC_WHEEL_STUCK
        RobotFlagType.STUCK_FAN -> LocalStatusAlertCode.FAN_MOTOR_ERROR
        RobotFlagType.STUCK_BEHAVIOR -> LocalStatusAlertCode.BEHAVIOUR_ERROR
        RobotFlagType.STUCK_BUMPER -> LocalStatusAlertCode.BUMPER_ERROR
        RobotFlagType.STUCK_WHEELSWITCH -> LocalStatusAlertCode.STUCK_WHEEL_SWITCH_ERROR
        RobotFlagType.STUCK_WATER_PUMP, RobotFlagType.MISSING_WATER_PUMP -> LocalStatusAlertCode.WATER_PUMP_ERROR
        RobotFlagType.STUCK_WATER_PAD_AGITATOR, RobotFlagType.STUCK_WET_PAD_AGITATOR,
        RobotFlagType.MISSING_WET_PAD_AGITATOR -> LocalStatusAlertCode.WET_PAD_ERROR
        RobotFlagType.MISSING_SENSOR_DATA -> LocalStatusAlertCode.SENSOR_DATA_ERROR
        RobotFlagType.UNKNOWN_BY_SDK -> LocalStatusAlertCode.UNKNOWN_ERROR
        else -> null
    }

    fun mapToBranerexStrategyMode(strategyMode: LocalStrategyMode): StrategyMode = when (strategyMode) {
        LocalStrategyMode.NORMAL -> StrategyMode.NORMAL
        LocalStrategyMode.DEEP -> StrategyMode.DEEP
        LocalStrategyMode.NONE -> StrategyMode.NONE
        LocalStrategyMode.UNKNOWN -> StrategyMode.UNKNOWN_BY_SDK
    }

    fun mapToLocalStrategyMode(strategyMode: StrategyMode?): LocalStrategyMode = when (strategyMode) {
        StrategyMode.NORMAL -> LocalStrategyMode.NORMAL
        StrategyMode.DEEP -> LocalStrategyMode.DEEP
        StrategyMode.NONE -> LocalStrategyMode.NONE
        else -> LocalStrategyMode.UNKNOWN
    }

    /** One task on the task's map, its rooms and power. */
    fun mapToBranerexSingleTask(localTask: LocalTask): Task = Task.Builder(
        mode = when (localTask.localCleaningMode) {
            LocalCleaningMode.CLEANING_MODE_CLEAN_ALL -> CleaningMode.CLEANING_MODE_CLEAN_ALL
            LocalCleaningMode.CLEANING_MODE_START_OR_CONTINUE -> CleaningMode.CLEANING_MODE_START_OR_CONTINUE
            LocalCleaningMode.CLEANING_MODE_CLEAN_SPOT -> CleaningMode.CLEANING_MODE_CLEAN_SPOT
            LocalCleaningMode.CLEANING_MODE_CLEAN_MAP -> CleaningMode.CLEANING_MODE_CLEAN_MAP
        },
        mapId = localTask.mapId.toInt(),
        areaIds = localTask.roomIds.ifEmpty { null },
        cleaningParameterSet = mapToBranerexVacuumPower(localTask.vacuumPower)
    ).build()

    /** A schedule: its id, state, days and time, and its task as a single task. */
    fun toScheduledTask(localScheduleTask: LocalScheduleTask): ScheduledTask = ScheduledTask(
        enabled = localScheduleTask.enabled,
        id = localScheduleTask.id,
        currentTask = mapToBranerexSingleTask(localScheduleTask.localTask),
        schedulerTask = null,
        daysOfWeek = localScheduleTask.daysOfWeek,
        minute = localScheduleTask.minute,
        hour = localScheduleTask.hour
    )

    /** The robot's identity as the app's bean; a field the robot leaves out is empty. */
    fun mapRobotInfo(robotInfo: RobotInfo): LocalRobotInfos = LocalRobotInfos(robotInfo.name ?: "",
        robotInfo.uniqueId ?: "", robotInfo.model ?: "", robotInfo.firmware ?: "")

    /** A schedule read from the robot, the inverse of [toScheduledTask]; what the robot leaves out keeps the bean's default. */
    fun toLocalScheduleTask(scheduledTask: ScheduledTask): LocalScheduleTask = LocalScheduleTask(
        enabled = scheduledTask.enabled ?: true,
        id = scheduledTask.id ?: LocalScheduleTask.INVALID_ID,
        localTask = scheduledTask.currentTask?.let { task ->
            LocalTask(
                mapId = (task.mapId ?: -1).toLong(),
                roomIds = task.areaIds.orEmpty(),
                vacuumPower = when (task.cleaningParameterSet) {
                    CleaningParameterSet.SUPER_SILENT -> LocalVacuumPower.QUIET
                    CleaningParameterSet.SILENT -> LocalVacuumPower.ECO
                    CleaningParameterSet.NORMAL -> LocalVacuumPower.NORMAL
                    CleaningParameterSet.INTENSIVE -> LocalVacuumPower.BOOST
                    else -> LocalVacuumPower.DEFAULT
                },
                localCleaningMode = when (task.mode) {
                    CleaningMode.CLEANING_MODE_START_OR_CONTINUE -> LocalCleaningMode.CLEANING_MODE_START_OR_CONTINUE
                    CleaningMode.CLEANING_MODE_CLEAN_SPOT -> LocalCleaningMode.CLEANING_MODE_CLEAN_SPOT
                    CleaningMode.CLEANING_MODE_CLEAN_MAP -> LocalCleaningMode.CLEANING_MODE_CLEAN_MAP
                    else -> LocalCleaningMode.CLEANING_MODE_CLEAN_ALL
                },
                roomNames = ""
            )
        } ?: LocalTask(),
        daysOfWeek = scheduledTask.daysOfWeek.orEmpty(),
        minute = scheduledTask.minute ?: 0,
        hour = scheduledTask.hour ?: 0
    )

    /** The relay's pairing status as the app's enum, which holds the same four values. */
    fun mapPairingStatus(status: PairingStatus): LocalPairingStatus = LocalPairingStatus.valueOf(status.name)

    /** The robot's totals as the app's statistics; a total the robot leaves out is 0. */
    fun mapToLocalRobotStatistics(statistics: Statistics): LocalRobotStatistics = LocalRobotStatistics(
        totalDistance = statistics.totalDistanceDriven ?: 0f,
        totalTime = statistics.totalCleaningTime ?: 0f,
        totalAreaCleared = statistics.totalAreaCleaned ?: 0f,
        totalNbCleaningRuns = statistics.totalNumberOfCleaningRuns ?: 0
    )
}
