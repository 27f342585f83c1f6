package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.Context

import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap.BranerexPermanentMapActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap.BranerexPermanentMapEditionsActionsReceiver
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository

object BranerexActionsInitializer {

    fun init(
        context: Context,
        onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded,
        userIotManager: GSUserIotManager,
        appConfigurationApi: AppConfigurationApi,
        branerexPairingDoneRepository: BranerexPairingDoneRepository,
        mustLaunchCheckStatus: Boolean,
        robotConfig: RobotConfig?
    ) {
        val branerexSDKFactory = BranerexSDKFactory.getInstance()
        // The IoT configuration is set up before any receiver is built, so receivers created below
        // see an initialized IoT manager.
        branerexSDKFactory.initIotConfiguration(appConfigurationApi)

        // Builds every Branerex receiver in one list so the callback gets them all together.
        val actionsCommunicators = ArrayList<AbsActionsReceiver>()
            .apply {
                add(BranerexPairingActionsReceiver(context))
                add(BranerexZeroConfActionsReceiver(context))
                // mustLaunchCheckStatus is only passed to the robot-info receiver.
                add(BranerexRobotInfosActionsReceiver(context, mustLaunchCheckStatus))
                add(BranerexScheduleActionsReceiver(context))
                add(BranerexRemoteActionsReceiver(context))
                add(BranerexEventActionsReceiver(context))
                add(BranerexHistoryActionsReceiver(context))
                add(BranerexIotActionsReceiver(context, userIotManager, appConfigurationApi, branerexPairingDoneRepository))
                // robotConfig may be null and is passed through to the map receiver unchanged.
                add(BranerexPermanentMapActionsReceiver(context, robotConfig))
                add(BranerexPermanentMapEditionsActionsReceiver(context))
            }
        // The callback runs synchronously on the calling thread, after all receivers exist.
        onApplianceConfigurationLoaded.onActionReceiversCreated(actionsCommunicators)
    }
}
