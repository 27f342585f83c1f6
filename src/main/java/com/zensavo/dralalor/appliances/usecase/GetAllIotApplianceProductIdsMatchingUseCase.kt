package com.zensavo.dralalor.appliances.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching

/**
 * Returns the appliance id / product id matchings of the IoT appliances known to the appliance repository.
 */
interface GetAllIotApplianceProductIdsMatchingUseCase {
    suspend operator fun invoke(): List<IotApplianceProductIdMatching>
}
