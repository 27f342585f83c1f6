/*
 * Starts the IoT connection, waits for the user tokens to refresh, then builds the robot's action
 * receivers and passes them to a listener. Dependencies are resolved lazily through Koin on first
 * use. Calling init is what leads to the listener being called; failures in init or disconnect are
 * only logged.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.Context
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.ApplianceConfigurationActionsReceiver
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.manager.SebIotManager
import com.zensavo.dralalor.iot.topics.history.datasource.HistoryTopicDataSource
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.GyroMapRepository
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.extension.rx.ignoreDisposable
import com.zensavo.modscheduling.service.SchedulingService
import io.reactivex.rxkotlin.subscribeBy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object XRobotActionsInitializer : KoinComponent {

    private val sebIotManager: SebIotManager by inject()
    private val gyroMapRepository: GyroMapRepository by inject()
    private val iotAppliancesManager: IotAppliancesManager by inject()
    private val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl by inject()
    private val historyTopicDataSource: HistoryTopicDataSource by inject()
    private val schedulingDataSource: SchedulingService by inject()

    fun init(context: Context, onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded) {

        sebIotManager.initializeIot()

        // ignoreElement drops the token value and completes only on a successful refresh. On error
        // the receivers are never built and the listener is never called. The disposable is not
        // kept, so this wait cannot be cancelled.
        ignoreDisposable(sebIotManager.sharedRefreshedUserTokensSingle.ignoreElement()
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = {
                    //Once the authentication has been updated, let's initialize the Action Receivers
                    initActionReceivers(context, onApplianceConfigurationLoaded)
                }
            ))

    }

    fun disconnect() {

        // A failed disconnect is logged and not reported to callers.
        ignoreDisposable(sebIotManager.disconnect()
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { Timber.d("Seb Iot Disconnect called successfully") }
            ))

    }

    /**
     * Create the list of Action Receivers,
     * then notify the onApplianceConfigurationLoaded listener with it
     */
    internal fun initActionReceivers(context: Context, onApplianceConfigurationLoaded: ApplianceConfigurationActionsReceiver.OnApplianceConfigurationLoaded) {
        // Insertion order is the order the listener receives. For example, with no current
        // appliance the list holds three receivers (schedule, remote, history); with one it holds
        // five, info first and gyro map last.
        val actionsReceivers = arrayListOf<AbsActionsReceiver>()
        // The info and gyro map receivers serve the selected robot; with none selected they are
        // left out.
        val iotAppliance = iotAppliancesManager.getCurrentAppliance()
        iotAppliance?.let { actionsReceivers.add(XRobotInfoActionsReceiver(context, it, sebIotRemoteDataSource)) }
        actionsReceivers.add(XRobotScheduleActionsReceiver(context, schedulingDataSource))
        actionsReceivers.add(XRobotRemoteActionsReceiver(context, sebIotRemoteDataSource, iotAppliancesManager))
        actionsReceivers.add(XRobotHistoryActionsReceiver(context, iotAppliancesManager, sebIotRemoteDataSource, historyTopicDataSource))
        iotAppliance?.let { actionsReceivers.add(GyroMapActionsReceiver(context, it, gyroMapRepository, sebIotRemoteDataSource)) }

        // When reached from init, this runs inside the completion callback, on whatever thread the
        // token Completable completes.
        onApplianceConfigurationLoaded.onActionReceiversCreated(actionsReceivers)
    }
}
