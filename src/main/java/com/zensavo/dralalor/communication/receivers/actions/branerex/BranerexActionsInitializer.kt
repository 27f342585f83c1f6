package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.Context

import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap.BranerexPermanentMapActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.permanentmap.BranerexPermanentMapEditionsActionsReceiver
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.user.datasource.AspiUserDataSource

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The receivers' other collaborators are resolved through Koin, as the Branerex IoT manager is
 * given them, so Koin must be started before init is called.
 */
object BranerexActionsInitializer : KoinComponent {

    private val iotAppliancesManager: IotAppliancesManager by inject()
    private val robotStatusRemoteDataSource: BranerexRobotStatusRemoteDataSource by inject()
    private val userDataSource: AspiUserDataSource by inject()
    private val observePermanentMaps: ObservePermanentMapsUseCase by inject()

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
        // The receivers serve the selected robot; with none selected no receiver is built and the
        // callback is not called.
        val iotAppliance = iotAppliancesManager.getCurrentAppliance() ?: return

        // Builds every Branerex receiver in one list so the callback gets them all together.
        val actionsCommunicators = ArrayList<AbsActionsReceiver>()
            .apply {
                add(BranerexPairingActionsReceiver(context))
                add(BranerexZeroConfActionsReceiver(context))
                // The robot-info receiver follows the robot's status from its start, so
                // mustLaunchCheckStatus is not needed by it.
                add(BranerexRobotInfosActionsReceiver(context, iotAppliance.assetId, robotStatusRemoteDataSource, userDataSource))
                add(BranerexScheduleActionsReceiver(context, observePermanentMaps))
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
