/*
 * Answers product requests with the fixed stubProducts list.
 */
package com.zensavo.modscheduling.service.product

import com.zensavo.modscheduling.model.SchedulingProduct
import io.reactivex.Single

class ProductStubGateway : ProductGatewayInterface {

    override fun getProducts(): Single<List<SchedulingProduct>> {
        // Emits the same shared list instance on every call.
        return Single.just(stubProducts)
    }

    companion object
}
