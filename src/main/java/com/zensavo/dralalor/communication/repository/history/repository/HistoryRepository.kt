/*
 * Declares per-appliance cleaning history access: a continuous flow of history lists, a one-shot
 * suspending statistics request, and a lookup of one history entry by identifier.
 */
package com.zensavo.dralalor.communication.repository.history.repository

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.Flow

interface HistoryRepository {
    fun observeCleaningHistory(iotAppliance: AspiIotAppliance): Flow<List<LocalCleaningHistoryDetail>>
    suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics
    /**
     * Returns null when no entry matches historyDetailId.
     */
    fun getHistoryDetail(historyDetailId: String): LocalCleaningHistoryDetail?
}
