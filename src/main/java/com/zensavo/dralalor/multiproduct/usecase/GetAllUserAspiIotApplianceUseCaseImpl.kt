/*
 * Returns the list that IotAppliancesManager.getAppliances() gives, unchanged, with no filtering
 * or sorting done here.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.IotAppliancesManager

internal class GetAllUserAspiIotApplianceUseCaseImpl(
    private val iotAppliancesManager: IotAppliancesManager,
) : GetAllUserAspiIotApplianceUseCase {
    override fun invoke(): List<AspiIotAppliance> = iotAppliancesManager.getAppliances()
}
