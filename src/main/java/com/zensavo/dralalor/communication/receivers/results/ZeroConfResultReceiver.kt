/*
 * Forwards zero-conf Wi-Fi setup results from local broadcasts to the interface given at
 * construction. registerReceiver subscribes the receiver to three result actions. onIntentReceived
 * dispatches on the action: success passes along a string read under the action key, while a
 * timeout or a failed local robot connection triggers a callback with no argument.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import com.zensavo.dralalor.interfaces.results.ZeroConfResultInterface

/**
 * Hands the zero-conf results on to [zeroConfResultInterface]; [context] serves as the
 * registration context.
 */
class ZeroConfResultReceiver(
    context: Context,
    private val zeroConfResultInterface: ZeroConfResultInterface
) : AbsResultsReceiver(context) {

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key)
        intentFilter.addAction(ZeroConfDictionary.Results.WIFI_TIMEOUT_CONNECTION.key)
        intentFilter.addAction(ZeroConfDictionary.Results.LOCAL_ROBOT_CONNECTION_FAILED.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    override fun onIntentReceived(intentReceived: Intent) {
        // An action that matches no branch falls through the when and has no effect.
        when (intentReceived.action) {
            // getStringExtra returns null when no string was stored under the key, so
            // onWifiZeroConfSuccess can receive null.
            ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key -> zeroConfResultInterface.onWifiZeroConfSuccess(
                intentReceived.getStringExtra(ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key)
            )
            ZeroConfDictionary.Results.WIFI_TIMEOUT_CONNECTION.key -> zeroConfResultInterface.onWifiTimeoutConnection()
            ZeroConfDictionary.Results.LOCAL_ROBOT_CONNECTION_FAILED.key -> zeroConfResultInterface.onLocalRobotConnectionFailed()
        }
    }
}
