/*
 * Handles local broadcast requests about the robot and keeps an Rx pipeline that tracks whether
 * the robot's reported status is usable. The status pipeline combines the shadow's
 * firmware-updating flag with statuses derived from the appliance event stream through
 * ApplianceStatusFlow. It hands filter checks, results and errors to XRobotInfoCallback with
 * numeric codes. The firmware action watches the shadow for the ui and wifi versions, and the
 * consent action pushes three consent flags to the data source. Every subscription is passed to
 * addDisposable, so the base class's unregister releases them.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Actions
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments.IS_ADVERTISING_CONSENTED
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments.IS_AUDIENCE_MEASUREMENT_CONSENTED
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Arguments.IS_PERSONALIZATION_CONSENTED
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.ApplianceStatusFlow
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteSebDataSourceImpl
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.utils.retryFlowable
import com.zensavo.modcore.model.iot.IotRxShadow
import com.zensavo.modiot.api.entity.IotApplianceStatus

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import timber.log.Timber

class XRobotInfoActionsReceiver(
    context: Context,
    val iotAppliance: AspiIotAppliance,
    val sebIotRemoteDataSource: AspiIotRemoteSebDataSourceImpl
) : AbsRxActionsReceiver(context) {
    /**
     * Handle of the pipeline built by robotCheckStatus; while it is live, later checks do not
     * build a second one.
     */
    var subscriber: Disposable? = null
    var lastCheckTime : Long = 0
    /**
     * Current firmware-version subscription, disposed before each new request so that only one
     * stays active.
     */
    private var firmwareSubscriber: Disposable? = null

    /**
     * The status pipeline starts as soon as the receiver is built, before any LAUNCH_CHECK_STATUS
     * intent arrives.
     */
    init {
        robotCheckStatus()
    }

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {
            Actions.LAUNCH_CHECK_STATUS.key -> {
                robotCheckStatus()
            }
            // Accepted by the intent filter but handled as a no-op, as are the wifi status, robot
            // ready and robot id actions below.
            Actions.GET_ROBOT_MAC_ADDRESS.key ->
                Unit
            Actions.GET_CURRENT_FIRMWARE_VERSION.key -> {
                // Disposing the previous subscription keeps repeated requests from stacking
                // observers; the new one is still tracked by addDisposable, so unregister also
                // disposes it.
                firmwareSubscriber?.dispose()
                // distinctUntilChanged drops shadows whose ui and wifi versions equal the previous
                // pair; each change goes to XRobotInfoCallback with code 1, and an error goes to
                // it with code 5.
                addDisposable(
                    sebIotRemoteDataSource.sebIotDataSource.observeStatus(iotAppliance)
                        .map { shadow -> (shadow as IotRxShadow).firmwareVersions() }
                        .distinctUntilChanged()
                        .subscribeBy(
                            onError = { XRobotInfoCallback(this, 5).invoke(it) },
                            onNext = { XRobotInfoCallback(this, 1).invoke(it) },
                        ).also { firmwareSubscriber = it }
                )
            }
            Actions.GET_WIFI_STATUS.key ->
                Unit
            Actions.HANDLE_ROBOT_IS_READY.key ->
                Unit
            Actions.GET_ROBOT_ID.key ->
                Unit
            // Missing extras count as not consented. updateConsent takes the flags in the order
            // audience, advertising, personalization, unlike the order they are read here.
            Actions.SEND_CONSENTS.key -> {
                val isAudienceMeasurementConsented =
                    intentReceived.getBooleanExtra(IS_AUDIENCE_MEASUREMENT_CONSENTED.key, false)
                val isPersonalizationConsented =
                    intentReceived.getBooleanExtra(IS_PERSONALIZATION_CONSENTED.key, false)
                val isAdvertiseConsented =
                    intentReceived.getBooleanExtra(IS_ADVERTISING_CONSENTED.key, false)
                // On completion, true is reported through sendResult under the SEND_CONSENTS
                // result key; an error goes to XRobotInfoCallback with code 4.
                addDisposable(
                    sebIotRemoteDataSource.sebIotDataSource
                        .updateConsent(
                            iotAppliance,
                            isAudienceMeasurementConsented,
                            isAdvertiseConsented,
                            isPersonalizationConsented,
                        )
                        .subscribeBy(
                            onError = { XRobotInfoCallback(this, 4).invoke(it) },
                            onComplete = {
                                Timber.d("Acme IoT # Consents sent successfully for appliance ${iotAppliance.applianceId}")
                                sendResult(true, RobotInfosDictionary.Results.SEND_CONSENTS.key)
                            },
                        )
                )
            }
        }
    }

    override fun unregister() {
        super.unregister()
        // super.unregister() disposes the tracked subscriptions; clearing the reference lets the next
        // robotCheckStatus call build a new one.
        this.subscriber = null
    }

    /**
     * Registers only with the local broadcast manager, for the seven actions that handleIntent
     * switches on.
     */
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

    /**
     * Builds the pipeline only when none exists or the last one is disposed; otherwise it
     * subscribes to sebStatusTopicDataSource again and logs any error.
     */
    private fun robotCheckStatus() {
        if(subscriber == null || subscriber?.isDisposed == true) {
            val updateStatusSubscriber = sebIotRemoteDataSource.sebIotDataSource.observeStatus(iotAppliance)
                // whether the robot is updating its firmware
                .map { shadow -> (shadow as IotRxShadow).shadow.state.reported.status.updating }
                .distinctUntilChanged()

            // The timeout below sets a deadline only for the first event, because later items use
            // never(). A miss errors the whole chain, which then reaches retryFlowable. switchMap
            // drops the previous ApplianceStatusFlow each time a new event arrives.
            val statusDataSourceEvents = sebIotRemoteDataSource.sebIotDataSource.observeEvents(iotAppliance)

            // the first event must arrive within 5 seconds
            val isStatusUpToDate = statusDataSourceEvents.timeout(
                Flowable.timer(5, TimeUnit.SECONDS), { Flowable.never<Any>() }
            ).switchMap { status -> ApplianceStatusFlow(iotAppliance, sebIotRemoteDataSource).invoke(status as IotApplianceStatus) }

            // Invalid is emitted before any event arrives and goes through the same callback
            // filter as real statuses.
            val initialState: Flowable<LocalRobotStatusValidity> =
                Flowable.just(LocalRobotStatusValidity.Invalid)

            // concatArray emits Invalid first, then the event-derived statuses; each is kept only
            // when XRobotInfoCallback with code 0 returns true.
            val eventsStatusMessage = Flowable.concatArray(
                initialState, isStatusUpToDate
            ).filter { status -> XRobotInfoCallback(this, 0).invoke(status) as Boolean }

            // While the robot is updating, the status is reported as Updating, whatever its validity.
            val boolean = updateStatusSubscriber.combineLatest(eventsStatusMessage)
                .map { (isUpdating, status) -> if (isUpdating) LocalRobotStatusValidity.Updating else status }

            // Example: with the flag false and status Invalid, Invalid is emitted; when the flag
            // turns true, Updating is emitted until it turns false again. Values go to the
            // callback with code 3, errors with code 2.
            subscriber = boolean
                .retryFlowable()
                .subscribeBy(
                    onError = { XRobotInfoCallback(this, 2).invoke(it) },
                    onNext = { XRobotInfoCallback(this, 3).invoke(it) },
                )
            // Tracked so that unregister disposes it, while subscriber keeps its own reference for
            // the liveness check above.
            addDisposable(subscriber!!)
        } else {
            addDisposable(
                sebIotRemoteDataSource.sebStatusTopicDataSource.subscribe()
                    .subscribeBy(
                        onError = { t -> Timber.e(t) },
                        onComplete = { },
                    )
            )
        }
    }

    /**
     * The robot's firmware ("ui" file) and Wi-Fi module ("wifi" file) versions reported in the
     * shadow; a missing file list gives null versions.
     */
    private fun IotRxShadow.firmwareVersions(): LocalRobotFirmwareVersions {
        val firmwares = shadow.state.reported.firmware.firmwareFiles.orEmpty()
        // find takes the first file of each type, so if two files share a type, only the first
        // one's version is used.
        return LocalRobotFirmwareVersions(
            uiVersion = firmwares.find { firmware -> firmware.type == "ui" }?.version,
            wifiVersion = firmwares.find { firmware -> firmware.type == "wifi" }?.version
        )
    }
}
