package com.zensavo.dralalor.map.permanent.model.task

import cc.branerex.robartsdk2.datatypes.SourceType
import cc.branerex.robartsdk2.datatypes.TaskAreaState
import cc.branerex.robartsdk2.datatypes.TaskHistoryEntry
import cc.branerex.robartsdk2.datatypes.TaskState
import cc.branerex.robartsdk2.datatypes.TaskType
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.BranerexMapper
import java.util.concurrent.TimeUnit

/**
 * Builds the app's cleaning-history entry from one entry of the robot's task history.
 */
object CleaningTaskMapper {

    /**
     * The entry's cleaned areas are looked up by id in [rooms], then in the rooms among [maps]; its
     * power is the entry's parameter set, which the history detail shows.
     * An entry that has not ended (no end time) is the robot's current task (end time and duration 0).
     * Null for an entry whose task type the app does not show.
     */
    fun map(iotApplianceId: String, task: TaskHistoryEntry, rooms: List<Room>, maps: List<*>): LocalCleaningHistoryDetail? {
        val endTime = task.endTime
        val type = when (task.taskType) {
            TaskType.CLEAN_ALL -> CleaningTaskType.CLEAN_ALL
            TaskType.CLEAN_MAP -> CleaningTaskType.CLEAN_MAP
            TaskType.CLEAN_SPOT -> CleaningTaskType.CLEAN_SPOT
            TaskType.EXPLORE -> CleaningTaskType.EXPLORE
            TaskType.GO_HOME -> CleaningTaskType.DOCKING
            else -> return null
        }
        val knownRooms = rooms + maps.filterIsInstance<Room>()
        val roomTasks = task.areaHistory.orEmpty().mapNotNull { area ->
            val room = knownRooms.firstOrNull { it.roomId == area.areaId } ?: return@mapNotNull null
            val duration = durationInMin(area.startTime?.timeInMillis, area.endTime?.timeInMillis).toInt()
            // A current task's room being cleaned is in progress since its start, a room still to come is to clean.
            RoomTask(room, when {
                area.state == TaskAreaState.DONE -> RoomTaskState.Done(duration)
                area.state == TaskAreaState.EXECUTING && area.startTime != null -> RoomTaskState.InProgress(area.startTime)
                area.state == TaskAreaState.PENDING -> RoomTaskState.ToClean
                else -> RoomTaskState.Failed(duration)
            })
        }
        return LocalCleaningHistoryDetail(
            cleanEndTimeInMillis = endTime?.timeInMillis ?: 0L,
            cleanDurationInMin = durationInMin(task.startTime?.timeInMillis, endTime?.timeInMillis),
            cleaningAreaSurfaceInSquareMeter = task.area ?: 0f,
            localRobotStatus = LocalRobotStatus(iotApplianceId, if (task.state == TaskState.DONE) RobotStatusMode.STOPPED else RobotStatusMode.ERROR)
                .copy(vacuumPower = BranerexMapper.toVacuumPower(task.cleaningParameterSet)),
            mapData = task.mapId?.let { LocalCleaningHistoryDetail.MapData.WithMapId(it.toLong(), roomTasks) }
                ?: LocalCleaningHistoryDetail.MapData.NoMapData,
            type = type,
            source = when (task.source) {
                SourceType.USER, SourceType.OPERATION_UNIT -> LocalCleaningHistoryDetail.CleaningSource.USER
                SourceType.CALENDAR -> LocalCleaningHistoryDetail.CleaningSource.SCHEDULED
                else -> LocalCleaningHistoryDetail.CleaningSource.UNKNOWN
            },
            isCurrent = endTime == null
        )
    }

    /** Whole minutes between the two times; 0 when one is missing. */
    private fun durationInMin(start: Long?, end: Long?): Long =
        if (start == null || end == null) 0L else TimeUnit.MILLISECONDS.toMinutes(end - start)
}
