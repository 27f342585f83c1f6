/*
 * Defines the contract for observing an appliance's cleaning history as a Flow of
 * LocalCleaningHistoryDetail lists.
 */
package com.zensavo.dralalor.communication.repository.history.usecase

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.Flow

interface GetCleaningHistoryUseCase {
    fun getCleaningHistory(iotAppliance: AspiIotAppliance): Flow<List<LocalCleaningHistoryDetail>>
}
