package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.dictionary.PairingDictionary
import com.zensavo.dralalor.interfaces.results.PairingActionsResultInterface

/**
 * Passes the pairing results (the SSID the phone joined, a Wi-Fi list error, the robot's Wi-Fi
 * list) on to an optional listener.
 */
class PairingActionsResultReceiver(
    context: Context,
    var pairingActionsResultInterface: PairingActionsResultInterface?
) : AbsResultsReceiver(context) {

    override fun onReceive(intentReceived: Intent) {
        val key = intentReceived.action ?: return
        when (key) {
            PairingDictionary.Results.WIFI_CONNECTIVITY_CHANGED.key ->
                pairingActionsResultInterface?.onPairingMessage(intentReceived.getStringExtra(key))
            PairingDictionary.Results.ROBOT_ERROR_GET_WIFI_LIST.key ->
                pairingActionsResultInterface?.onPairingError(intentReceived.getStringExtra(key) ?: key)
            PairingDictionary.Results.WIFI_GET_ROBOT_LIST.key ->
                pairingActionsResultInterface?.onPairingCandidatesFound(
                    intentReceived.extras?.get(key) as? ArrayList<*> ?: ArrayList<Any>()
                )
        }
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(PairingDictionary.Results.WIFI_CONNECTIVITY_CHANGED.key)
        filter.addAction(PairingDictionary.Results.WIFI_GET_ROBOT_LIST.key)
        filter.addAction(PairingDictionary.Results.ROBOT_ERROR_GET_WIFI_LIST.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
