/*
 * Bridges the appliance repository's Rx result into a suspending call that returns the IoT
 * appliance/product id matchings.
 */
package com.zensavo.dralalor.appliances.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import kotlinx.coroutines.rx2.await

class GetAllIotApplianceProductIdsMatchingUseCaseImpl(
    private val applianceRepository: ApplianceRepository
) : GetAllIotApplianceProductIdsMatchingUseCase {
    override suspend fun invoke(): List<IotApplianceProductIdMatching> {
        // Suspends until the Rx source succeeds; if it fails, its error is rethrown to the caller.
        return applianceRepository.iotProductIds.await()
    }
}
