/*
 * Scans the manager's appliance list for the first entry whose assetId equals the given id.
 * Duplicates resolve to the earliest entry, and an empty list or no match yields null.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.IotAppliancesManager

internal class GetAspiIotApplianceByIotApplianceIdUseCaseImpl(
    private val iotAppliancesManager: IotAppliancesManager
) : GetAspiIotApplianceByIotApplianceIdUseCase {
    override fun getAspiIotApplianceByIotApplianceId(iotApplianceId: String): AspiIotAppliance? {
        return iotAppliancesManager.getAppliances().firstOrNull { it.assetId == iotApplianceId }
    }
}
