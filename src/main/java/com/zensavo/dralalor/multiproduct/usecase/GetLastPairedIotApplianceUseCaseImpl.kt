/*
 * Logs the user out, re-registers the user's appliances, then returns the first last-paired
 * appliance the manager emits. Each step starts only after the previous one completes, and the
 * caller suspends until the whole chain ends.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

class GetLastPairedIotApplianceUseCaseImpl(
    private val userDataSource: AspiUserDataSource,
    val iotAppliancesManager: IotAppliancesManager,
    private val registerUserAppliances: RegisterUserAppliancesUseCase
) : GetLastPairedIotApplianceUseCase {
    override suspend fun getLastPairedIotAppliance(): AspiIotAppliance =
        userDataSource.logout()
            .andThen(registerUserAppliances())
            .andThen(Single.defer { iotAppliancesManager.lastPairedIotAppliance.firstOrError() })
            .await()
}
