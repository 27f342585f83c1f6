package com.zensavo.dralalor.multiproduct.usecase.stub

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.multiproduct.usecase.SwitchProductUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class StubSwitchProductUseCaseImpl(
    private val currentMapsDataManager: CurrentMapsDataManager,
    private val robotStateManager: RobotStateManager,
    private val iotConfigurationRepository: IotConfigurationRepository,
    private val iotAppliancesManager: IotAppliancesManager,
    private val permanentGlobalMapRepository: PermanentGlobalMapRepository
) : SwitchProductUseCase {
    /**
     * Only selects and reconnects to the given appliance (the stub manager builds its receivers for
     * the current one). It skips the map save, the sync stop, the idle step and the disconnect, and
     * has no retry, so a failed connection errors straight away. The other injected dependencies
     * are never used.
     */
    override fun switchProduct(iotAppliance: AspiIotAppliance): Completable =
        Completable.defer {
            iotAppliancesManager.selectAppliance(iotAppliance.assetId)
            iotConfigurationRepository.configureAppliance(iotAppliance)
        }
            .subscribeOn(Schedulers.io())
}
