/*
 * Holds the profile and product steps of the remote user data source as one function whose branch
 * is fixed by caseIndex. Most branches take a Profile and either reconcile the locally recorded
 * IoT appliances with the household's products or pick products of the app's domain. A product
 * belongs to that domain when its first domain equals the configured domain id. Results are
 * Singles, Completables or plain lists, so a caller must know which index yields which type.
 * Branch 5 reuses branch 1 through a second instance, and branches 0 and 3 end by running
 * ProfileProductAction steps.
 */
package com.zensavo.dralalor.user.datasource

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction

internal class ProfileProductFunction(
        private val source: AspiUserRemoteDataSource,
        private val caseIndex: Int
): (Any) -> Any? {
    override operator fun invoke(it: Any): Any? {
        when (caseIndex) {
            // Removes local appliances that are no longer in the profile, then syncs the profile's products.
            0 -> return (it as Profile).let { userProfile ->
                val productsFromProfile = userProfile.household?.products ?: emptyList()
                // Each profile product is keyed by its IoT functional id, else by its name, and
                // products with neither are dropped; for example, a product with functional id A
                // and a name-only product B give the set {A, B}.
                val nicknamesFromProfile =
                    productsFromProfile.mapNotNull { it.iot?.functionalId ?: it.name }.toSet()
                // Holds the local appliances whose assetId is not in that set, so with local
                // assetIds A and C only C is deleted. With nothing to delete, an empty Completable
                // keeps the chain going. Recording the products and updating the robot name then
                // run in order, the Crashlytics key is set only after all of these complete, and
                // the profile is emitted.
                val nicknamesFromIot = source.iotAppliancesManager.getAppliances()
                    .filterNot { aspiIotAppliance ->
                        nicknamesFromProfile.contains(aspiIotAppliance.assetId)
                    }
                (if (nicknamesFromIot.isNotEmpty()) source.iotAppliancesManager.deleteAppliances(
                    ArrayList(nicknamesFromIot)
                ) else CompletableEmpty.INSTANCE)
                    .andThen(source.iotAppliancesManager.recordProducts(productsFromProfile))
                    .andThen(CompletableFromAction(ProfileProductAction(source, 0)))
                    .doOnComplete(ProfileProductAction(source, 1))
                    .toSingleDefault(userProfile)
            }
            // Returns null when the profile has no household; otherwise it returns the domain's
            // products that carry IoT data or an external id.
            1 -> return (it as Profile).let { userProfile ->
                    userProfile.household?.products
                            ?.filter { it.domains?.first() == source.appConfigurationApi.domain.id }
                            ?.filter { it.iot != null || it.externalId != null }
            }
            // Only the first product of the app's domain is considered. If there is no such
            // product, or it has no identifier functional id, an empty Completable is returned and
            // nothing is deleted.
            2 -> return (it as Profile).let { userProfile ->
                    userProfile.household?.products
                            ?.firstOrNull { it.domains?.first() == source.appConfigurationApi.domain.id }
                            ?.let {it.identifier?.functionalId }
                            ?.let {
                                // The product is deleted from the repository only when
                                // multi-product mode is off.
                                if (!GSApplicationPrefHelper.isMultiProductEnabled)
                                    source.productRepository.deleteProduct(it)
                                else
                                    CompletableEmpty.INSTANCE
                            }?: CompletableEmpty.INSTANCE
            }
            // Records one product, refreshes the robot name through ProfileProductAction index 2,
            // then emits the same product.
            3 -> return source.iotAppliancesManager.recordProduct(it as Product)
                    .doOnComplete(ProfileProductAction(source, 2))
                    .toSingleDefault(it)
            // Reads the user's profile again (its cache cleared first, so the profile read is the
            // backend's, with the product), then emits the same product.
            4 -> return source.userApi.clearCachedProfile().andThen(source.userApi.cachedProfile).map { _ -> it as Product }
            // When the argument is true, the profile is fetched, branch 1's filter is applied and
            // a null result becomes an empty list; false emits an empty list without fetching the
            // profile.
            5 -> return if (it as Boolean)
                    source.getUserProfile().map { ProfileProductFunction(source, 1)(it) as List<Product>? ?: emptyList() }
                else
                    Single.just(emptyList<Any>())
            // Prefers the product of the current IoT appliance, else the first product of the app's domain.
            else -> return (it as Profile).let { userProfile ->
                val currentProduct =
                        source.iotAppliancesManager.getCurrentAppliance()?.assetId?.let { assetId -> userProfile.household?.products?.find { it.iot?.functionalId == assetId } }
                        ?: userProfile.household?.products?.find { it.domains?.first() == source.appConfigurationApi.domain.id }
                // With no matching product, the Single fails with IllegalStateException instead of
                // emitting null.
                if (currentProduct != null) Single.just(currentProduct)
                else Single.error<Product>(IllegalStateException("There is no product linked to user account!"))
            }
        }
    }

}
