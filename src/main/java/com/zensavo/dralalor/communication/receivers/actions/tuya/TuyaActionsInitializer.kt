/*
 * Sets up the Tuya IoT layer, tries to start the currently selected appliance, and then builds the
 * Tuya action receivers for the caller. The start runs as an Rx chain, so receivers reach the
 * callback asynchronously once the chain ends. On error the failure is logged and receivers are
 * still built, so the callback fires whether or not the appliance came up. With no appliance
 * selected, the chain completes at once.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.Context

import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaCommandsSender
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.extension.rx.ignoreDisposable

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

object TuyaActionsInitializer : KoinComponent {

    private val tuyaIotManager: TuyaIotManager by inject()
    private val iotAppliancesManager: IotAppliancesManager by inject()
    private val tuyaIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl by inject()
    private val tuyaCommandsSender: TuyaCommandsSender by inject()

    fun init(
        context: Context,
        onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded
    ) {
        // The appliance is read once here to choose the start path; initActionReceivers reads it
        // again when building the robot-info receiver.
        val currentIotAppliance = iotAppliancesManager.getCurrentAppliance()
        // The IoT set-up runs synchronously before the connection chain is built.
        tuyaIotManager.initializeIot()
        // The appliance is started (signed-in state refreshed, device connected) before the
        // receivers are built.
        (
                if (currentIotAppliance != null) {
                    tuyaIotManager.startAppliance(currentIotAppliance)
                        // Only the connection is used here: the IoT manager's own receivers are
                        // released.
                        .doOnSuccess { receivers -> (receivers as List<*>).filterIsInstance<AbsActionsReceiver>().forEach { it.unregister() } }
                        .ignoreElement()
                } else {
                    // With nothing to start, the chain completes immediately and goes straight to
                    // building receivers.
                    Completable.complete()
                }
            )
            .subscribeBy(
                onError = { Timber.e(it); initActionReceivers(context, onApplianceConfigurationLoaded) },
                onComplete = { initActionReceivers(context, onApplianceConfigurationLoaded) }
            )
            .ignoreDisposable()
    }

    fun disconnect() {
    }

    internal fun initActionReceivers(
        context: Context,
        onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded
    ) {
        // Receivers come in a fixed order: history, remote, then robot info; listOfNotNull turns a
        // missing robot-info receiver into a two-item list rather than a null entry.
        onApplianceConfigurationLoaded.onActionReceiversCreated(
            listOfNotNull(
                TuyaHistoryActionsReceiver(context),
                TuyaRemoteActionsReceiver(context, iotAppliancesManager, tuyaIotRemoteDataSource),
                // The robot-info receiver serves the selected robot; with none selected it is left
                // out.
                iotAppliancesManager.getCurrentAppliance()?.let {
                    // The robot-info receiver is bound to the appliance instance read at this
                    // moment, so a later change of selection is not reflected in it.
                    TuyaRobotInfoActionsReceiver(
                        context,
                        it,
                        tuyaIotRemoteDataSource,
                        tuyaCommandsSender
                    )
                }
            )
        )
    }
}
