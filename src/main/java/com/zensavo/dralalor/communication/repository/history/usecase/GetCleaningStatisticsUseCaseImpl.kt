/*
 * Implements the statistics use case by forwarding the appliance to
 * HistoryRepository.getCleaningStatistics. The suspend call returns the repository's result, and
 * any exception it throws reaches the caller unchanged.
 */
package com.zensavo.dralalor.communication.repository.history.usecase

import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepository
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

class GetCleaningStatisticsUseCaseImpl(private val historyRepository: HistoryRepository) : GetCleaningStatisticsUseCase {
    override suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics = historyRepository.getCleaningStatistics(appliance)
}
