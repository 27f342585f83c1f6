/*
 * Listens on the app-local broadcast bus for the two history requests, robot statistics and
 * cleaning history, and routes each to its own private handler. Registration and dispatch use the
 * same two action keys, so any other action reaching this receiver falls through the when without
 * effect. It extends the Rx variant of the base receiver rather than the plain one used by the
 * stub receivers.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary

/**
 * Class used to response to several action received
 */
class TuyaHistoryActionsReceiver(context: Context) : AbsRxActionsReceiver(context) {

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(HistoryDictionary.Actions.GET_ROBOT_STATISTICS.key)
        intentFilter.addAction(HistoryDictionary.Actions.GET_CLEANING_HISTORY.key)
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        // HISTORY
        when {
            intentReceived.action == HistoryDictionary.Actions.GET_ROBOT_STATISTICS.key -> robotGetStatistics()
            intentReceived.action == HistoryDictionary.Actions.GET_CLEANING_HISTORY.key -> robotGetHistory()
        }
    }

    private fun robotGetStatistics() {
    }

    private fun robotGetHistory() {
    }
}
