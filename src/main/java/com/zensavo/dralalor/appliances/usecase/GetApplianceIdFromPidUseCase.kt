package com.zensavo.dralalor.appliances.usecase

/**
 * Use case to get the applianceId from a pid (product id) of an appliance.
 */
interface GetApplianceIdFromPidUseCase {
    /**
     * @param pid A product id (called iotApplianceProductId in the data models)
     */
    suspend operator fun invoke(pid: String): String
}
