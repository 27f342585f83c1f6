/*
 * Answers the stub robot's remote-control commands by echoing each one back as a success. Each of
 * the five registered actions maps to the result key of the same name with the value true. Nothing
 * is checked or stored, so the outcome never depends on the intent's extras or on earlier
 * commands.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary

/**
 * Class used to response to several action received
 * It plays at the same time sender and receiver side
 */
class StubRemoteActionsReceiver(context: Context) :
        AbsActionsReceiver(context) {

    /**
     * Clean, stop and charge are also registered by the activity-log stub, so one broadcast of
     * those reaches both receivers.
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(RemoteDictionary.Actions.CLEAN.key)
        intentFilter.addAction(RemoteDictionary.Actions.STOP.key)
        intentFilter.addAction(RemoteDictionary.Actions.CHARGE.key)
        intentFilter.addAction(RemoteDictionary.Actions.SPOT.key)
        intentFilter.addAction(RemoteDictionary.Actions.SET_VACUUM_POWER.key)
        // Registration is on the app-local broadcast bus, so only intents sent through
        // LocalBroadcastManager reach this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        // After each action, we need to publish a result to notify the framework
        if (intentReceived.action == RemoteDictionary.Actions.CLEAN.key) {
            publishResults(RemoteDictionary.Results.CLEAN.key, true)
        } else if (intentReceived.action == RemoteDictionary.Actions.STOP.key) {
            publishResults(RemoteDictionary.Results.STOP.key, true)
        } else if (intentReceived.action == RemoteDictionary.Actions.CHARGE.key) {
            publishResults(RemoteDictionary.Results.CHARGE.key, true)
        } else if (intentReceived.action == RemoteDictionary.Actions.SPOT.key) {
            publishResults(RemoteDictionary.Results.SPOT.key, true)
        } else if (intentReceived.action == RemoteDictionary.Actions.SET_VACUUM_POWER.key) {
            publishResults(RemoteDictionary.Results.SET_VACUUM_POWER.key, true)
        }
    }
}
