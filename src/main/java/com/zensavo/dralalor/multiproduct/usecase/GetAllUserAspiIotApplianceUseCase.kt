/*
 * Contract for a synchronous, no-argument call that returns a list of AspiIotAppliance values.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface GetAllUserAspiIotApplianceUseCase {
    operator fun invoke(): List<AspiIotAppliance>
}
