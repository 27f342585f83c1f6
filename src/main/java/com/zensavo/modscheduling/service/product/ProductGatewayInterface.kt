package com.zensavo.modscheduling.service.product

import com.zensavo.modscheduling.model.SchedulingProduct
import io.reactivex.Single

/**
 * Source of the products that schedules can target.
 */
interface ProductGatewayInterface {

    /**
     * Returns the products that can be scheduled
     */
    fun getProducts(): Single<List<SchedulingProduct>>
}
