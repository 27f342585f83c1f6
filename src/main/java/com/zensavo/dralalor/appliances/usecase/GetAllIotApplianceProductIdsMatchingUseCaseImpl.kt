package com.zensavo.dralalor.appliances.usecase

import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import kotlinx.coroutines.rx2.await

class GetAllIotApplianceProductIdsMatchingUseCaseImpl(
    private val applianceRepository: ApplianceRepository
) : GetAllIotApplianceProductIdsMatchingUseCase {
    /**
     * Suspends until the repository's single emits; an error from it is thrown here to the caller.
     */
    override suspend fun invoke(): List<String> {
        return applianceRepository.iotProductIds.await().mapNotNull { it.getProductId() }
    }
}
