package com.zensavo.dralalor.iot.manager

import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest

import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.extension.createSdkSingle
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction1Dispatch
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

import io.reactivex.Completable
import io.reactivex.Observable

import timber.log.Timber

/**
 * The constructor used picks the mode: appliance first gives registration (0), manager first gives
 * robot connection (1). Both take the Branerex username and return a Completable.
 */
class BranerexConnectionFunction : Function1<String?, Completable> {
    val mode: Int
    val appliance: AspiIotAppliance
    val branerexManager: BranerexIotManager

    // Registers the device unless it is already registered
    constructor(appliance: AspiIotAppliance, branerexManager: BranerexIotManager) {
        mode = 0
        this.appliance = appliance
        this.branerexManager = branerexManager
    }

    // Looks up and connects the robot of the appliance
    constructor(branerexManager: BranerexIotManager, appliance: AspiIotAppliance) {
        mode = 1
        this.branerexManager = branerexManager
        this.appliance = appliance
    }

    override fun invoke(branerexUsername: String?): Completable = when (mode) {
        0 -> {
            // The id saved in preferences on earlier success lets a second start skip registration
            // for the same assetId.
            val currentRegisteredApplianceIotId = GSGenericPrefHelper.getPrefs().getString("branerex_registered_appliance_iot_id", null)
            if (currentRegisteredApplianceIotId == appliance.assetId) {
                Timber.d("IoT # Branerex # Device already registered, don't need to request STSK and register device")
                // Already registered: completes at once without any network call.
                Completable.complete()
            } else {
                Timber.d("IoT # Branerex # Request STSK and register device in progress...")
                // The username must be non-null here, or this throws before any request is made.
                branerexManager.userIotManager.fetchStskResponse(branerexUsername!!)
                    .map { RobotControlFunction1Dispatch(16)(it) as String }
                    .doOnError { RobotControlFunction1Dispatch(18)(it) }
                    .flatMapCompletable { stsk -> registerDevice(branerexUsername, stsk) }
                    .doOnComplete(ApplianceRegistrationAction(appliance, 0))
            }
        }
        else -> {
            // The IoT username is derived from the Branerex username and app configuration, and the
            // robot is then matched by assetId.
            val iotUsername = BranerexIotActionsReceiver.buildIotUsername(branerexUsername!!, this.branerexManager.appConfigurationApi.getEnvironmentKey())
            val assetId = appliance.assetId
            // The robots paired with the IoT user, as the SDK's manager lists them.
            BranerexSDKFactory.getInstance().createSdkSingle()
                .flatMapObservable { (it as IotManager).getPairingStatus(iotUsername) as Observable<*> }
                .map { robots ->
                    // The first online robot of the appliance's id is the one to connect to.
                    robots as List<*>
                    robots.firstOrNull { robot ->
                        val configuration = robot as RobotIotConfiguration
                        configuration.online == true && configuration.robotId == assetId
                    } ?: throw IllegalStateException("No online Branerex robot found with id: $assetId")
                }
                .flatMapCompletable { RobotControlFunction1Dispatch(15)(it) as Completable }
                .doOnComplete(ApplianceRegistrationAction(appliance, 1))
                .doOnError { RobotControlFunction1Dispatch(14)(it) }
        }
    }

    /**
     * Registers this device for the IoT user with its STSK: the SDK's manager answers true once
     * registered.
     */
    private fun registerDevice(branerexUsername: String, stsk: String): Completable {
        val iotUsername = BranerexIotActionsReceiver.buildIotUsername(branerexUsername, branerexManager.appConfigurationApi.getEnvironmentKey())
        val request = IotLongTermSessionKeyRequest(iotUsername, stsk)
        return BranerexSDKFactory.getInstance().createSdkSingle()
            .flatMapObservable { (it as IotManager).registerDevice(request) as Observable<*> }
            .flatMapCompletable { RobotControlFunction1Dispatch(20)(it) as Completable }
            .doOnError { RobotControlFunction1Dispatch(19)(it) }
    }
}
