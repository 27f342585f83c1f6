/*
 * Connects a Branerex robot and supplies the action receivers that handle its messages.
 * initializeIot places a single configured IotManagerImpl in the BranerexSDKFactory singleton,
 * filling it only while the factory has none. startAppliance reads the cached user profile after a
 * delay, maps it through RobotControlFunction1Dispatch, runs two BranerexConnectionFunction steps,
 * sends the pairing-done command if needed and finally emits the receiver list. Whether
 * pairing-done was already sent is kept in BranerexPairingDoneRepository, which
 * BranerexPairingDoneCallback updates when the SDK answers.
 */
package com.zensavo.dralalor.iot.manager

import android.content.Context

import cc.branerex.robartsdk2.configuration.IotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.di.InjectorEntry
import cc.branerex.robartsdk2.di.component.DaggerBranerexSDKApplicationComponent
import cc.branerex.robartsdk2.encryption.SecuredPreferenceStoreWrapper
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl
import cc.branerex.robartsdk2.commands.PairingDoneRobotCommand

import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexCleaningTaskActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexEventActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexMaintenanceActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexPairingActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexRobotInfosActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexZeroConfActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.BranerexMapActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.maps.BranerexMapsEditionsActionsReceiver
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction1Dispatch
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.map.permanent.repository.branerex.BranerexMapsRepository
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modcore.extension.rx.andThen
import com.zensavo.moduser.api.user.UserApi

import io.reactivex.Completable
import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Iot Manager implementation for Branerex appliance.
 *
 * The Branerex Iot Manager is in charge of:
 * - initializing the Branerex SDK iot manager
 * - set up every action receiver
 */
class BranerexIotManager(
        val context: Context,
        val appConfigurationApi: AppConfigurationApi,
        val userIotManager: GSUserIotManager,
        private val userDataSource: AspiUserDataSource,
        private val robotStatusRemoteDataSource: BranerexRobotStatusRemoteDataSource,
        val permanentMapRepository: BranerexMapsRepository,

        val branerexPairingDoneRepository: BranerexPairingDoneRepository,
        private val maintenanceAccessoryRepository: NoIotManagementMaintenanceAccessoryRepositoryImpl,

        private val observePermanentMaps: ObservePermanentMapsUseCase
) : DralalorIotManager, KoinComponent {

    /** The user's profile, whose couple id is the Branerex username. */
    private val userApi: UserApi by inject()

    /**
     * The ten receivers are built eagerly: Single.just takes a list that already exists, so every
     * receiver is constructed when startAppliance is called, before any step of the chain has been
     * subscribed. The final Completable andThen subscribes to that Single only after the
     * pairing-done step completes, so an error in an earlier step ends the chain without emitting
     * the list.
     */
    override fun startAppliance(iotAppliance: AspiIotAppliance): Single<*> {

        // The user's profile is read after a 500 ms delay before the connection steps run.
        val connectedRobots = userApi.cachedProfile
                .delay(500, TimeUnit.MILLISECONDS)
                .map { RobotControlFunction1Dispatch(17)(it) as String }

        // Steps run in order: sendPairingDoneIfNeeded is called inside flatMapCompletable, so the
        // repository flag is read only when the connection steps emit, not when startAppliance is
        // called.
        return connectedRobots
                .andThen(BranerexConnectionFunction(iotAppliance, this))
                .andThen(BranerexConnectionFunction(this, iotAppliance))
                .flatMapCompletable { sendPairingDoneIfNeeded() }
                .andThen(Single.just(listOf<AbsActionsReceiver>(
                        BranerexPairingActionsReceiver(context),
                        BranerexZeroConfActionsReceiver(context),
                        BranerexRobotInfosActionsReceiver(context,
                                iotAppliance.assetId,
                                robotStatusRemoteDataSource,
                                userDataSource),
                        BranerexScheduleActionsReceiver(context, observePermanentMaps),
                        BranerexEventActionsReceiver(context),
                        BranerexCleaningTaskActionsReceiver(context, iotAppliance, permanentMapRepository),
                        BranerexIotActionsReceiver(context, userIotManager, appConfigurationApi, branerexPairingDoneRepository),
                        BranerexMapActionsReceiver(context, iotAppliance, permanentMapRepository),
                        BranerexMapsEditionsActionsReceiver(context, iotAppliance.assetId),
                        BranerexMaintenanceActionsReceiver(context, maintenanceAccessoryRepository)
                )))
    }


    /**
     * The configuration is rebuilt on every call but reaches the SDK only while the factory has no
     * iot manager, so later calls keep the first manager and its host even if the environment has
     * changed.
     */
    override fun initializeIot() {
        val environment = appConfigurationApi.environment
        // Without an environment or url_iot, the host falls back to the empty string instead of
        // failing here.
        val iotHostConfiguration = IotHostConfiguration(environment?.url_iot ?: "")
        // Transport is fixed to HTTPS on port 443.
        val robotIotConfiguration = RobotIotConfiguration(null, null, "iot", "",
                iotHostConfiguration, null, Strategy.HTTPS, 443)
        val sdkFactory = BranerexSDKFactory.getInstance()
        if (sdkFactory.iotManager == null) {
            val iotManagerImpl = IotManagerImpl()
            // All fields are set before the manager is stored in the factory at the end, so the
            // null check above flips only after setup has finished.
            iotManagerImpl.preferenceStore = SecuredPreferenceStoreWrapper.getStoreInstance()
            val injector = InjectorEntry()
            // Dagger injection has to run first, or injector.iotRestClientFactory would not be
            // filled when it is read on the next line.
            DaggerBranerexSDKApplicationComponent.create().inject(injector)
            iotManagerImpl.restClient = injector.iotRestClientFactory.create(robotIotConfiguration)
            iotManagerImpl.configuration = robotIotConfiguration
            sdkFactory.iotManager = iotManagerImpl
        }
    }

    /**
     * The flag is read when this function is called, not when the Completable is subscribed. If it
     * is unset, the command is sent only on subscription, and the Completable stays pending until
     * BranerexPairingDoneCallback completes or fails it.
     */
    private fun sendPairingDoneIfNeeded(): Completable =
            if (branerexPairingDoneRepository.isPairingDoneSent()) {
                Timber.d("IoT # Branerex # PairingDone command already sent, don't need to send it again")
                Completable.complete()
            } else {
                Timber.d("IoT # Branerex # Send PairingDone command in progress...")
                Completable.create { emitter ->
                    BranerexSDKFactory.getInstance().defaultAICUConnector
                            .sendCommand(PairingDoneRobotCommand(BranerexPairingDoneCallback(this, emitter)))
                }
            }

    /**
     * Nothing is torn down: this always completes at once and leaves the SDK manager in the
     * factory.
     */
    override fun disconnect(): Completable = Completable.complete()
}
