package com.zensavo.dralalor.pairingoverwifi.service

import app.lambdas.KeyMatchFunction
import app.notification.center.SwitchFunction
import obvino.KoinModuleInitializer
import scheduling.configuration.ConfigurationBranchLambda

import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface

import io.reactivex.Completable

class PairingIotUserService(
    val userDataSource: Lazy<AspiUserDataSource>,
    val sendFcmTokenIfNecessary: Lazy<*>
) : UserServiceInterface {

  override fun fetchUserTokens() =
      userDataSource.value.refreshedTokens.map(SwitchFunction(12, KoinModuleInitializer(13)))

  /**
   * The current session is logged out before the user's products are read for the given thing
   * type.
   */
  override fun authenticate(thingType: String) =
      userDataSource.value.logout()
          .andThen(
              userDataSource.value.userProducts.map(
                  SwitchFunction(
                      15,
                      KeyMatchFunction(
                          thingType,
                          5
                      )
                  )
              )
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

    return userDataSource.value.registeredProducts
        .flatMapCompletable(
            SwitchFunction(
                13,
                ConfigurationBranchLambda(this, applianceSpecificId, extraInfo, applianceKey, applianceIotSource, 0)
            )
        )
        .retry(2L)
  }
}
