package com.zensavo.dralalor.user.datasource

import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.map.permanent.repository.branerex.MultiCallbackAdapter
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.settings.mop.MopSettingsMapper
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

/**
 * Datasource providing data related to user from the remote side (through network)
 */
internal class AspiUserRemoteDataSource(
    val userApi: UserApi,
    val productRepository: ProductRepository,
    val iotApplianceManager: IotAppliancesManager,
    val appConfigurationApi: AppConfigurationApi,
    val syncVoiceAssistants: SyncVoiceAssistantsUseCase
) : AspiUserDataSource {

    override fun isSessionValid(): Single<Boolean> {
        return userApi.isSessionValid()
    }

    override fun getUserProducts(): Single<List<Product>> {
        return userApi.getProfile()
                .doOnSuccess(MopSettingsMapper(15))
                .flatMap(ProfileProductFunction(this, 0))
    }

    override fun getRegisteredProducts(): Single<List<Product>> {
        return userApi.isSessionValid().flatMap(ProfileProductFunction(this, 5))
    }

    override fun getAllProducts(): Single<Product> {
        // Builds on getUserProducts, so any failure fetching the profile also fails this call.
        return getUserProducts().flatMap(ProfileProductFunction(this, 6))
    }

    /**
     * The refresh must complete before the three values are read, so they come from the new
     * session. combineLatest emits only once each source has emitted. firstOrError takes that
     * first combination and errors if the stream ends without one.
     */
    override fun getRefreshedTokens(): Single<AuthenticationTokens> {
        // Once the tokens are refreshed, combine the access token, the id token and the account id
        return userApi.refreshTokens().andThen(
                Observable.combineLatest(
                        userApi.getSession().accessToken,
                        userApi.getSession().idToken(),
                        userApi.getProfile().map(Profile::accountId).toObservable(),
                        MultiCallbackAdapter(5)
                )).firstOrError()
    }

    override fun logout(): Completable {
        return userApi.logout()
    }

    override fun clearUserData(): Completable {
        return userApi.clearData()
    }

    /**
     * Each step starts only after the previous one completes. The appliance is added only once the
     * backend accepted the product, and logout runs last. An error at any step stops the rest.
     */
    override fun addProduct(product: Product): Completable {
        return productRepository.updateProduct(product)
                .andThen(
                        iotApplianceManager.addAppliance(product)
                                .doOnComplete(ProfileProductAction(this, 2))
                )
                .andThen(
                        userApi.logout()
                )
    }

    override fun removeProduct(productId: String): Completable {
        // The appliance reset runs only after the backend deletion completes, so a failed deletion
        // leaves the appliance untouched.
        return productRepository.deleteProduct(productId).andThen(iotApplianceManager.reset())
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
        return getUserProducts()
                .flatMapCompletable(ProfileProductFunction(this, 2))
                .andThen<Product>(productRepository.saveProduct(product)
                        .flatMap(ProfileProductFunction(this, 3))
                        .flatMapSingle(ProfileProductFunction(this, 4))
                )
    }
}
