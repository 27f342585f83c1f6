/*
 * Delegates straight to IotAppliancesManager.getCurrentAppliance(), so the null case and the
 * meaning of "current" are whatever the manager decides.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.IotAppliancesManager

internal class GetCurrentIotApplianceUseCaseImpl(
    private val iotAppliancesManager: IotAppliancesManager
) : GetCurrentIotApplianceUseCase {
    override fun invoke(): AspiIotAppliance? = iotAppliancesManager.getCurrentAppliance()
}
