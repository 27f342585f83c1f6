package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import kotlinx.coroutines.flow.Flow

/**
 * Emits the current appliance, or null when none is selected.
 */
interface ObserveCurrentIotApplianceUseCase {
    operator fun invoke(): Flow<AspiIotAppliance?>
}
