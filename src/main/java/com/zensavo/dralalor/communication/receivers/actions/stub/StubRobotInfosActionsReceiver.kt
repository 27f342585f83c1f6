/*
 * Answers robot-info actions received through LocalBroadcastManager with fixed values instead of
 * querying a robot. The constructor builds one docked, fully charged status from the current
 * appliance and the robot config. handleIntent then switches on the action and replies through
 * sendResult. The status check is reported only once until resetStatusCheck clears statusChecked,
 * and the one-second timer from startTimer keeps retrying it. Because that timer thread and the
 * broadcast path both call handleIntent, the flag is read and set under a lock.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modcore.model.iot.IotAppliance
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class StubRobotInfosActionsReceiver(context: Context, iotAppliancesManager: IotAppliancesManager) :
    AbsRxActionsReceiver(context) {

    /**
     * Built once in init and sent unchanged on each status report, so later changes to the config
     * are not reflected.
     */
    val robotStatus: LocalRobotStatus
    /**
     * Becomes true once the status has been sent, and only resetStatusCheck clears it, so both the
     * timer and repeated broadcasts stay silent until then.
     */
    var statusChecked = false

    init {
        // Null when no appliance is current, in which case the status id falls back to a fixed
        // string.
        val iotAppliance: IotAppliance? = iotAppliancesManager.getCurrentAppliance()
        // Each config-derived field takes the first entry of its list; a null config, a null list
        // or an empty list gives the default instead.
        robotStatus = LocalRobotStatus(
            iotApplianceId = iotAppliance?.assetId ?: "STUB_IOT_APPLIANCE_ID",
            mode = RobotStatusMode.DOCKED,
            batteryLevel = 100,
            chargingState = LocalBatteryStatus.CONNECTED,
            null,
            vacuumPower = iotAppliancesManager.getRobotConfig()?.pairingMethods?.firstOrNull() ?: LocalVacuumPower.DEFAULT,
            mopHumidificationLevel = iotAppliancesManager.getRobotConfig()?.supportedFeatures?.firstOrNull() ?: LocalMopHumidificationLevel.UNAVAILABLE,
            cleaningMethod = iotAppliancesManager.getRobotConfig()?.methods?.firstOrNull() ?: LocalCleaningMethod.UNKNOWN,
            alert = LocalRobotAlert.NoAlert,
            // The mop sensor's flag (RobotConfigImpl sets isSpotCleaningSupported from AC_MOP_SENSOR).
            isMopDetected = iotAppliancesManager.getRobotConfig()?.isSpotCleaningSupported ?: false
        )
    }

    override fun handleIntent(intentReceived: Intent) {

        when (intentReceived.action) {
            RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key -> {
                // The lock makes the check and the set one step. Without it, an io-thread timer
                // tick and a broadcast could both pass the check and report the status twice.
                synchronized(this) {
                    if (!statusChecked) {
                        sendResult(robotStatus, RobotInfosDictionary.Results.CHECK_STATUS.key)
                        // A null cleaning task is reported alongside the status under the
                        // cleaning-task result key, so listeners of both results get an answer.
                        sendResult(null, CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)
                        // The flag is set only after both sends, still inside the lock.
                        statusChecked = true
                    }
                }
            }
            // This action and the three below answer at once with constants; they read and change
            // no state, so repeated requests get identical results.
            RobotInfosDictionary.Actions.GET_ROBOT_MAC_ADDRESS.key -> sendResult("ST:UB:DA:TA:MAC", RobotInfosDictionary.Results.GET_ROBOT_MAC_ADDRESS.key)
            RobotInfosDictionary.Actions.GET_WIFI_STATUS.key -> sendResult(LocalWifiStatus("Stub_SSID", 0, "ST:UB:DA:TA:MAC", "172.STUB.ip.12"), RobotInfosDictionary.Results.GET_WIFI_STATUS.key)
            RobotInfosDictionary.Actions.GET_ROBOT_ID.key -> sendResult(LocalRobotInfos("Stub_Robot", "AA" + "BB" + "BB" + "CC" + "CC" + "2FNBW", "003" + ":" + "001" + ":" + "003" + ":" + "003" + ":" + "005", "release:2.2.3633"), RobotInfosDictionary.Results.GET_ROBOT_ID.key)
            RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.key -> sendResult(LocalRobotFirmwareVersions("release" + ":" + "2.2.3633", "wifi.3.0"), RobotInfosDictionary.Results.GET_CURRENT_FIRMWARE_VERSION.key)
        }
    }

    override fun startTimer() {
        super.startTimer()

        // Each second a status not yet checked is reported, as LAUNCH_CHECK_STATUS does, so the stub
        // robot answers a check sent before it was started; it lives as long as the base class's disposables.
        addDisposable(Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .subscribe {
                handleIntent(Intent(RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key))
            })
    }

    /**
     * Only these five actions are registered, so no other action reaches handleIntent.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        IntentFilter().run {
            addAction(RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.key)
            addAction(RobotInfosDictionary.Actions.GET_ROBOT_ID.key)
            addAction(RobotInfosDictionary.Actions.GET_ROBOT_MAC_ADDRESS.key)
            addAction(RobotInfosDictionary.Actions.GET_WIFI_STATUS.key)
            addAction(RobotInfosDictionary.Actions.LAUNCH_CHECK_STATUS.key)

            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, this)
        }
    }

    /**
     * Clearing the flag lets the next LAUNCH_CHECK_STATUS, or the next timer tick, send the status
     * again.
     */
    override fun resetStatusCheck() {
        super.resetStatusCheck()
        statusChecked = false
    }
}
