/*
 * Returns fixed sample history and statistics without talking to any appliance. History is a
 * one-shot flow of two entries from a single builder, and they differ only in end time and alert.
 * Everything else in an entry is constant except the appliance id, including a global map whose
 * cleaning grid is empty. Statistics are the same constant values whatever appliance is passed in.
 */
package com.zensavo.dralalor.communication.repository.history.datasource

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stub implementation returning fixed sample data.
 */
class HistoryDataSourceStubImpl : HistoryDataSource {

    /**
     * flowOf emits the list once and completes. The entries are rebuilt on every call but always
     * hold the same values.
     */
    override fun getCleaningHistory(iotAppliance: AspiIotAppliance): Flow<List<LocalCleaningHistoryDetail>> {

        // The entry with the larger end time comes first and carries the dustbin-missing alert,
        // while the second has NoAlert, so consumers see both an alert case and a no-alert case.
        return flowOf(
            listOf(
                createCleaningHistoryDetail(
                    appliance = iotAppliance,
                    endTimeInMillis = 1698048416000,
                    alert = LocalRobotAlert.Alert(code = LocalStatusAlertCode.DUSTBIN_MISSING_ERROR)
                ),
                createCleaningHistoryDetail(
                    appliance = iotAppliance,
                    endTimeInMillis = 1688048412000,
                    alert = LocalRobotAlert.NoAlert
                )
            )
        )
    }

    /**
     * Every entry gets 10 minutes and 10 square meters, plus a docked status with battery 0, an
     * unconnected charger and unknown or unavailable modes. Its type is CLEAN_SPOT and its source
     * is SCHEDULED. The grid reuses the end time as its timestamp and uses map id 0, cell size 2
     * and origin (0,0), with no cleaned cells.
     */
    private fun createCleaningHistoryDetail(
        appliance: AspiIotAppliance,
        endTimeInMillis: Long,
        alert: LocalRobotAlert
    ) = LocalCleaningHistoryDetail(
        cleanEndTimeInMillis = endTimeInMillis,
        cleanDurationInMin = 10L,
        cleaningAreaSurfaceInSquareMeter = 10F,
        localRobotStatus = LocalRobotStatus(
            iotApplianceId = appliance.applianceId,
            mode = RobotStatusMode.DOCKED,
            batteryLevel = 0,
            chargingState = LocalBatteryStatus.UNCONNECTED,
            currentGyroMapId = null,
            vacuumPower = LocalVacuumPower.DEFAULT,
            mopHumidificationLevel = LocalMopHumidificationLevel.UNAVAILABLE,
            cleaningMethod = LocalCleaningMethod.UNKNOWN,
            cleaningStrategyMode = LocalStrategyMode.UNKNOWN,
            alert = alert,
            isMopDetected = false
        ),
        mapData = LocalCleaningHistoryDetail.MapData.WithGlobalMap(
            polygonGlobalMap = PolygonGlobalMap(appliance.applianceId),
            cleaningGrid = LocalCleaningGrid(
                mapId = 0L,
                cellSize = 2F,
                lowerLeft = MapPoint(0f, 0f),
                alreadyCleaned = emptyList(),
                timestamp = endTimeInMillis,
                pointShape = LocalCleaningGrid.CleaningGridPointShape.SQUARE
            )
        ),
        type = CleaningTaskType.CLEAN_SPOT,
        source = LocalCleaningHistoryDetail.CleaningSource.SCHEDULED,
        isCurrent = false
    )

    /**
     * These values do not come from the area-based formula in the topic-backed source. Here the
     * area is 0 while the distance is 42000, so screens get nonzero distance and time with zero
     * area.
     */
    override suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics =
        LocalRobotStatistics(
            totalDistance = 42000F,
            totalTime = 69f,
            totalAreaCleared = 0f,
            totalNbCleaningRuns = 6
        )
}
