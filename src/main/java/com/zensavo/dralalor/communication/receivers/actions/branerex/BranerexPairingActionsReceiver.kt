package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cc.branerex.robartsdk2.commands.ConnectToWifiRobotCommand
import cc.branerex.robartsdk2.commands.GetAvailableWifiListFromRobot
import cc.branerex.robartsdk2.commands.StartWifiScanRobotCommand
import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.WIFIScanResults
import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.beans.LocalWifiScanResult
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.PairingDictionary

/**
 * Pairing over the robot's hotspot: lists the Wi-Fi networks the robot sees, then sends it the
 * home network, after which the robot is looked for on that network by zero-conf.
 */
class BranerexPairingActionsReceiver(context: Context) : AbsActionsReceiver(context) {

    private val handler = Handler(Looper.getMainLooper())

    /** Answers the scan results; while the robot is still scanning, they are asked again. */
    val robotWifiListCallback = object : RequestCallbackWithResult<WIFIScanResults> {
        override fun onSuccess(response: WIFIScanResults) {
            if (response.scanning == true) {
                publishRobotWifiList()
            } else {
                sendResult(response.scan.orEmpty().map {
                    LocalWifiScanResult(it.ssid, it.rawSsid, it.bssid, it.channel, it.protocol,
                            it.pairwiseChiper, it.groupChiper, it.rssi)
                }, PairingDictionary.Results.WIFI_GET_ROBOT_LIST.key)
            }
        }

        override fun onError(e: Exception) {
            sendResult(e.message, PairingDictionary.Results.ROBOT_ERROR_GET_WIFI_LIST.key)
        }
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter().apply {
            addAction(PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key)
            addAction(PairingDictionary.Actions.CONNECT_ROBOT_TO_WIFI_HOME.key)
        })
    }

    override fun handleIntent(intentReceived: Intent) {
        val connector = BranerexSDKFactory.getInstance().connector
        when (intentReceived.action) {
            PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key ->
                connector.runCommand(StartWifiScanRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) = publishRobotWifiList()

                    override fun onError(e: Exception) = robotWifiListCallback.onError(e)
                }))
            PairingDictionary.Actions.CONNECT_ROBOT_TO_WIFI_HOME.key ->
                connector.runCommand(ConnectToWifiRobotCommand(
                        intentReceived.getStringExtra(PairingDictionary.Arguments.SSID.key),
                        intentReceived.getStringExtra(PairingDictionary.Arguments.PASSWORD.key),
                        object : RequestCallbackWithCommandID {
                            // The robot leaves its hotspot for the home network: it is found there again.
                            override fun onCommandIdReceived(commandId: CommandId) =
                                    ZeroConfActionsDispatcher(context).launchZeroConf(-1, true, false)

                            override fun onError(e: Exception) =
                                    sendResult(e.message, PairingDictionary.Results.ROBOT_ERROR_GET_WIFI_LIST.key)
                        }))
        }
    }

    /** Reads the scan results once the robot had time to scan. */
    fun publishRobotWifiList() {
        handler.postDelayed({
            BranerexSDKFactory.getInstance().connector.runCommand(GetAvailableWifiListFromRobot(robotWifiListCallback))
        }, SCAN_DELAY_MILLIS)
    }

    override fun unregister() {
        super.unregister()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val SCAN_DELAY_MILLIS = 2000L
    }
}
