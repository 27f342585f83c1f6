package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.Context

import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteDataSourceTuyaImpl
import com.zensavo.dralalor.iot.manager.TuyaIotManager
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.extension.rx.ignoreDisposable

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

import org.koin.core.KoinComponent
import org.koin.core.inject

import timber.log.Timber

/**
 * Dependencies come from Koin and are resolved lazily on first access.
 */
object TuyaActionsInitializer : KoinComponent {

    private val tuyaIotManager: TuyaIotManager by inject()
    private val iotAppliancesManager: IotAppliancesManager by inject()
    private val tuyaIotRemoteDataSource: AspiIotRemoteDataSourceTuyaImpl by inject()

    fun init(
        context: Context,
        onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded
    ) {
        // The appliance is read before authentication starts, so connect uses the appliance that
        // was current at the moment init was called.
        val currentIotAppliance = iotAppliancesManager.getCurrentIotAppliance()
        // configure runs synchronously before the authentication chain is built.
        tuyaIotManager.configure()
        // Authentication must complete before connecting. With no current appliance, the chain
        // completes right after authentication.
        tuyaIotManager
            .updateAuthentication()
            .andThen(
                if (currentIotAppliance != null) {
                    tuyaIotManager.connect(currentIotAppliance)
                } else {
                    // Receivers are still created when there is no appliance.
                    Completable.complete()
                }
            )
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { initActionReceivers(context, onApplianceConfigurationLoaded) }
            )
            .ignoreDisposable()
    }

    fun disconnect() {
    }

    /**
     * Internal, so it can also be called directly without going through authentication.
     */
    internal fun initActionReceivers(
        context: Context,
        onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded
    ) {
        onApplianceConfigurationLoaded.onActionReceiversCreated(
            listOf(
                TuyaHistoryActionsReceiver(context),
                TuyaRemoteActionsReceiver(context, iotAppliancesManager, tuyaIotRemoteDataSource),
                TuyaRobotInfoActionsReceiver(
                    context,
                    true,
                    iotAppliancesManager,
                    tuyaIotRemoteDataSource
                )
            )
        )
    }
}
