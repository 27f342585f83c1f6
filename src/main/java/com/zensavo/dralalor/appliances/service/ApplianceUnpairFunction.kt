package com.zensavo.dralalor.appliances.service

import app.actions2.ActionTask
import things.DeleteThingOnSubscribe
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.modcore.extension.rx.retryWithDelayCompletable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Unpairs the current appliance for userId; nothing happens unless the product list is non-empty
 * and both appliance and robot config are known.
 */
class ApplianceUnpairFunction(
    private val appliance: AspiIotAppliance?,
    private val robotConfig: RobotConfig?,
    private val editionInterface: DralalorApplianceSelectionEditionInterface,
    private val userId: String
) : Function1<List<*>, Completable> {

    override fun invoke(productList: List<*>): Completable {
        return if (productList.isNotEmpty() && appliance != null && robotConfig != null) {
            // Each technology has its own removal step, but all of them run the same finalization
            // afterwards.
            val unpairCompletable: Completable = when (robotConfig.technology) {
                RobotTechnology.TUYA -> {
                    val removeAllAppliancesCompletable = editionInterface.userDataSource.removeProduct(userId)
                    removeAllAppliancesCompletable
                }

                // Deleting the thing runs on the computation scheduler; its failure stops the
                // chain before finalization.
                RobotTechnology.BRANEREX -> {
                    val deleteBranerexUser =
                        Completable.create(
                            DeleteThingOnSubscribe(12, editionInterface.iotRxManager, appliance.thingType, appliance.assetId)
                        ).subscribeOn(Schedulers.computation())
                    deleteBranerexUser
                }

                // The device is unpaired first; only then is product removal attempted, up to 3
                // retries one second apart.
                RobotTechnology.TUYA_SDK -> {
                    val deleteTuyaAppliance: Completable =
                        editionInterface.unpairTuyaDeviceUseCase.unpairDevice(appliance.assetId)
                    val removeAllAppliancesCompletable = editionInterface.userDataSource.removeProduct(userId)
                    // a failed product removal does not fail the unpairing
                    deleteTuyaAppliance.andThen(
                        removeAllAppliancesCompletable.retryWithDelayCompletable(
                            3, 1, TimeUnit.SECONDS
                        ).onErrorComplete()
                    )
                }
            }
            // Finalization order matters: logout, manager reset, manager re-initialization, then
            // the caller's unpairing block; observed on the main thread so the completion action
            // touches UI state there.
            val finalizeCompletable = editionInterface.userDataSource.logout()
                .andThen(editionInterface.appliancesManager.reset())
                .andThen(editionInterface.robotConfigRepository.initAllManagers())
                .andThen(editionInterface.finalizeUnpairing())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(ActionTask(editionInterface, 12))
            // Finalization only starts after the technology-specific removal completes
            // successfully.
            unpairCompletable.andThen(finalizeCompletable)
        } else {
            // Empty product list or missing appliance/config completes immediately, so callers see
            // success with no side effects.
            Completable.complete()
        }
    }
}
