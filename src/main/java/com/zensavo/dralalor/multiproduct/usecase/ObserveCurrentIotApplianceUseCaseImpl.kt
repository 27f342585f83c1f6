/*
 * Bridges the appliance manager's RxJava availability stream into a Kotlin Flow. Each collection
 * subscribes anew, and cancelling the collector disposes that subscription.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class ObserveCurrentIotApplianceUseCaseImpl(
    private val iotAppliancesManager: IotAppliancesManager
) : ObserveCurrentIotApplianceUseCase {
    override fun invoke(): Flow<AspiIotApplianceAvailability> =
        iotAppliancesManager.observeAvailability().asFlow()
}
