package com.zensavo.dralalor.iot.datasource

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.utils.XRobotMapper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Attaches to the initial status the cleaning task started at the status data's start timestamp.
 */
internal class CleaningHistoryUpdater(
    private val initialStatus : LocalRobotStatusValidity.Valid,
    private val source: StatusTopic.StatusData
) : (Long) -> LocalRobotStatusValidity.Valid {
    /**
     * The tick value is ignored; every call yields the same result for the same constructor
     * arguments.
     */
    override fun invoke(x: Long): LocalRobotStatusValidity.Valid {
        val robotStatus = initialStatus.localRobotStatus
        val startTimestamp = source.startTimestamp
        return initialStatus.copy(
            currentCleaningTask = XRobotMapper.toCleaningHistoryDetail(robotStatus, startTimestamp)
        )
    }
}

/**
 * Checks whether the Gyro map being seen differs from the cached one, and keeps its id only in that case.
 * The cleaning task loses its map data and, if it has no start timestamp yet, starts now.
 */
internal class CleaningSessionStatusMapper(
    private val initialStatus: LocalRobotStatusValidity.Valid,
    private val dataSource: AspiIotRemoteSebDataSourceImpl
) : (LocalRobotStatusValidity.Valid) -> LocalRobotStatusValidity.Valid {
    /**
     * A map id equal to the cached one is cleared, so only a changed map is reported; a null id
     * stays null.
     */
    override fun invoke(validStatus: LocalRobotStatusValidity.Valid): LocalRobotStatusValidity.Valid {
        val gyroMapId = validStatus.localRobotStatus.currentGyroMapId
        val robotStatus = initialStatus.localRobotStatus.copy(
            currentGyroMapId = if (gyroMapId.equals(dataSource.cachedState)) null else gyroMapId
        )
        var cleaningTask = validStatus.currentCleaningTask
        // A null task skips this branch and stays null.
        if (cleaningTask != null &&
            cleaningTask.cleanEndTimeInMillis - TimeUnit.MINUTES.toMillis(cleaningTask.cleanDurationInMin) < TimeUnit.MINUTES.toMillis(1)) {
            // A task that started at timestamp zero (its duration reaches back to the epoch) never
            // started; the current wall-clock time in milliseconds, as a string, is used instead.
            cleaningTask = XRobotMapper.toCleaningHistoryDetail(
                initialStatus.localRobotStatus,
                Calendar.getInstance().timeInMillis.toString()
            )
        }
        // The robot status comes from the initial status, not from the incoming one, apart from
        // the map id.
        return validStatus.copy(
            localRobotStatus = robotStatus,
            currentCleaningTask = cleaningTask?.copy(mapData = LocalCleaningHistoryDetail.MapData.NoMapData)
        )
    }
}
