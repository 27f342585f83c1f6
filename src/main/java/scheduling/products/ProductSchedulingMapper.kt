/*
 * Adds an image path to each scheduling product by fetching its appliance extended info through
 * the gateway. ProductSchedulingMapper fans the list out, ProductExtendedInfoMapper handles one
 * product, and the results are gathered back into a list.
 */
package scheduling.products

import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modscheduling.integration.ProductGatewayService
import io.reactivex.Observable
import io.reactivex.Single

class ProductSchedulingMapper(private val gateway: ProductGatewayService) : (List<SchedulingIntegrationProduct>) -> Single<List<SchedulingIntegrationProduct>> {
    override fun invoke(products: List<SchedulingIntegrationProduct>): Single<List<SchedulingIntegrationProduct>> {
        // flatMapSingle runs the lookups concurrently, so the list follows completion order and
        // not input order; an empty input yields an empty list, and one failed lookup fails the
        // whole Single.
        return Observable.fromIterable(products)
            .flatMapSingle(ProductExtendedInfoMapper(gateway)).toList()
    }
}

class ProductExtendedInfoMapper(private val gateway: ProductGatewayService) : (SchedulingIntegrationProduct) -> Single<SchedulingIntegrationProduct> {
    override fun invoke(product: SchedulingIntegrationProduct): Single<SchedulingIntegrationProduct> {
        return gateway.productsDataSource.getApplianceExtendedInfo(product.getApplianceId())
            .map { extendedInfo ->
                val imagePath = extendedInfo.getRelationships()
                    ?.getDeviceType()
                    ?.getData()
                    ?.getAttributes()
                    ?.getImagePath()
                // The same product object is changed in place and returned; if any link in the
                // chain is null, null is set as the image path.
                product.setImagePath(imagePath)
                product
            }
    }
}
