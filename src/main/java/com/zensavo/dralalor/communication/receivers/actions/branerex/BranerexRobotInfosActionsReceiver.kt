/*
 * Turns local broadcast requests about the robot into vendor SDK commands, and broadcasts each
 * answer back through sendResult under a matching result key. registerActions subscribes to the
 * request actions, and handleIntent dispatches on them. Firmware, MAC, Wi-Fi and robot ID requests
 * use inline SDK callbacks, while the time zone and robot-ready paths wrap the callback helper
 * classes in Rx Singles. start has to run before the live status stream and the cleaning task
 * result receiver are active, and unregister takes that receiver down again. Both the live stream
 * and on-demand checks flow into publishRobotStatus, which also starts a cleaning task lookup when
 * the robot is off the dock. Successful MAC address and robot ID replies are cached in shared
 * preferences.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cc.branerex.robartsdk2.commands.GetMACAddressRobotCommand
import cc.branerex.robartsdk2.commands.GetProtocolVersionRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotIDRobotCommand
import cc.branerex.robartsdk2.commands.GetTimezoneRobotCommand
import cc.branerex.robartsdk2.commands.GetWifiStatusRobotCommand
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.WIFIStatus
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.data.RobotInfo

import com.google.gson.Gson
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotStatusValidity
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.branerex_local.LocalProtocolVersion
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.actiondispatcher.CleaningTaskActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.communication.receivers.results.CleaningTaskResultReceiver
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.interfaces.results.CleaningTaskResultInterface
import com.zensavo.dralalor.iot.branerex.data.BranerexRobotStatusRemoteDataSource
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.utils.BranerexMapper

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import timber.log.Timber

/**
 * iotApplianceId chooses which appliance's status is fetched and observed. The user data source
 * here only receives the firmware version.
 */
