/*
 * Fakes the pairing exchange: a Wi-Fi list request gets one fixed network back, and a home Wi-Fi
 * connect request is handed to the zero-conf dispatcher.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.LocalWifiScanResult
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.PairingDictionary

class StubPairingActionsReceiver(context: Context) : AbsActionsReceiver(context) {

  /**
   * Must be assigned before a CONNECT_ROBOT_TO_WIFI_HOME intent arrives, otherwise reading it
   * throws UninitializedPropertyAccessException.
   */
  lateinit var dispatcher: ZeroConfActionsDispatcher

  override fun handleIntent(intentReceived: Intent) {
    when (intentReceived.action) {
      // Always one hard-coded scan result, answered under the WIFI_GET_ROBOT_LIST result key
      // rather than the action's own key.
      PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key -> {
        sendResult(
          listOf(
            LocalWifiScanResult(
              "Home_Wifi",
              "home_wifi", "001:001",
              1,
              "stub_protocol",
              "stub_pairwiseChiper",
              "stu_groupChiper",
              1
            )
          ), PairingDictionary.Results.WIFI_GET_ROBOT_LIST.key
        )
      }
      // This branch sends no result itself.
      PairingDictionary.Actions.CONNECT_ROBOT_TO_WIFI_HOME.key ->
        dispatcher.launchZeroConf(-1, true, false)
    }
  }

  override fun registerReceiver(receiver: BroadcastReceiver) {
    LocalBroadcastManager.getInstance(context).registerReceiver(
      receiver,
      IntentFilter().apply {
        addAction(PairingDictionary.Actions.GET_ROBOT_WIFI_LIST.key)
        addAction(PairingDictionary.Actions.CONNECT_ROBOT_TO_WIFI_HOME.key)
      }
    )
  }
}
