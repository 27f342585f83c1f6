/*
 * Reads the cleaning history and totals for one appliance from its history topic. Each public call
 * first starts waiting for the topic's first message. It then awaits the topic source's subscribe
 * and casts that message to HistoryData before mapping it into local beans. History comes out as a
 * single list with one entry per topic record. Statistics turn minutes into whole hours and
 * estimate distance from the cleaned area.
 */
package com.zensavo.dralalor.communication.repository.history.datasource

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.utils.XRobotMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import java.util.concurrent.TimeUnit

// Cleaned area (in square meters) per meter driven by the robot
private const val AVERAGE_AREA_CLEANED_FOR_1METER_DRIVE = 0.31

/**
 * Implementation of the [HistoryDataSource] interface used for all data related to cleaning history.
 */
class HistoryDataSourceSebImpl(
    private val historyTopicDataSource: HistoryTopicDataSource
) : HistoryDataSource {
    /**
     * The flow emits one list and then completes, and each new collection repeats the whole
     * observe-and-subscribe round trip.
     */
    override fun getCleaningHistory(iotAppliance: AspiIotAppliance) = flow {
        coroutineScope {
            // The wait on the topic is started before subscribe is awaited, so a message sent as a
            // result of subscribing can still be seen. The await fails if the stream ends without
            // a message, and the cast throws if that message is another HistoryTopic type.
            val sebHistoryData =
                async { historyTopicDataSource.observeTopic(iotAppliance.assetId).firstOrError().await() as HistoryTopic.HistoryData }
            historyTopicDataSource.subscribe().await()

            // The topic records carry no map, task type or source, so each entry gets fixed
            // values: NoMapData, CLEAN_ALL, UNKNOWN source and isCurrent false.
            val listCleaningHistory = sebHistoryData.await()
                .dataHistory
                .map { historyData ->
                    LocalCleaningHistoryDetail(
                        cleanEndTimeInMillis = historyData.endTimestamp,
                        cleanDurationInMin = historyData.cleaningDuration.toLong(),
                        cleaningAreaSurfaceInSquareMeter = historyData.cleaningArea.toFloat(),
                        localRobotStatus = XRobotMapper.toRobotStatus(iotAppliance.applianceId, historyData.status, iotAppliance.robotConfig),
                        mapData = LocalCleaningHistoryDetail.MapData.NoMapData,
                        type = CleaningTaskType.CLEAN_ALL,
                        source = LocalCleaningHistoryDetail.CleaningSource.UNKNOWN,
                        isCurrent = false
                    )
                }
            emit(listCleaningHistory)
        }
    }

    /**
     * Follows the same order as the history call. A missing total area becomes 0, which also makes
     * the derived distance 0.
     */
    override suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics = coroutineScope {
        val sebHistoryData = async { historyTopicDataSource.observeTopic(appliance.assetId).firstOrError().await() as HistoryTopic.HistoryData }
        historyTopicDataSource.subscribe().await()
        val sebStatisticData = sebHistoryData.await()

        LocalRobotStatistics(
            totalAreaCleared = sebStatisticData.totalCleaningArea?.toFloat() ?: 0f,
            totalTime = sebStatisticData.totalCleaningTimeInHours().toFloat(),
            totalDistance = sebStatisticData.totalCleaningMileageInKm(),
            totalNbCleaningRuns = sebStatisticData.totalNumberOfClean
        )
    }

    /**
     * toHours truncates toward zero, so 150 minutes gives 2 hours and the leftover 30 minutes are
     * lost before the Float conversion.
     */
    private fun HistoryTopic.HistoryData.totalCleaningTimeInHours() =
        TimeUnit.MINUTES.toHours(totalCleaningDuration)

    /**
     * The area is divided by the per-meter constant in Double and then narrowed to Float, so 31
     * square meters gives 100.0.
     */
    private fun HistoryTopic.HistoryData.totalCleaningMileageInKm() =
        ((totalCleaningArea?.toFloat() ?: 0f) / AVERAGE_AREA_CLEANED_FOR_1METER_DRIVE).toFloat()
}
