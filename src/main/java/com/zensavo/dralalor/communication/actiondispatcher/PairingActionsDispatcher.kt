package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent
import com.zensavo.dralalor.communication.receivers.dictionary.PairingDictionary
import com.zensavo.dralalor.utils.WifiUtils
import java.util.Locale

/**
 * The robot connection's pairing actions: the robot's Wi-Fi scan, its connection to the home
 * Wi-Fi, and the search of the robot on the network the phone is on.
 */
class PairingActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    /** Answered by the WIFI_GET_ROBOT_LIST result (or ROBOT_ERROR_GET_WIFI_LIST). */
    fun scanWifiNetworks() {
        dispatchAction(Intent(PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key))
    }

    fun connectToWifi(ssid: String, password: String) {
        dispatchAction(Intent(PairingDictionary.Actions.CONNECT_ROBOT_TO_WIFI_HOME.key)
            .putExtra(PairingDictionary.Arguments.SSID.key, ssid)
            .putExtra(PairingDictionary.Arguments.PASSWORD.key, password))
    }

    /**
     * Looks for the robot on the current network for 30 seconds, over TLS unless the phone is on
     * the robot's own hotspot.
     */
    fun checkRobotCommunication() {
        val wifiName = WifiUtils.getCurrentSsid(context)
        ZeroConfActionsDispatcher(context).launchZeroConf(30000,
            wifiName == null || !wifiName.lowercase(Locale.getDefault()).startsWith("\"branerex"), true)
    }
}
