/*
 * Contract for a no-argument call giving the current appliance, or null.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface GetCurrentIotApplianceUseCase {
    operator fun invoke(): AspiIotAppliance?
}
