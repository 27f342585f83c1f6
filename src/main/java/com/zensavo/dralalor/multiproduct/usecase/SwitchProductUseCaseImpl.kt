package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.extension.rx.retryWithDelayCompletable
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SwitchProductUseCaseImpl(
    private val currentMapsDataManager: CurrentMapsDataManager,
    private val robotStateManager: RobotStateManager,
    private val iotConfigurationRepository: IotConfigurationRepository,
    private val iotAppliancesManager: IotAppliancesManager,
    private val permanentGlobalMapRepository: PermanentGlobalMapRepository
) : SwitchProductUseCase {
    override fun switchProduct(iotAppliance: AspiIotAppliance): Completable =
        Completable.defer {
            // Order matters: the map is saved and its sync stopped, and the robot state is set
            // idle, before the IoT link drops. Only then is it reopened on the new appliance.
            currentMapsDataManager.saveMapFromCache()
                .andThen(permanentGlobalMapRepository.stopSync())
                .andThen(robotStateManager.setIdle())
                .andThen(iotConfigurationRepository.disconnectFromIot())
                .andThen(iotConfigurationRepository.connectToIot(iotAppliance, true))
        }
            .subscribeOn(Schedulers.io())
            // Keep retrying every 5 seconds until the switch succeeds
            .retryWithDelayCompletable(maxRetries = Int.MAX_VALUE, delay = 5, timeUnit = TimeUnit.SECONDS)
            .doOnComplete { Timber.d("Switched product to %s", iotAppliance) }
}
