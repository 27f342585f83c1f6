package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.activities.configuration.RobotConnectionActivity
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary
import com.zensavo.dralalor.utils.WifiUtils

/**
 * Both parameters are the same activity type; the first one serves only as the registration
 * context.
 */
class ZeroConfResultReceiver(
    context: RobotConnectionActivity,
    zeroConfResultInterface: RobotConnectionActivity
) : AbsResultsReceiver(context) {

    val activity: RobotConnectionActivity = zeroConfResultInterface

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key)
        intentFilter.addAction(ZeroConfDictionary.Results.WIFI_TIMEOUT_CONNECTION.key)
        intentFilter.addAction(ZeroConfDictionary.Results.LOCAL_ROBOT_CONNECTION_FAILED.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    override fun onIntentReceived(intentReceived: Intent) {
        // On success the payload string is read but not used; the decision rests on the SSID the
        // device is joined to now.
        if (intentReceived.action == ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key) {
            intentReceived.getStringExtra(ZeroConfDictionary.Results.WIFI_ZERO_CONF_SUCCESS.key)
            val ssid = WifiUtils.getCurrentSsid(activity)

            if (ssid != null) {
                // On the robot's own network, the status check starts only while the pager shows
                // page 6, and the wifi list is then flagged as requested.
                if (WifiUtils.isSmartFceOrBranerexSsid(ssid)) {
                    if (activity.viewPager.currentItem == 6) {
                        activity.robotInfosDispatcher.launchCheckStatus()
                        activity.wifiListRequested = true
                    }
                } else {
                    activity.homeWifiSsid?.let {
                        // Both SSIDs are quoted before comparing, so a quoted and an unquoted form
                        // of the same name still match.
                        if (WifiUtils.quoteSsid(ssid) == WifiUtils.quoteSsid(it)) {
                            activity.robotInfosDispatcher.launchGetRobotId()
                        }
                    }
                }
            }
        } else if (intentReceived.action == ZeroConfDictionary.Results.WIFI_TIMEOUT_CONNECTION.key) {
            activity.showConnectionError()
        } else if (intentReceived.action == ZeroConfDictionary.Results.LOCAL_ROBOT_CONNECTION_FAILED.key) {
            // The local robot connection failed: the robot is looked for again, with no time limit.
            activity.zeroConfDispatcher.launchZeroConf(-1, true, false)
        }
    }
}
