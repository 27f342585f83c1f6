/*
 * Contract for a suspending call whose declared result is a non-null AspiIotAppliance.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface GetLastPairedIotApplianceUseCase {
        suspend fun getLastPairedIotAppliance(): AspiIotAppliance
}
