@file:JvmName("ProductGatewayServiceMapping")

package com.zensavo.modscheduling.integration

import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProductsDataSource
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import io.reactivex.Single
import org.koin.core.component.KoinComponent

class ProductGatewayService(
        private val productsDataSource: SchedulingIntegrationProductsDataSource
    ) : ProductGatewayInterface, KoinComponent {

    /**
     * Each product from the data source is mapped to its scheduling form; a failure from the
     * source reaches the subscriber unchanged.
     */
    override fun getProducts(): Single<List<SchedulingProduct>> {
        return productsDataSource.getProducts()
            .flatMap { products -> Single.just(products.map { it.toSchedulingProduct() }) }
    }

}

/**
 * A product of the integration as the scheduling screens show it: its IoT id (the id its schedules
 * name as selected product) and nickname, with the integration's stop time, no-repeat and reminder
 * flags (the product's isTrial, isActive and isReminderEnabled); the integration describes no features.
 */
fun SchedulingIntegrationProduct.toSchedulingProduct() = SchedulingProduct(
    iotId, nickname, emptyList(), isTrial = showStopTime, isActive = isRecurrenceNoRepeatAvailable, isReminderEnabled = showReminder
)
