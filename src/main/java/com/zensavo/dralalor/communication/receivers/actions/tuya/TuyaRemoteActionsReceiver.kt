/*
 * Turns local broadcast requests to clean, stop, charge, localize or change suction power into
 * Tuya data-point writes on the current appliance. handleIntentReceived dispatches each action
 * string to a private action method, which builds TuyaCommand values. sendTuyaCommand maps those
 * commands to a DP id to value map through the remote data source, and publishDps serializes that
 * map to JSON and sends it via the Thing SDK device instance. Success or failure is then broadcast
 * through publishResults under the action's result key, except for localize, which passes none.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.fastjson.JSONObject
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.datasource.AspiIotRemoteTuyaDataSourceImpl
import com.zensavo.dralalor.iot.tuya.TuyaCommand
import com.zensavo.dralalor.iot.tuya.TuyaCommand.ChargeSwitch
import com.zensavo.dralalor.iot.tuya.TuyaCommand.CleanSwitch
import com.zensavo.dralalor.iot.tuya.TuyaCommand.PauseSwitch
import com.zensavo.dralalor.iot.tuya.TuyaCommand.SeekRobot
import com.zensavo.dralalor.iot.tuya.mapToTuyaVacuumPower
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.modcore.extension.rx.safeOnComplete
import com.zensavo.modcore.extension.rx.safeOnError
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.rxkotlin.subscribeBy

import timber.log.Timber

/**
 * The appliance manager supplies the target device and the data source resolves DP identifier
 * names to device-specific DP ids.
 */
