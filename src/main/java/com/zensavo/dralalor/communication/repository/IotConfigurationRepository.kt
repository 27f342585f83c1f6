package com.zensavo.dralalor.communication.repository

import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.manager.DralalorIotManager
import com.zensavo.dralalor.iot.manager.BranerexIotManager
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.iot.manager.StubIotManager
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import io.reactivex.Completable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import timber.log.Timber

class IotConfigurationRepository(
    sebIotManager: SebIotManager,
    tuyaIotManager: TuyaIotManager,
    branerexIotManager: BranerexIotManager,
    stubIotManager: StubIotManager
) {
    val sebManager: SebIotManager = sebIotManager
    val tuyaManager: TuyaIotManager = tuyaIotManager
    val branerexManager: BranerexIotManager = branerexIotManager
    val stubManager: StubIotManager = stubIotManager
    /**
     * Copy-on-write lets destroy() walk the list while other threads add receivers, without a
     * ConcurrentModificationException.
     */
    val receivers = CopyOnWriteArrayList<AbsActionsReceiver>()

    /**
     * Initializes all managers together; errors and a 2 second timeout are swallowed.
     */
    fun initAllManagers(): Completable =
        Completable.mergeArrayDelayError(
            sebManager.initialize().withLogTag("SEB"),
            tuyaManager.initialize().withLogTag("Tuya"),
            branerexManager.initialize().withLogTag("Branerex")
        )
            .doOnSubscribe { destroy() }
            .doOnComplete { Timber.a.b("IoT # IotConfigurationRepository # All managers initialized.") }
            .timeout(2, TimeUnit.SECONDS)
            .onErrorComplete()

    /**
     * Initializes the manager of the given technology, logging subscription and completion.
     */
    fun initTechnology(technology: RobotTechnology): Completable =
        Completable.defer { getManager(technology).initActionsHandler(receivers) }
            .doOnSubscribe { Timber.a.b("IoT # IotConfigurationRepository # Init $technology.") }
            .doOnComplete { Timber.a.b("IoT # IotConfigurationRepository # $technology initialized.") }

    private fun Completable.withLogTag(tag: String): Completable =
        doOnComplete { Timber.a.b("IoT # IotConfigurationRepository # $tag manager initialized.") }
            .doOnError { Timber.a.b("IoT # IotConfigurationRepository # $tag manager failed: ${it.message}") }

    /**
     * Initializes the appliance's technology, then starts the appliance on its manager.
     */
    fun configureAppliance(iotAppliance: AspiIotAppliance): Completable =
        initTechnology(iotAppliance.robotTechnology)
            .andThen(
                getManager(iotAppliance.robotTechnology).startAppliance(iotAppliance)
                    .doOnSubscribe { Timber.a.b("IoT # IotConfigurationRepository # Start appliance $iotAppliance.") }
                    .doOnSuccess { Timber.a.b("IoT # IotConfigurationRepository # Appliance $iotAppliance started.") }
            )
            .flatMapCompletable { appliance -> initTechnology(appliance.robotTechnology) }
            .doOnError { Timber.a.b("IoT # IotConfigurationRepository # Appliance $iotAppliance failed: ${it.message}") }

    /**
     * Destroy technology action receivers
     */
    fun destroy() {
        // Each receiver is unregistered before the list is cleared, so none is left registered
        // once it is no longer tracked.
        Timber.a.b("IoT # IotConfigurationRepository # Destroy technology action receivers.")
        for (receiver in receivers) {
            receiver.unregister()
        }
        receivers.clear()
    }

    /**
     * Manager associated with the technology, or the stub manager when it is forced.
     */
    fun getManager(technology: RobotTechnology): DralalorIotManager =
        if (GSApplicationPrefHelper.isStubForced()) stubManager else when (technology) {
            RobotTechnology.SEB -> sebManager
            RobotTechnology.TUYA -> tuyaManager
            RobotTechnology.BRANEREX -> branerexManager
        }
}
