package com.zensavo.dralalor.scheduling

import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import io.reactivex.Single

class SchedulingProductsRepository(
    private val userDataSource: AspiUserDataSource,
    private val applianceSelectionApi: ApplianceSelectionApi
) : SchedulingIntegrationProductsDataSource {
    /**
     * A closed session, or any error, gives an empty list instead of failing.
     */
    override fun getProducts(): Single<List<Product>> {
        return userDataSource.isSessionValid()
            .flatMap<List<Product>> { isSessionValid ->
                if (isSessionValid) {
                    applianceSelectionApi.getAppliances()
                        .map { appliances -> appliances.map { SchedulingProduct(it) } }
                } else {
                    Single.just(emptyList())
                }
            }
            .onErrorReturnItem(emptyList())
    }

    /**
     * No session check or error fallback here, so errors reach the caller.
     */
    override fun fetchProducts(applianceId: String): Single<List<Product>> {
        return applianceSelectionApi.getAppliance(applianceId)
            .map { appliance -> listOf(SchedulingProduct(appliance)) }
    }
}
