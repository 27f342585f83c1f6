package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.activities.SwitchDelegate
import com.zensavo.dralalor.appliances.service.MappingFunctionAdapter
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.testcases.ClickCallbackLambda
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.MapResultHandler
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments.IS_ADVERTISING_CONSENTED
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments.IS_AUDIENCE_MEASUREMENT_CONSENTED
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments.IS_PERSONALIZATION_CONSENTED
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.ApplianceStatusFlow
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.iot.datasource.CompletableMapper
import com.zensavo.dralalor.iot.datasource.DeviceStateMapper
import com.zensavo.dralalor.utils.retryFlowable

import callbacks.ActivityStopErrorHandler

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.a
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Handles robot info actions sent through LocalBroadcastManager and keeps one status-check
 * subscription alive.
 */
class XRobotInfoActionsReceiver(
    context: Context,
    val iotAppliance: AspiIotAppliance,
    val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl
) : AbsRxActionsReceiver(context) {
    private var subscriber: Disposable? = null
    var lastCheckTime : Long = 0

    /**
     * Starts the status check as soon as the receiver is built, before any intent arrives.
     */
    init {
        robotCheckStatus()
    }

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            Actions.LAUNCH_CHECK_STATUS.key -> {
                robotCheckStatus()
            }
            // Accepted by the filter but deliberately handled as a no-op.
            Actions.GET_ROBOT_MAC_ADDRESS.key ->
                Unit
            Actions.GET_CURRENT_FIRMWARE_VERSION.key -> {
                addDisposable(
                    sebIotRemoteDataSource.sebIotDataSource.observeStatus(iotAppliance)
                        .map(CompletableMapper(5, DeviceStateMapper(1)))
                        .distinctUntilChanged()
                        .subscribeBy(
                            onError = XRobotInfoCallback(this, 5),
                            onNext = XRobotInfoCallback(this, 1),
                        )
                )
            }
            Actions.GET_WIFI_STATUS.key ->
                Unit
            Actions.HANDLE_ROBOT_IS_READY.key ->
                Unit
            Actions.GET_ROBOT_ID.key ->
                Unit
            Actions.SEND_CONSENTS.key -> {
                // Each consent flag defaults to false when its extra is missing.
                val isAudienceMeasurementConsented =
                    intentReceived.getBooleanExtra(IS_AUDIENCE_MEASUREMENT_CONSENTED.key, false)
                val isPersonalizationConsented =
                    intentReceived.getBooleanExtra(IS_PERSONALIZATION_CONSENTED.key, false)
                val isAdvertiseConsented =
                    intentReceived.getBooleanExtra(IS_ADVERTISING_CONSENTED.key, false)
                addDisposable(
                    sebIotRemoteDataSource.sebIotDataSource
                        .updateConsent(
                            iotAppliance,
                            isAudienceMeasurementConsented,
                            isAdvertiseConsented,
                            isPersonalizationConsented,
                        )
                        .subscribeBy(
                            onError = XRobotInfoCallback(this, 4),
                            onComplete = ActivityStopErrorHandler(this, 29),
                        )
                )
            }
        }
    }

    override fun dispose() {
        super.dispose()
        // super.dispose() disposes the tracked subscriptions; clearing the reference lets the next
        // robotCheckStatus call build a new one.
        this.subscriber = null
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val intentFilterReceiver = IntentFilter()
        intentFilterReceiver.addAction(Actions.GET_ROBOT_ID.key)
        intentFilterReceiver.addAction(Actions.GET_ROBOT_MAC_ADDRESS.key)
        intentFilterReceiver.addAction(Actions.GET_CURRENT_FIRMWARE_VERSION.key)
        intentFilterReceiver.addAction(Actions.GET_WIFI_STATUS.key)
        intentFilterReceiver.addAction(Actions.HANDLE_ROBOT_IS_READY.key)
        intentFilterReceiver.addAction(Actions.LAUNCH_CHECK_STATUS.key)
        intentFilterReceiver.addAction(Actions.SEND_CONSENTS.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilterReceiver)
    }

    private fun robotCheckStatus() {
        // Only builds the status pipeline when none is running, so repeated LAUNCH_CHECK_STATUS
        // intents don't stack subscriptions.
        if(subscriber == null || subscriber?.isDisposed == true) {
            val updateStatusSubscriber = sebIotRemoteDataSource.sebIotDataSource.observeStatus(iotAppliance)
                .map(CompletableMapper(7, DeviceStateMapper(2)))
                .distinctUntilChanged()

            val statusDataSourceEvents = sebIotRemoteDataSource.sebIotDataSource.observeEvents(iotAppliance)

            // the first event must arrive within 5 seconds
            val isStatusUpToDate = statusDataSourceEvents.timeout(
                Flowable.timer(5, TimeUnit.SECONDS), CompletableMapper(8, DeviceStateMapper(3))
            ).u(CompletableMapper(9, ApplianceStatusFlow(sebIotRemoteDataSource, iotAppliance)))

            // Emitting Invalid first means consumers see an invalid state until a real event
            // arrives.
            val initialState: Flowable<LocalRobotStatusValidity> =
                Flowable.just(LocalRobotStatusValidity.Invalid)

            // concatArray keeps order: the Invalid seed always comes before any event from the
            // timed stream.
            val eventsStatusMessage = Flowable.concatArray(
                initialState, isStatusUpToDate
            ).filter(SwitchDelegate(XRobotInfoCallback(this, 0), 7))

            val boolean = updateStatusSubscriber.a(eventsStatusMessage)
                .map(MappingFunctionAdapter(28, MapResultHandler(5)))

            subscriber = boolean
                .retryFlowable()
                .subscribeBy(
                    onError = XRobotInfoCallback(this, 2),
                    onNext = XRobotInfoCallback(this, 3),
                )
            // Also registered with the base class so dispose() tears it down along with the other
            // subscriptions.
            addDisposable(subscriber!!)
        } else {
            addDisposable(
                sebIotRemoteDataSource.sebStatusTopicDataSource.subscribeTopic()
                    .subscribeBy(
                        onError = { t -> Timber.e(t) },
                        onComplete = ClickCallbackLambda(4),
                    )
            )
        }
    }
}
