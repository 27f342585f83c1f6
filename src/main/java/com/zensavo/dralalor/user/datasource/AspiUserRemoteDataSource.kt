package com.zensavo.dralalor.user.datasource

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.modcore.extension.rx.flatMapSingle
import com.zensavo.moduser.api.product.repository.ProductRepository
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import com.zensavo.modiot.api.config.AuthenticationTokens

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * Datasource providing data related to user from the remote side (through network)
 */
internal class AspiUserRemoteDataSource(
    val userApi: UserApi,
    val productRepository: ProductRepository,
    val iotAppliancesManager: IotAppliancesManager,
    val appConfigurationApi: AppConfigurationApi,
    val syncVoiceAssistants: SyncVoiceAssistantsUseCase
) : AspiUserDataSource {

    override fun isSessionValid(): Single<Boolean> {
        return userApi.observeUserAuthenticated().firstOrError()
    }

    override fun getUserProfile(): Single<Profile> {
        return userApi.cachedProfile
                .flatMap { ProfileProductFunction(this, 0)(it) as Single<Profile> }
    }

    override fun getUserProducts(): Single<List<Product>> {
        return getUserProfile().map { it.household?.products.orEmpty() }
    }

    override fun getRegisteredProducts(): Single<List<Product>> {
        return isSessionValid().flatMap { ProfileProductFunction(this, 5)(it) as Single<List<Product>> }
    }

    override fun getAllProducts(): Single<Product> {
        // Builds on getUserProducts, so any failure fetching the profile also fails this call.
        return getUserProfile().flatMap { ProfileProductFunction(this, 6)(it) as Single<Product> }
    }

    /**
     * The refresh must complete before the three values are read, so they come from the new
     * session. combineLatest emits only once each source has emitted. firstOrError takes that
     * first combination and errors if the stream ends without one.
     */
    override fun getRefreshedTokens(): Single<AuthenticationTokens> {
        // Once the tokens are refreshed, combine the access token, the id token and the account id
        return userApi.syncProfileData().andThen(
                Observable.combineLatest(
                        userApi.gateway.accessToken,
                        userApi.gateway.idToken,
                        userApi.cachedProfile.map { it.id.orEmpty() }.toObservable(),
                        Function3(::AuthenticationTokens)
                )).firstOrError()
    }

    override fun logout(): Completable {
        return userApi.logout()
    }

    override fun clearUserData(): Completable {
        return userApi.clearCachedProfile()
    }

    /**
     * Each step starts only after the previous one completes. The appliance is added only once the
     * backend accepted the product, and the cached profile is cleared last. An error at any step stops the rest.
     */
    override fun addProduct(product: Product): Completable {
        return productRepository.updateProduct(product)
                .andThen(
                        iotAppliancesManager.recordProduct(product)
                                .doOnComplete(ProfileProductAction(this, 2))
                )
                .andThen(
                        userApi.clearCachedProfile()
                )
    }

    override fun removeProduct(productId: String): Completable {
        // The cached profile is cleared and the appliance reset only after the backend deletion
        // completes, so a failed deletion leaves both untouched; the next profile read is the backend's.
        return productRepository.deleteProduct(productId).andThen(userApi.clearCachedProfile()).andThen(iotAppliancesManager.reset())
    }

    override fun renameProduct(robotName: String): Completable {
        // The new name is set on the emitted product and saved through addProduct.
        return getAllProducts()
                .flatMapCompletable(ProductUpdateFunction(this, robotName))
    }

    override fun updateProductVersion(robotVersion: String): Completable {
        // Saves only when the product is IoT and its version differs; otherwise completes without
        // any call.
        return getAllProducts()
                .flatMapCompletable(ProductUpdateFunction(robotVersion, this))
    }

    override fun updateProduct(product: Product): Single<Product> {
        // The save starts only after the step over the user's products completes; an error there
        // skips the save.
        return getUserProfile()
                .flatMapCompletable { ProfileProductFunction(this, 2)(it) as Completable }
                .andThen<Product>(productRepository.createProduct(product)
                        .flatMap { ProfileProductFunction(this, 3)(it) as Single<Product> }
                        .flatMapSingle { ProfileProductFunction(this, 4)(it) as Single<Product> }
                )
    }
}
