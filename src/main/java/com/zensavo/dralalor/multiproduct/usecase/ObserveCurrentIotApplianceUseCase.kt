package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.Flow

/**
 * Emits the current appliance's availability: the selected appliance, or unavailable when none is
 * selected.
 */
interface ObserveCurrentIotApplianceUseCase {
    operator fun invoke(): Flow<AspiIotApplianceAvailability>
}