class BranerexRobotInfosActionsReceiver(
        context: Context,
        val iotApplianceId: String,
        val robotStatusRemoteDataSource: BranerexRobotStatusRemoteDataSource,
        val userDataSource: AspiUserDataSource
) : AbsRxActionsReceiver(context), CleaningTaskResultInterface {

    /**
     * Used only by publishRobotStatus, to ask for the current cleaning task whenever a valid
     * status shows the robot away from the dock.
     */
    private val cleaningTaskActionsDispatcher: CleaningTaskActionsDispatcher = CleaningTaskActionsDispatcher(context)
    /**
     * Passes this receiver as the result callback so cleaning history details reach
     * onCleaningHistoryDetail. It is registered in start and unregistered in unregister.
     */
    private val cleaningTaskResultReceiver: CleaningTaskResultReceiver = CleaningTaskResultReceiver(context, this)

    companion object {
        // Formats the current instant with pattern Z in the device's default time zone. A device
        // one hour ahead of UTC gets "+0100", and one five hours behind gets "-0500".
        fun getUtcOffset(): String {
            val simpleDateFormat = SimpleDateFormat("Z", Locale.getDefault())
            return simpleDateFormat.format(Calendar.getInstance().time)
        }
    }

    /**
     * Result of a robot time zone query. TimeZoneOffsetCallback builds Valid only from a non-empty
     * offset string and Invalid for a null or empty one, so Valid never carries an empty offset.
     */
    sealed class TimeZoneOffsetResponse {
        object Invalid : TimeZoneOffsetResponse()
        class Valid(val timezoneOffset: String) : TimeZoneOffsetResponse()
    }

    /**
     * Called by cleaningTaskResultReceiver. A null detail is dropped, and a non-null one goes to
     * the remote data source to be saved.
     */
    override fun onCleaningHistoryDetail(localCleaningHistoryDetail: LocalCleaningHistoryDetail?) {
        localCleaningHistoryDetail?.let { robotStatusRemoteDataSource.saveCleaningHistoryDetail(it) }
    }

    /**
     * An action that matches none of the branches is ignored, and no result is broadcast for it.
     */
    override fun handleIntent(intentReceived: Intent) {
        val action = intentReceived.action
        when {
            action == RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key -> {
                // Without extras the check starts right away
                val shouldStart = if (intentReceived.extras != null) {
                    // When extras are present the flag defaults to false, so an intent that
                    // carries other extras but not this key does not start a check.
                    intentReceived.getBooleanExtra(RobotInfosDictionary.Arguments.START_CHECK_STATUS_IMMEDIATELY.key, false)
                } else {
                    true
                }
                if (shouldStart) {
                    // One-shot status fetch that shares publishRobotStatus with the live stream
                    // started in start.
                    addDisposable(robotStatusRemoteDataSource.getStatus(iotApplianceId)
                        .subscribeBy(
                                onError = Timber::e,
                                onSuccess = { publishRobotStatus(it as LocalRobotStatusValidity) }
                        ))
                }
            }
            action == RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.key -> {
                // If the SDK has no configuration or no robot ID, no command runs and no
                // GET_CURRENT_FIRMWARE_VERSION result is sent, so a caller waiting for one gets
                // nothing.
                if (BranerexSDKFactory.getInstance().connector.configuration?.robotId != null) {
                    val firmwareCB = object : RequestCallbackWithResult<RobotInfo> {

                        override fun onError(error: Exception) {
                            sendResult(null, RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key)
                            error.message
                        }

                        override fun onSuccess(robotInfo: RobotInfo) {
                            val firmwareVersion = robotInfo.firmware
                            if (firmwareVersion != null) {
                                // The firmware string is pushed to the user's product version in
                                // the background. A failure there is only logged and does not hold
                                // back the result below.
                                addDisposable(userDataSource.updateProductVersion(firmwareVersion)
                                    .subscribeBy(
                                        onError = Timber::e
                                    ))
                            }
                            // Sent whatever happens to the update above, and also when firmware is
                            // null. The second constructor argument is always null here.
                            sendResult(LocalRobotFirmwareVersions(robotInfo.firmware, null), RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key)
                        }
                    }
                    // The firmware value is read from the robot info returned by the robot ID
                    // command, the same command that GET_ROBOT_ID runs.
                    BranerexSDKFactory.getInstance().connector.runCommand(GetRobotIDRobotCommand(firmwareCB))
                }
            }
            action == RobotInfosDictionary.Actions.GET_ROBOT_MAC_ADDRESS.key -> {
                val macAddressCommand = object : RequestCallbackWithResult<String> {

                    override fun onError(error: Exception) {
                        Timber.e("GetMACAddressRobotCommand Error: ${error.message}")
                        // Falls back to the last MAC address that onSuccess cached under
                        // request_cache_mac_address. If none was ever cached, the result is null.
                        val cachedValue = GSGenericPrefHelper.getPrefs().getString("request_cache_mac_address", null)
                        if (cachedValue != null) {
                            sendResult(cachedValue, RobotInfosDictionary.Results.GET_ROBOT_MAC_ADDRESS.key)
                        } else {
                            sendResult(null, RobotInfosDictionary.Results.GET_ROBOT_MAC_ADDRESS.key)
                        }
                    }

                    override fun onSuccess(macAddress: String) {
                        Timber.d("GetMACAddressRobotCommand Success: $macAddress")
                        // Cached before the result goes out, so a later failed request can still
                        // answer with this value.
                        GSGenericPrefHelper.writeToPref(macAddress, "request_cache_mac_address")
                        sendResult(macAddress, RobotInfosDictionary.Results.GET_ROBOT_MAC_ADDRESS.key)
                    }
                }
                BranerexSDKFactory.getInstance().connector.runCommand(GetMACAddressRobotCommand(macAddressCommand))
            }
            action == RobotInfosDictionary.Actions.GET_WIFI_STATUS.key -> {
                val wifiStatusCmd = object : RequestCallbackWithResult<WIFIStatus> {

                    override fun onError(error: Exception) {
                        error.message
                        sendResult(null, RobotInfosDictionary.Results.GET_WIFI_STATUS.key)
                    }

                    override fun onSuccess(wifiStatus: WIFIStatus) {
                        wifiStatus.toString()
                        // Null fields from the SDK become empty strings and an RSSI of 0. A status
                        // with only the SSID set is sent as (ssid, 0, "", "").
                        sendResult(LocalWifiStatus(wifiStatus.ssid ?: "", wifiStatus.rssi
                                ?: 0, wifiStatus.macAddress ?: "", wifiStatus.ipAddress
                                ?: ""), RobotInfosDictionary.Results.GET_WIFI_STATUS.key)
                    }
                }
                BranerexSDKFactory.getInstance().connector.runCommand(GetWifiStatusRobotCommand(wifiStatusCmd))
            }
            action == RobotInfosDictionary.Actions.HANDLE_ROBOT_IS_READY.key -> {
                handleRobotReady()
            }
            action == RobotInfosDictionary.Actions.GET_ROBOT_ID.key -> {
                val robotIdCB = object : RequestCallbackWithResult<RobotInfo> {
                    override fun onSuccess(robotInfo: RobotInfo) {
                        Timber.d("GetRobotIDRobotCommand Success: $robotInfo")
                        val data = BranerexMapper.mapRobotInfo(robotInfo)
                        // The mapped robot info is cached as Gson JSON under
                        // request_cache_robot_id before the result is sent. On error the cache is
                        // left as it was and null is sent.
                        val robotInfosRaw = Gson().toJson(data)
                        GSGenericPrefHelper.writeToPref(robotInfosRaw, "request_cache_robot_id")
                        sendResult(data, RobotInfosDictionary.Results.GET_ROBOT_ID.key)
                    }

                    override fun onError(error: Exception) {
                        Timber.e("GetRobotIDRobotCommand Error: ${error.message}")
                        sendResult(null, RobotInfosDictionary.Results.GET_ROBOT_ID.key)
                    }
                }
                BranerexSDKFactory.getInstance().connector.runCommand(GetRobotIDRobotCommand(robotIdCB))
            }
            action == RobotInfosDictionary.Actions.GET_ROBOT_TIMEZONE.key -> {
                // Wraps the callback command in a Single. A valid reply publishes the robot's offset
                // string; a reply with no usable offset (Invalid) or an SDK error publishes null.
                Single.create<TimeZoneOffsetResponse> { emitter ->
                    BranerexSDKFactory.getInstance().connector.runCommand(GetTimezoneRobotCommand(TimeZoneOffsetCallback(emitter)))
                }
                    .subscribeBy(
                        onError = { RobotInfosResultHandler(this, 0).invoke(it) },
                        onSuccess = { RobotInfosResultHandler(this, 2).invoke(it) }
                    )
            }
        }
    }

    /**
     * super.start runs first. Then the live status stream is subscribed through addDisposable, so
     * each call to start adds another status subscription.
     */
    override fun start() {
        super.start()
        addDisposable(robotStatusRemoteDataSource.observeStatus(iotApplianceId)
            .subscribeBy(
                    onError = Timber::e,
                    onNext = { publishRobotStatus(it as LocalRobotStatusValidity) }
            ))
        cleaningTaskResultReceiver.register()
    }

    override fun unregister() {
        super.unregister()
        cleaningTaskResultReceiver.unregister()
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent inside this app's process
     * reach the receiver. An action that handleIntent should handle also needs an addAction line
     * here.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.key)
        intentFilter.addAction(RobotInfosDictionary.Actions.GET_ROBOT_ID.key)
        intentFilter.addAction(RobotInfosDictionary.Actions.GET_ROBOT_TIMEZONE.key)
        intentFilter.addAction(RobotInfosDictionary.Actions.GET_ROBOT_MAC_ADDRESS.key)
        intentFilter.addAction(RobotInfosDictionary.Actions.GET_WIFI_STATUS.key)
        intentFilter.addAction(RobotInfosDictionary.Actions.HANDLE_ROBOT_IS_READY.key)
        intentFilter.addAction(RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    private fun handleRobotReady() {
        // The protocol version decides how the phone's time and time zone go to the robot (and whether
        // automatic room adding is switched off); success publishes nothing and is only logged, as is an
        // error from the protocol version request.
        Single.create<LocalProtocolVersion> { emitter ->
            BranerexSDKFactory.getInstance().connector.runCommand(GetProtocolVersionRobotCommand(ProtocolVersionCallback(emitter)))
        }
            .flatMapCompletable {
                // The cast assumes this handler returns a Completable for a protocol version. If
                // it returns anything else, the ClassCastException is thrown inside the
                // flatMapCompletable mapper and ends in onError, where it is only logged.
                RobotInfosResultHandler(this, 3).invoke(it) as Completable
            }
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { BranerexReadyLogAction().invoke() }
            )
    }

    /**
     * Shared sink for the one-shot check and the live stream from start. Valid sends the status
     * under CHECK_STATUS, then settles the cleaning task by mode. Invalid sends true as a
     * lost-connection event, and Updating sends nothing.
     */
    internal fun publishRobotStatus(validity: LocalRobotStatusValidity) {
        when (validity) {
            is LocalRobotStatusValidity.Valid -> {
                sendResult(validity.localRobotStatus, RobotInfosDictionary.Results.CHECK_STATUS.key)

                when (validity.localRobotStatus.mode) {
                    RobotStatusMode.DOCKED -> {
                        // A docked robot gets a null GET_CLEANING_TASK result straight away,
                        // without asking the robot. Any other mode asks through the dispatcher.
                        sendResult(null, CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)
                    }
                    else -> {
                        cleaningTaskActionsDispatcher.launchGetCleaningTaskAction()
                    }
                }
            }
            is LocalRobotStatusValidity.Invalid -> sendResult(true, RobotInfosDictionary.Results.EVENT_ROBOT_LOST_CONNECTION.key)
            is LocalRobotStatusValidity.Updating -> { } //NO-OP
        }
    }

}
