package com.zensavo.modcore.iot.scheduling

import io.reactivex.Single

/**
 * This interface specifies the products data source during the 'scheduling' feature use.
 */
interface SchedulingIntegrationProductsDataSource {
    /**
     * Fetch from the underlying product integration system the user products configuration that supports the 'scheduling' feature.
     */
    fun fetchProducts(accessToken: String): Single<List<SchedulingIntegrationProduct>>

    /**
     * Return the products configuration that supports the 'scheduling' feature from the underlying product integration system.
     */
    fun getProducts(): Single<List<SchedulingIntegrationProduct>>
}
