package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance

/**
 * Gives the last paired appliance, or null.
 */
interface GetLastPairedIotApplianceUseCase {
        suspend fun getLastPairedIotAppliance(): Appliance?
}
