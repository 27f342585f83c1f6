/*
 * Maps owned-appliance data, with kind choosing the step. Kind 0 takes the authentication flag and
 * yields a Single of the user's registered products converted by a kind-1 mapper, or a Single of
 * an empty list when the user is not authenticated. Any other kind does that conversion from a
 * Product list to OwnedApplianceRemote entries.
 */
package com.zensavo.dralalor.appliances.service

import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceCapacity
import com.zensavo.modapplianceselection.api.gateway.OwnedApplianceRemote
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.Single

@Suppress("UNCHECKED_CAST")
class OwnedApplianceMapper(private val service: DralalorOwnedApplianceService, private val kind: Int) : Function1<Any, Any> {

    override fun invoke(argument: Any): Any {
        return when (kind) {
            0 -> {
                val isAuthenticated = argument as Boolean

                 // The kind-0 result is a Single rather than a list, so callers must subscribe to
                 // it or flatMap it.
                 if (isAuthenticated)
                     service.userDataSource.getRegisteredProducts()
                         .map(MappingFunctionAdapter(1, OwnedApplianceMapper(service, 1)))
                else
                    Single.just(emptyList<Any>())
            }
            else -> {
                val products = argument as List<Product>
                // A product is kept only if it has both an appliance and an identifier, so three
                // products where one lacks an identifier give two entries; a null name becomes an
                // empty nickname and a null capacity leaves both capacity fields null.
                products.mapNotNull { product ->
                    product.appliance?.takeIf { product.identifier != null }?.let { applianceId ->
                        OwnedApplianceRemote(
                            applianceId = applianceId,
                            productId = product.identifier!!.functionalId,
                            selectedCapacity = OwnedApplianceCapacity(
                                quantity = product.capacity?.quantity, unit = product.capacity?.unit
                            ),
                            nickname = product.name.orEmpty()
                        )
                    }
                }
            }
        }
    }
}
