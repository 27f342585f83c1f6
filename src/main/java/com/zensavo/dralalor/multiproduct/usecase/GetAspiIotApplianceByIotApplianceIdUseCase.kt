/*
 * Contract for finding one AspiIotAppliance by an id string, with a nullable result.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface GetAspiIotApplianceByIotApplianceIdUseCase {
    fun getAspiIotApplianceByIotApplianceId(iotApplianceId: String): AspiIotAppliance?
}
