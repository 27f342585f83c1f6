/*
 * Serves user data without any network. The session is always valid, tokens are fixed strings, and
 * write calls finish at once with no stored effect. Every read starts from getApplianceSelections,
 * which resolves the first selected appliance to an id string. The profile, product list and
 * single product are then built from that string by StubApplianceFunction in modes 2, 0 and 1.
 * createStubProduct and createStubProfile build the product and profile around an appliance id.
 */
package com.zensavo.dralalor.user.datasource

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Household
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmList

/**
 * Datasource providing data related to user when stub mode is enabled (no network).
 */
internal class AspiUserStubDataSource(val applianceSelectionApi: Lazy<ApplianceSelectionApi>,
                                      private val appConfigurationApi: AppConfigurationApi) : AspiUserDataSource {

    /**
     * Result of looking at the user's selected appliances: Valid carries the first appliance's id,
     * and Invalid stands for an empty selection list.
     */
    sealed class ApplianceIdValidity {
        data object Invalid : ApplianceIdValidity() {
            override fun toString(): String {
                return "Invalid"
            }
        }

        data class Valid(val applianceId: String) : ApplianceIdValidity()
    }

    /**
     * No check is made, so callers always treat the stub user as connected.
     */
    override fun isSessionValid(): Single<Boolean> {
        return Single.just(true)
    }

    override fun getUserProfile(): Single<Profile> {
        return getApplianceSelections()
                .flatMap { StubApplianceFunction(this, 2)(it) as Single<Profile> }
    }

    /**
     * Returns the same list as getRegisteredProducts, so both reads agree.
     */
    override fun getUserProducts(): Single<List<Product>> {
        return getRegisteredProducts()
    }

    override fun getRegisteredProducts(): Single<List<Product>> {
        return getApplianceSelections()
                .map { StubApplianceFunction(this, 0)(it) as List<Product> }
    }

    override fun getAllProducts(): Single<Product> {
        return getApplianceSelections()
                .flatMap { StubApplianceFunction(this, 1)(it) as Single<Product> }
    }

    /**
     * Arguments follow the constructor order used by the remote source: access token, id token,
     * account id.
     */
    override fun getRefreshedTokens(): Single<AuthenticationTokens> {
        return Single.just(AuthenticationTokens(
                "FAKE_ACCESS_TOKEN",
                "FAKE_ID_TOKEN",
                "FAKE_ACCOUNT_ID")
        )
    }

    override fun logout(): Completable {
        return Completable.complete()
    }

    override fun clearUserData(): Completable {
        return Completable.complete()
    }

    /**
     * Nothing is recorded here, so later reads keep returning the stub built from the appliance
     * selection.
     */
    override fun addProduct(product: Product): Completable {
        return Completable.complete()
    }

    override fun removeProduct(productId: String): Completable {
        return Completable.complete()
    }

    override fun renameProduct(robotName: String): Completable {
        return Completable.complete()
    }

    override fun updateProductVersion(robotVersion: String): Completable {
        return Completable.complete()
    }

    /**
     * Echoes the argument unchanged, as if the backend had accepted it as sent.
     */
    override fun updateProduct(product: Product): Single<Product> {
        return Single.just(product)
    }

    /**
     * Only the first appliance counts; with two selections, the second is ignored. Reading the
     * Lazy value resolves the API on the first call.
     */
    fun getApplianceSelections(): Single<String> =
            applianceSelectionApi.value.getUserAppliances()
                    .map { it.firstOrNull()?.let { ApplianceIdValidity.Valid(it.applianceId) } ?: ApplianceIdValidity.Invalid }
                    .flatMap { StubApplianceFunction(this, 3)(it) as Single<String> }

    fun createStubProduct(applianceId: String): Product {
        val product = Product()
        product.name = "Michel Stub"
        product.appliance = applianceId

        // The product lists only the configured domain.
        product.domains = RealmList(appConfigurationApi.domain.id)
        product.iot = Iot().apply {
            functionalId = "stubId"
            thingType = "stubThingType"
            source = Iot.Source.SEB
        }
        return product
    }

    /**
     * The profile and its household share the same CoupleId values, and the household holds
     * exactly one stub product.
     */
    fun createStubProfile(applianceId: String) =
            Single.just(Profile(
                    coupleId = CoupleId("sourceSystem", "funcId"),
                    household = Household(CoupleId("sourceSystem", "funcId"), RealmList(createStubProduct(applianceId))))
            )
}
