/*
 * Builds the Completable that unpairs the selected robot and then resets the app's local state.
 * The robot's technology picks the unpairing step: a product removal, a blocking IoT SDK call, or
 * a Tuya device unpairing followed by a retried product removal. A fixed chain runs only after
 * that step completes: logout, appliance manager reset, IoT manager initialisation and the edition
 * interface's finalisation. After that chain, logs, preferences and robot state are cleared on the
 * main thread.
 */
package com.zensavo.dralalor.appliances.service

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modiot.api.rx.exception.UnpairApplianceException
import com.zensavo.modiot.util.Result
import com.zensavo.modcore.extension.rx.retryWithDelayCompletable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ApplianceUnpairFunction(
    private val appliance: AspiIotAppliance?,
    private val robotConfig: RobotConfig?,
    private val editionInterface: DralalorApplianceSelectionEditionInterface,
    private val userId: String
) : Function1<List<*>, Completable> {

    override fun invoke(productList: List<*>): Completable {
        // All three conditions must hold, otherwise an already-completed Completable is returned,
        // so an empty product list or a null appliance or config skips both unpairing and the
        // local reset without error.
        return if (productList.isNotEmpty() && appliance != null && robotConfig != null) {
            // The when is an expression over the technology enum, so every technology needs a
            // branch here for this to compile.
            val unpairCompletable: Completable = when (robotConfig.technology) {
                RobotTechnology.SEB -> {
                    // For SEB only the user's product record is removed; nothing is sent to the
                    // appliance itself.
                    val removeAllAppliancesCompletable = editionInterface.userDataSource.removeProduct(userId)
                    removeAllAppliancesCompletable
                }

                RobotTechnology.BRANEREX -> {
                    val deleteBranerexUser =
                        Completable.create { emitter ->
                            // The IoT SDK's unpairing of the appliance.
                            val result = editionInterface.iotRxManager.service.unpairingService
                                .unpairAppliance(appliance.thingType, appliance.assetId)
                            // The SDK call above blocks and returns a Result, and subscribeOn
                            // below runs it on a computation thread; a null fail value prints
                            // "null" for both the status code and the message.
                            if (result is Result.Fail) {
                                emitter.onError(UnpairApplianceException("Failed to unpair the appliance, caused by " +
                                    "httpStatusCode: ${result.value?.httpStatusCode}, message: ${result.value?.message}"))
                            } else {
                                emitter.onComplete()
                            }
                        }.subscribeOn(Schedulers.computation())
                    deleteBranerexUser
                }

                RobotTechnology.TUYA -> {
                    // The device is unpaired first, and andThen subscribes to the product removal
                    // only if that succeeds, so a failed Tuya unpairing fails the whole
                    // Completable.
                    val deleteTuyaAppliance: Completable =
                        editionInterface.unpairTuyaDeviceUseCase.unpairDevice(appliance.assetId)
                    // Failures of this removal go through retryWithDelayCompletable with 3, 1 and
                    // seconds before onErrorComplete drops the last error.
                    val removeAllAppliancesCompletable = editionInterface.userDataSource.removeProduct(userId)
                    // a failed product removal does not fail the unpairing
                    deleteTuyaAppliance.andThen(
                        removeAllAppliancesCompletable.retryWithDelayCompletable(
                            3, 1, TimeUnit.SECONDS
                        ).onErrorComplete()
                    )
                }
            }
            // Each step starts only after the previous one completes, and any failure stops the
            // chain before doOnComplete; observeOn runs the completion, and so the clearing below,
            // on the main thread.
            val finalizeCompletable = editionInterface.userDataSource.logout()
                .andThen(editionInterface.appliancesManager.reset())
                .andThen(editionInterface.iotConfigurationRepository.initAllManagers())
                .andThen(editionInterface.finalizeUnpairing())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // The robot's cached logs, the app's preferences and the robot's state are
                    // cleared.
                    editionInterface.activityLogsManager.saveLogs(emptyList())
                    // commit writes synchronously, so the preferences are already empty when the
                    // robot state is reset and completion reaches subscribers.
                    GSGenericPrefHelper.getPrefs().edit().clear().commit()
                    RobotStateManager.instance.reset()
                }
            // If unpairing errors, the error reaches the subscriber and no logout or local reset
            // takes place.
            unpairCompletable.andThen(finalizeCompletable)
        } else {
            Completable.complete()
        }
    }
}
