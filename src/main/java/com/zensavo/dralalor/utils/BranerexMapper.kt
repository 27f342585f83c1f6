package com.zensavo.dralalor.utils

import cc.branerex.robartsdk2.datatypes.CleaningMode
import cc.branerex.robartsdk2.datatypes.CleaningParameterSet
import cc.branerex.robartsdk2.datatypes.ScheduledTask
import cc.branerex.robartsdk2.datatypes.StrategyMode
import cc.branerex.robartsdk2.datatypes.Task
import cc.branerex.robartsdk2.internal.data.RobotInfo
import cc.branerex.robartsdk2.retrofit.response.PairingStatus
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalPairingStatus
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

/**
 * Maps the app's cleaning settings to the robot SDK's types (the Branerex side of [XRobotMapper]).
 */
object BranerexMapper {

    /** From the quietest power to the strongest: super silent, silent, normal, intensive. */
    fun mapToBranerexVacuumPower(vacuumPower: LocalVacuumPower): CleaningParameterSet = when (vacuumPower) {
        LocalVacuumPower.QUIET -> CleaningParameterSet.SUPER_SILENT
        LocalVacuumPower.ECO -> CleaningParameterSet.SILENT
        LocalVacuumPower.NORMAL -> CleaningParameterSet.NORMAL
        LocalVacuumPower.BOOST -> CleaningParameterSet.INTENSIVE
        LocalVacuumPower.DEFAULT -> CleaningParameterSet.DEFAULT
    }

    fun mapToBranerexStrategyMode(strategyMode: LocalStrategyMode): StrategyMode = when (strategyMode) {
        LocalStrategyMode.NORMAL -> StrategyMode.NORMAL
        LocalStrategyMode.DEEP -> StrategyMode.DEEP
        LocalStrategyMode.NONE -> StrategyMode.NONE
        LocalStrategyMode.UNKNOWN -> StrategyMode.UNKNOWN_BY_SDK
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
}
