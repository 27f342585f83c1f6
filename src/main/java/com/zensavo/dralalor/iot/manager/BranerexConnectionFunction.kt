package com.zensavo.dralalor.iot.manager

import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.communication.receivers.actions.branerex.ActionLambda
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.extension.createSdkSingle
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.home.remote.robotcontrol.RobotControlFunction1Dispatch
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import app.lambdas.KeyMatchFunction

import io.reactivex.Completable

import timber.log.Timber

/**
 * The constructor used picks the mode: appliance first gives registration (0), manager first gives
 * robot connection (1). Both take the Branerex username and return a Completable.
 */
class BranerexConnectionFunction : Function1<String?, Any> {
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

    override fun invoke(branerexUsername: String?): Any = when (mode) {
        0 -> {
            // The id saved in preferences on earlier success lets a second start skip registration
            // for the same assetId.
            val currentRegisteredApplianceIotId = GSGenericPrefHelper.getPrefs().getString("branerex_registered_appliance_iot_id", null)
            if (currentRegisteredApplianceIotId == appliance.assetId) {
                Timber.b("IoT # Branerex # Device already registered, don't need to request STSK and register device")
                // Already registered: completes at once without any network call.
                Completable.complete()
            } else {
                Timber.b("IoT # Branerex # Request STSK and register device in progress...")
                // The username must be non-null here, or this throws before any request is made.
                branerexManager.userIotManager.b(branerexUsername!!)
                    .map(RobotControlFunction1Dispatch(16))
                    .doOnError(RobotControlFunction1Dispatch(18))
                    .flatMapCompletable(ActionLambda(4, this.branerexManager, branerexUsername))
                    .m(ApplianceRegistrationAction(appliance, 0))
            }
        }
        else -> {
            // The IoT username is derived from the Branerex username and app configuration, and the
            // robot is then matched by assetId.
            val iotUsername = BranerexIotActionsReceiver.buildIotUsername(branerexUsername!!, this.branerexManager.appConfigurationApi.f())
            val assetId = appliance.assetId
            createSdkSingle(BranerexSDKFactory.getInstance())
                .flatMapObservable(KeyMatchFunction(iotUsername, 15))
                .map(KeyMatchFunction(assetId, 16))
                .flatMapCompletable(RobotControlFunction1Dispatch(15))
                .m(ApplianceRegistrationAction(appliance, 1))
                .doOnError(RobotControlFunction1Dispatch(14))
        }
    }
}
