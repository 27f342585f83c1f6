package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary.Results
import com.zensavo.dralalor.interfaces.results.RobotInfoResultInterface

/**
 * Routes each robot info result to its listener callback, as RobotInfoRxActionsDispatcher pairs
 * them; the value is the extra stored under the result key, null when missing.
 */
class RobotInfoResultReceiver(
    context: Context,
    var resultInterface: RobotInfoResultInterface?
) : AbsResultsReceiver(context) {

    override fun onReceive(intentReceived: Intent) {
        val listener = resultInterface ?: return
        val result = Results.values().firstOrNull { it.key == intentReceived.action } ?: return
        val value = intentReceived.extras?.get(result.key)
        // A setter's answer is false or none on failure; on success true, or the value it set (a frequency, a duration).
        val flag = value as? Boolean ?: (value != null)
        when (result) {
            Results.GET_ROBOT_ID -> listener.onRobotInfosReceived(value as? LocalRobotInfos)
            Results.GET_ROBOT_TIMEZONE -> listener.onRobotNameReceived(value?.toString())
            Results.GET_ROBOT_MAC_ADDRESS -> listener.onFirmwareNameReceived(value as? String)
            Results.GET_WIFI_STATUS -> listener.onWifiStatusReceived(value as? LocalWifiStatus)
            Results.CHECK_STATUS -> listener.onRobotStatusReceived(value as? LocalRobotStatus)
            Results.EVENT_ROBOT_LOST_CONNECTION -> listener.onInfoRequestDone()
            Results.GET_CURRENT_FIRMWARE_VERSION -> listener.onFirmwareVersionsReceived(value as? LocalRobotFirmwareVersions)
            Results.SEND_CONSENTS -> listener.onMapDisplayChanged(flag)
            // sent as the frequency's name, as the setter sends it
            Results.GET_AUTO_DUST_EMPTYING_FREQUENCY -> listener.onAutoDustEmptyingFrequencyChanged((value as? String)?.let { LocalAutoDustEmptyingFrequency.valueOf(it) })
            Results.SET_AUTO_DUST_EMPTYING_FREQUENCY -> listener.onChildLockChanged(flag)
            Results.GET_MOP_WASH_FREQUENCY -> listener.onMopWashFrequencyChanged(value as? LocalMopWashFrequency)
            Results.SET_MOP_WASH_FREQUENCY -> listener.onMopWashFrequencySet(flag)
            Results.GET_AVAILABLE_MOP_WASH_FREQUENCIES -> listener.onZoneListReceived(value as? ArrayList<*>)
            Results.GET_MOPS_EXTENSION_STATE -> listener.onAutoModeChanged(flag)
            Results.SET_MOPS_EXTENSION_STATE -> listener.onLedChanged(flag)
            Results.IS_AUTO_MOP_DRYING_ENABLED -> listener.onDoNotDisturbChanged(flag)
            Results.SET_AUTO_MOP_DRYING_ENABLED -> listener.onCarpetBoostChanged(flag)
            Results.GET_AUTO_MOP_DRYING_DURATION -> listener.onMopDryingDurationChanged(value as? LocalMopDryingDuration)
            Results.SET_AUTO_MOP_DRYING_DURATION -> listener.onAutoMopDryingDurationSet(flag)
            Results.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS -> listener.onRoomListReceived(value as? ArrayList<*>)
            Results.SET_AVOID_CARPETS -> listener.onNightModeChanged(flag)
            Results.SET_AUTO_BOOST_ENABLED -> listener.onMopModeChanged(flag)
            Results.GET_CARPET_SETTINGS -> listener.onCarpetSettingsReceived(value as? LocalCarpetSettings)
            Results.IS_CHILD_LOCK_ENABLED -> listener.onOptionalFlagReceived(value as? Boolean)
            Results.SET_CHILD_LOCK_ENABLED -> listener.onPetModeChanged(flag)
        }
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        Results.values().forEach { filter.addAction(it.key) }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
