/*
 * Turns the latest local cleaning history detail and robot config into the cleaning statistic the
 * active-mode block should show: remaining time, cleaned surface, or nothing. invoke asks the
 * private remainingTime extension for a per-room estimate summed in seconds. A non-null estimate
 * always wins. Otherwise BRANEREX robots hide the statistic and other robots show the cleaned
 * surface.
 */
package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.home.robotactivemode.HomeRobotActiveModeBlockViewModel.RobotActiveModeActionResult
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.utils.DateUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a two-argument suspend function type, so an instance can be passed directly wherever
 * such a combining function is expected.
 */
internal class CleaningStatisticsTransform(
    private val scope: CoroutineScope,
) : suspend (LocalCleaningHistoryDetail?, RobotConfig) -> RobotActiveModeActionResult.UpdateCleaningStatistics {

    override suspend fun invoke(
        localCleaningHistoryDetail: LocalCleaningHistoryDetail?,
        technologyResult: RobotConfig,
    ): RobotActiveModeActionResult.UpdateCleaningStatistics {
        if (localCleaningHistoryDetail != null) {

            val technology = technologyResult.technology

            // Seconds summed over room tasks; null means no room task had an estimate, not zero
            // time left.
            val remainingTimeInSeconds = localCleaningHistoryDetail.remainingTime()
            val cleanedSurface = localCleaningHistoryDetail.cleaningAreaSurfaceInSquareMeter.toInt()

            return when {
                // TimeUnit.SECONDS.toMinutes truncates, so 150 seconds becomes 2 minutes before
                // formatting.
                remainingTimeInSeconds != null ->
                    RobotActiveModeActionResult.UpdateCleaningStatistics.UpdateRemainingTime(
                        DateUtils.formatMinutes(TimeUnit.SECONDS.toMinutes(remainingTimeInSeconds.toLong()))
                    )
                // Only reached when no remaining time is known, so BRANEREX robots can still show
                // remaining time.
                technology == RobotTechnology.BRANEREX ->
                    // Cleaned surface is hidden for BRANEREX
                    RobotActiveModeActionResult.UpdateCleaningStatistics.Hide
                else -> RobotActiveModeActionResult.UpdateCleaningStatistics.UpdateCleanedSurface(cleanedSurface)
            }
        } else {
            // With no history detail the statistic is hidden whatever the robot's technology.
            return RobotActiveModeActionResult.UpdateCleaningStatistics.Hide
        }
    }

    /**
     * Returns the sum of the remaining times of the room tasks, or null when no room task has one
     */
    private fun LocalCleaningHistoryDetail.remainingTime(): Int? {
        // One shared instant, so every room task's estimate is measured against the same time.
        val now = Calendar.getInstance()

        return when (val mapData = this.mapData) {
            is LocalCleaningHistoryDetail.MapData.NoMapData -> null
            is LocalCleaningHistoryDetail.MapData.WithMapId ->
                // Estimation is to compute the required time in each room
                if (mapData.roomTasks.any { it.remainingTime(now) != null }) {
                    // Rooms without an estimate add zero, e.g. tasks with 300, null and 120
                    // seconds give 420.
                    mapData.roomTasks.sumOf { it.remainingTime(now) ?: 0 }
                } else {
                    // Returning null rather than 0 lets invoke fall through to the surface or hide
                    // branches.
                    null
                }
            is LocalCleaningHistoryDetail.MapData.WithGlobalMap -> null
        }
    }
}
