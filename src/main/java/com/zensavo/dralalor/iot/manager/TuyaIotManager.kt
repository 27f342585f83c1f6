/*
 * Connects an appliance through the Tuya communication manager and returns the action receivers
 * the app uses to talk to it. startAppliance first logs the current user out, then defers
 * TuyaConnectCallable so the connection starts only on subscription, and runs
 * TuyaDeviceConnectAction once it completes. Before emitting the six receivers, it reads the
 * robot's first capability list. If the customized cleaning mode uses robot settings, it switches
 * that mode to room properties. That step retries and swallows its failure, so it never stops the
 * receivers from being returned.
 */
package com.zensavo.dralalor.iot.manager

import android.content.Context

import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaMaintenanceActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapsEditionsActionsReceiver
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepository
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager
import com.zensavo.modiottuya.communication.TuyaConnectCallable
import com.zensavo.modiottuya.communication.TuyaDeviceConnectAction
import com.zensavo.modiottuya.communication.TuyaMultiFunction

import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

/**
 * Holds the repositories and data sources that the receivers built in startAppliance share; each
 * call creates new receivers over these same instances.
 */
class TuyaIotManager(
    val context: Context,
    val tuyaIotCommunicationManager: TuyaIotCommunicationManager,
    val tuyaIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl,
    val tuyaCommandsSender: TuyaCommandsSender,
    val permanentMapRepository: TuyaMapsRepository,
    val mapRxActionsDispatcher: MapRxActionsDispatcher,
    val maintenanceAccessoryRepository: TuyaMaintenanceAccessoryRepositoryImpl
) : DralalorIotManager {

    /**
     * The receiver list inside Single.just is built when this method is called, before logout or
     * connection run, so receivers exist even if connecting fails. Only the capability step has
     * error handling, so a logout or connection error fails the returned Single. The declared type
     * is Single<*>, while the emitted value is a List of AbsActionsReceiver.
     */
    override fun startAppliance(iotAppliance: AspiIotAppliance): Single<*> {
        // The appliance's assetId serves as the Tuya device id, both for connecting and for the
        // maps receiver.
        val tuyaDeviceId = iotAppliance.assetId
        val applianceId = iotAppliance.applianceId
        // Connects the Tuya device, then hands out the action receivers
        return tuyaIotCommunicationManager.logoutUser()
            .andThen(
                Completable.defer(
                    TuyaConnectCallable(
                        tuyaDeviceId,
                        tuyaIotCommunicationManager,
                        applianceId
                    )
                )
            )
            .doOnComplete(TuyaDeviceConnectAction(0, tuyaIotCommunicationManager, tuyaDeviceId))
            .doOnSubscribe { TuyaMultiFunction(1).invoke(it) }
            .andThen(Single.just(listOf<AbsActionsReceiver>(
                TuyaMapsActionsReceiver(context, tuyaDeviceId, RobotConfigImpl(iotAppliance).isVocalControlSupported, permanentMapRepository),
                TuyaMapsEditionsActionsReceiver(context, iotAppliance, permanentMapRepository, mapRxActionsDispatcher),
                TuyaRobotInfoActionsReceiver(context, iotAppliance, tuyaIotRemoteDataSource, tuyaCommandsSender),
                TuyaIotActionsReceiver(context, iotAppliance, tuyaIotRemoteDataSource),
                TuyaScheduleActionsReceiver(context, iotAppliance, tuyaIotCommunicationManager, tuyaCommandsSender, CurrentMapsDataManager.instance),
                TuyaMaintenanceActionsReceiver(context, maintenanceAccessoryRepository)
            )))
            .flatMap { receivers ->
                // Only the first capability list counts: a robot on its own settings is set to the
                // customized (per-room) mode; a failure is logged and the receivers come out anyway
                tuyaIotRemoteDataSource.observeRobotStatus(iotAppliance)
                    .firstOrError()
                    .flatMapCompletable { capabilities ->
                        if (capabilities.filterIsInstance<DralaLorCapability.CustomizedCleaningMode>().firstOrNull()
                                is DralaLorCapability.CustomizedCleaningMode.UseRobotSettings)
                            // Only UseRobotSettings triggers the command. When no
                            // CustomizedCleaningMode is present, firstOrNull gives null, the is
                            // check fails, and nothing is sent. retry(2L) resubscribes the status
                            // read and the command up to two more times, three attempts in all.
                            tuyaCommandsSender.setCapability(DralaLorCapability.CustomizedCleaningMode.UseRoomProperties)
                                .doOnComplete { Timber.i("Tuya # TuyaIotManager # Customized mode set to true on connection") }
                        else Completable.complete()
                    }
                    .retry(2L)
                    .doOnError { Timber.e(it, "Tuya # TuyaIotManager # Fail to set customized mode to true on connection: ") }
                    .onErrorComplete()
                    .andThen(Single.just(receivers))
            }

    }

    /**
     * Left empty because the Tuya connection is set up per appliance in startAppliance.
     */
    override fun initializeIot() {
    }

    /**
     * Completes at once without calling tuyaIotCommunicationManager, so the Tuya session stays as
     * it is.
     */
    override fun disconnect(): Completable = Completable.complete()
}