class TuyaRemoteActionsReceiver(
    context: Context,
    private val iotAppliancesManager: IotAppliancesManager,
    private val tuyaIotRemoteDataSource: AspiIotRemoteTuyaDataSourceImpl
) : AbsRxActionsReceiver(context) {

    /**
     * The actions registered here must match the branches in handleIntentReceived, since an action
     * left out of the filter is never delivered.
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()

        filter.addAction(RemoteDictionary.Actions.CLEAN.key)
        filter.addAction(RemoteDictionary.Actions.STOP.key)
        filter.addAction(RemoteDictionary.Actions.CHARGE.key)
        filter.addAction(RemoteDictionary.Actions.SET_VACUUM_POWER.key)
        filter.addAction(RemoteDictionary.Actions.LOCALIZE.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        with(intentReceived) {
            when (action) {
                // CLEAN and SET_VACUUM_POWER both read a LocalVacuumPower serializable extra
                // stored under the VACUUM_POWER argument key.
                RemoteDictionary.Actions.CLEAN.key -> actionClean(getSerializableExtra(RemoteDictionary.Arguments.VACUUM_POWER.key) as LocalVacuumPower)
                RemoteDictionary.Actions.STOP.key -> actionStop()
                RemoteDictionary.Actions.CHARGE.key -> actionCharge()
                RemoteDictionary.Actions.LOCALIZE.key -> actionLocalize()
                RemoteDictionary.Actions.SET_VACUUM_POWER.key -> actionSetVacuumPower(getSerializableExtra(RemoteDictionary.Arguments.VACUUM_POWER.key) as LocalVacuumPower)
            }
        }
    }

    /**
     * With a null result key, the outcome is only logged and nothing is broadcast back.
     */
    private fun actionLocalize() {
        sendTuyaCommand(SeekRobot.On, null)
    }

    /**
     * The clean switch and the power command go into one DP map and are published in a single
     * call, so the device receives both together.
     */
    private fun actionClean(localVacuumPower: LocalVacuumPower) {
        sendTuyaCommand(
            tuyaCommands = listOfNotNull(CleanSwitch.On, mapToTuyaVacuumPower(localVacuumPower)),
            resultKey = RemoteDictionary.Results.CLEAN
        )
    }

    private fun actionStop() {
        sendTuyaCommand(PauseSwitch.On, RemoteDictionary.Results.STOP)
    }

    private fun actionCharge() {
        sendTuyaCommand(ChargeSwitch.On, RemoteDictionary.Results.CHARGE)
    }

    /**
     * The power is sent to the device only while the robot reports a cleaning mode and is saved to
     * preferences in every case. A null status or mode makes the safe-call chain yield null rather
     * than true, so nothing is sent.
     */
    private fun actionSetVacuumPower(localVacuumPower: LocalVacuumPower) {
        val currentStatus = RobotStateManager.instance.currentStatus
        if (currentStatus?.mode?.robotIsCleaning() == true) {
            sendTuyaCommand(mapToTuyaVacuumPower(localVacuumPower), RemoteDictionary.Results.SET_VACUUM_POWER)
        }
        GSApplicationPrefHelper.setCurrentVacuumPower(localVacuumPower)
    }

    private fun sendTuyaCommand(tuyaCommand: TuyaCommand, resultKey: RemoteDictionary.Results?) {
        sendTuyaCommand(listOf(tuyaCommand), resultKey)
    }

    /**
     * With no current appliance the whole call does nothing, and no result is published. When two
     * commands resolve to the same DP id, toMap keeps the later value.
     */
    private fun sendTuyaCommand(tuyaCommands: List<TuyaCommand>, resultKey: RemoteDictionary.Results?) {
        iotAppliancesManager.getCurrentAppliance()?.let { iotAppliance ->
            val dps = tuyaCommands.mapNotNull { tuyaCommand ->
                tuyaCommand.toDpMap(iotAppliance.assetId)
            }.toMap()

            // Commands whose names fail to resolve were already dropped by toDpMap, so publishing
            // happens only when at least one command mapped.
            if (dps.isNotEmpty()) {
                addToDisposable(
                    publishDps(iotAppliance.assetId, dps).subscribeBy(
                        onError = {
                            Timber.e(it)
                            resultKey?.let {
                                // A failed publish reports false under the action's result key.
                                publishResults(resultKey.key, false)
                            }
                        },
                        onComplete = {
                            resultKey?.let {
                                // A successful publish reports true under the action's result key.
                                publishResults(resultKey.key, true)
                            }
                        }
                    )
                )
            } else {
                Completable.error(Throwable("Fail to map Robot State to Tuya data"))
            }
        }
    }

    /**
     * Returns the resolved DP id paired with the command's value, or null after logging when the
     * data source cannot resolve the identifier name for this appliance.
     */
    private fun TuyaCommand.toDpMap(applianceId: String): Pair<String, Any?>? {
        return tuyaIotRemoteDataSource.mapDpIdentifierNameToDpId(applianceId, dpIdentifierName)?.let { dpId ->
            dpId to value
        }
            ?: run {
                Timber.e("Tuya # Fail to map DpIdentifierName $dpIdentifierName to DpId!")
                null
            }
    }

    private fun publishDps(deviceId: String, values: Map<String, Any?>): Completable {
        // Because the work sits inside Completable.create, the JSON is built and sent only when
        // the Completable is subscribed.
        return Completable.create { emitter ->
            val json = JSONObject.toJSONString(values)
            Timber.d("Tuya # PublishDps # Send DPs JSON $json to device $deviceId")

            // fastjson's toJSONString is typed as nullable, so a null result fails the Completable
            // instead of reaching the SDK.
            if (json != null) {
                ThingHomeSdk.newDeviceInstance(deviceId).publishDps(
                    json,
                    object : IResultCallback {
                        override fun onSuccess() {
                            emitter.safeOnComplete()
                        }

                        // The SDK's error code and message are included in the exception, so
                        // subscribers and logs show why the device rejected the DPs.
                        override fun onError(code: String, error: String) {
                            val errorMessage = "Fail to send DPs JSON $json to device $deviceId --> code=($code), error=($error)"
                            Timber.e("Tuya # PublishDps # $errorMessage")
                            emitter.safeOnError(IllegalStateException(errorMessage))
                        }
                    }
                )
            } else {
                val errorMessage = "Fail to send command : DPs JSON is null"
                Timber.e("Tuya # PublishDps # $errorMessage")
                emitter.safeOnError(IllegalStateException(errorMessage))
            }
        }
    }
}
