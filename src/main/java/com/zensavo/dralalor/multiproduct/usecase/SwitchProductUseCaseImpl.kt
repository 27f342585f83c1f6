package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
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
            // Order matters: the new robot's id and name are stored (the home title and the next
            // start read them), the appliance is selected and the previous one's maps, status and
            // map sync are cleared, and its first status re-armed (the steps of
            // SwitchProductCallable) before the IoT link drops. Only then is it reopened on the new
            // appliance.
            Completable.fromAction {
                GSApplicationPrefHelper.setRobotId(iotAppliance.assetId)
                GSApplicationPrefHelper.setRobotName(iotAppliance.nickName)
                iotAppliancesManager.selectAppliance(iotAppliance.assetId)
                currentMapsDataManager.reset()
                robotStateManager.setRobotStatus(null)
                robotStateManager.setCleaningHistoryDetail(null)
                robotStateManager.firstStatusReceived = false
                permanentGlobalMapRepository.destroy()
            }
                // A link that can't be dropped (a technology this user never set up) doesn't stop the switch
                .andThen(iotConfigurationRepository.clearConfiguration().onErrorComplete())
                .andThen(iotConfigurationRepository.configureAppliance(iotAppliance))
        }
            .subscribeOn(Schedulers.io())
            // Keep retrying every 5 seconds until the switch succeeds
            .retryWithDelayCompletable(maxAttempts = Int.MAX_VALUE, delay = 5, timeUnit = TimeUnit.SECONDS)
            .doOnComplete { Timber.d("Switched product to %s", iotAppliance) }
}
