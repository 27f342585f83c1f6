package com.zensavo.dralalor.communication.repository.history.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface GetCleaningStatisticsUseCase {
  /**
   * Returns null when the repository yields no statistics for the appliance.
   */
  suspend fun getCleaningStatistics(appliance: AspiIotAppliance): Any?
}
