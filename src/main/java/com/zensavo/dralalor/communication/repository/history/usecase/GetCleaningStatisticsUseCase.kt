package com.zensavo.dralalor.communication.repository.history.usecase

import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface GetCleaningStatisticsUseCase {
  /**
   * The appliance's statistics, as its repository gives them.
   */
  suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics
}
