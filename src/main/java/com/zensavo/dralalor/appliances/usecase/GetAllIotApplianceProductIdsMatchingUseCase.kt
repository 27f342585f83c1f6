package com.zensavo.dralalor.appliances.usecase

/**
 * Returns the product ids of the IoT appliances known to the appliance repository.
 */
interface GetAllIotApplianceProductIdsMatchingUseCase {
    suspend operator fun invoke(): List<String>
}
