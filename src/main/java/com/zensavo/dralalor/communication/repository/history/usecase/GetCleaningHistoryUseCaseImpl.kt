/*
 * Implements the cleaning-history use case by passing the appliance straight to
 * HistoryRepository.observeCleaningHistory and returning that Flow unchanged, so emissions,
 * threading and completion follow the repository's flow.
 */
package com.zensavo.dralalor.communication.repository.history.usecase

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.communication.repository.history.repository.HistoryRepository
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.Flow

class GetCleaningHistoryUseCaseImpl(private val historyRepository: HistoryRepository) :
  GetCleaningHistoryUseCase {

  override fun getCleaningHistory(iotAppliance: AspiIotAppliance): Flow<List<LocalCleaningHistoryDetail>> = historyRepository.observeCleaningHistory(iotAppliance)
}
