package com.zensavo.dralalor.pairingoverwifi.service

import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Iot
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product

import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

class PairingIotUserService(
    val userDataSource: Lazy<AspiUserDataSource>,
    val sendFcmTokenIfNecessary: Lazy<*>
) : UserServiceInterface {

  override fun fetchUserTokens(): Single<UserServiceInterface.UserServiceTokens> =
      userDataSource.value.getRefreshedTokens().map { UserServiceInterface.UserServiceTokens(it.accessToken, it.idToken) }

  /**
   * The cached profile is cleared before the user's products are read for the given thing type,
   * so they come fresh from the backend.
   */
  override fun authenticate(thingType: String): Single<Boolean> =
      userDataSource.value.clearUserData()
          .andThen(
              userDataSource.value.getUserProducts().map { products ->
                  products.any { product -> product.iot?.functionalId == thingType }
              }
          )

  override fun bindIotAccount(
      applianceKey: String,
      applianceSpecificId: String?,
      extraInfo: String?,
      applianceIotSource: UserServiceInterface.IotSource
  ): Completable {
    // Fails fast without touching the data source, since the binding cannot be built without the
    // specific id.
    if (applianceSpecificId == null) {
      return Completable.error(IllegalArgumentException("The applianceSpecificId must not be null!"))
    }

    return userDataSource.value.getRegisteredProducts()
        .flatMapCompletable { ownedProducts ->
            // An existing product is only renamed (the data source's addProduct saves it);
            // otherwise a new one is created (its updateProduct) with the given appliance key and
            // mapped source.
            val product = ownedProducts.firstOrNull { it.iot?.functionalId == applianceSpecificId }
            if (product != null) {
                product.name = extraInfo
                userDataSource.value.addProduct(product)
            } else {
                val newProduct = Product()
                newProduct.appliance = applianceKey
                newProduct.name = extraInfo
                val source = when (applianceIotSource) {
                    UserServiceInterface.IotSource.SEB -> Iot.Source.SEB
                    UserServiceInterface.IotSource.BRANEREX -> Iot.Source.BRANEREX
                    UserServiceInterface.IotSource.TUYA -> Iot.Source.TUYA
                }
                newProduct.iot = Iot(applianceSpecificId, source)
                userDataSource.value.updateProduct(newProduct).ignoreElement()
                    .doOnComplete { Timber.d("linkProduct # Created Product: $newProduct") }
                    // Errors from sending the FCM token are swallowed, so a failed token upload
                    // never fails the product creation.
                    .andThen((sendFcmTokenIfNecessary.value as SendFcmTokenIfNecessaryUseCase).invoke().onErrorComplete())
            }
        }
        .retry(2L)
  }
}
