package com.zensavo.dralalor.communication.repository.history.datasource

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import kotlinx.coroutines.flow.Flow

/**
 * This class provides access to data collected by the robot when cleaning
 */
interface HistoryDataSource {

    /**
     * Retrieves the cleaning history
     */
    fun getCleaningHistory(iotAppliance: AspiIotAppliance): Flow<List<LocalCleaningHistoryDetail>>

    /**
     * Retrieves the cleaning statistics
     */
    suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics
}
