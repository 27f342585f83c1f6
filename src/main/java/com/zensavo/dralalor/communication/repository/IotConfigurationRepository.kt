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
            Completable.fromAction(sebManager::initializeIot).withLogTag("SEB"),
            Completable.fromAction(tuyaManager::initializeIot).withLogTag("Tuya"),
            Completable.fromAction(branerexManager::initializeIot).withLogTag("Branerex")
        )
            .doOnSubscribe { destroy() }
            .doOnComplete { Timber.d("IoT # IotConfigurationRepository # All managers initialized.") }
            .timeout(2, TimeUnit.SECONDS)
            .onErrorComplete()

    /**
     * Initializes the manager of the given technology, logging subscription and completion.
     */
    fun initTechnology(technology: RobotTechnology): Completable =
        Completable.fromAction { getManager(technology).initializeIot() }
            .doOnSubscribe { Timber.d("IoT # IotConfigurationRepository # Init $technology.") }
            .doOnComplete { Timber.d("IoT # IotConfigurationRepository # $technology initialized.") }

    private fun Completable.withLogTag(tag: String): Completable =
        doOnComplete { Timber.d("IoT # IotConfigurationRepository # $tag manager initialized.") }
            .doOnError { Timber.d("IoT # IotConfigurationRepository # $tag manager failed: ${it.message}") }

    /**
     * Initializes the appliance's technology, then starts the appliance on its manager.
     */
    fun configureAppliance(iotAppliance: AspiIotAppliance): Completable =
        initTechnology(iotAppliance.robotTechnology)
            .andThen(
                getManager(iotAppliance.robotTechnology).startAppliance(iotAppliance)
                    .doOnSubscribe { Timber.d("IoT # IotConfigurationRepository # Start appliance $iotAppliance.") }
                    .doOnSuccess { Timber.d("IoT # IotConfigurationRepository # Appliance $iotAppliance started.") }
            )
            // the manager hands out the appliance's action receivers: they replace the earlier ones and start
            .flatMapCompletable { started -> initActionsHandler(started as List<*>) }
            .doOnError { Timber.d("IoT # IotConfigurationRepository # Appliance $iotAppliance failed: ${it.message}") }

    internal fun initActionsHandler(started: List<*>): Completable = Completable.fromAction {
        // The receivers of an earlier start go first, so each action and result is handled once.
        destroy()
        started.filterIsInstance<AbsActionsReceiver>().forEach { receiver ->
            receivers.add(receiver)
            receiver.initReceiver()
        }
    }

    /**
     * After a logout: stops the action receivers and disconnects every manager from its platform.
     */
    fun clearConfiguration(): Completable =
        Completable.mergeArrayDelayError(sebManager.disconnect(), tuyaManager.disconnect(), branerexManager.disconnect())
            .doOnSubscribe { destroy() }

    /**
     * Destroy technology action receivers
     */
    fun destroy() {
        // Each receiver is unregistered before the list is cleared, so none is left registered
        // once it is no longer tracked.
        Timber.d("IoT # IotConfigurationRepository # Destroy technology action receivers.")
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
