/*
 * Builds the fixed set of stub action receivers, one per feature area, and hands them to the
 * caller in a single list. Everything runs synchronously on the calling thread, so the callback
 * has fired by the time init returns, with receivers in the order they were added.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.Context
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.singleton.IotAppliancesManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object StubActionsInitializer : KoinComponent {

    /**
     * Koin resolves the manager lazily, on first use, which happens when the robot-info receiver
     * is built inside init.
     */
    private val iotAppliancesManager: IotAppliancesManager by inject()

    fun init(context: Context, onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded) {
        val actionsReceiverList = mutableListOf<AbsActionsReceiver>()
        actionsReceiverList.apply {
            // CONFIGURATION
            // The pairing receiver answers a Wi-Fi connection through its dispatcher, as the stub
            // IoT manager sets it.
            add(StubPairingActionsReceiver(context).apply { dispatcher = ZeroConfActionsDispatcher(context) })
            add(StubZeroConfActionsReceiver(context))

            // GETTERS
            add(StubRobotInfosActionsReceiver(context, iotAppliancesManager))
            add(StubScheduleActionsReceiver(context))

            // COMMANDS
            add(StubRemoteActionsReceiver(context))

            // LOGS
            add(StubActivityLogActionsReceiver(context))

            // IOT
            add(StubIotActionsReceiver(context))

            // MAPS
            add(StubPermanentMapActionsReceiver(context))
        }
        // The callback gets the list exactly once per init call; calling init again builds a fresh
        // set of receivers.
        onApplianceConfigurationLoaded.onActionReceiversCreated(actionsReceiverList)
    }
}
