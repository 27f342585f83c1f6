/*
 * Simulates robot discovery over zero-conf. Only LAUNCH_ZERO_CONF is registered and handled, and
 * each launch is answered one second later with success and the phone's current SSID.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import com.zensavo.dralalor.utils.WifiUtils

internal class StubZeroConfActionsReceiver(context: Context) : AbsActionsReceiver(context) {

    override fun handleIntent(intentReceived: Intent) {

        // Any other action is ignored, and each launch schedules its own delayed answer.
        if (intentReceived.action == ZeroConfDictionary.Actions.LAUNCH_ZERO_CONF.key) {
            // After one second the robot is reported found on the current network; Handler()
            // needs a Looper on the calling thread.
            Handler().postDelayed(
                {
                    //Simulate robot discovery
                    sendResult(WifiUtils.getCurrentSsid(context), ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key)
                }, 1000)
        }
    }

    /**
     * Filtering on the single launch action keeps other broadcasts from reaching handleIntent.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        IntentFilter().run {
            addAction(ZeroConfDictionary.Actions.LAUNCH_ZERO_CONF.key)
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, this)
        }
    }
}
