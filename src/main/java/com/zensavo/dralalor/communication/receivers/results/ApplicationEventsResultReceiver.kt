/*
 * Listens for the maintenance-badge-changed local broadcast and passes it on as a callback with no
 * arguments to an optional listener. registerBroadcastReceiver puts that single action into a
 * filter and registers the given receiver with LocalBroadcastManager, so only broadcasts sent
 * inside this app process reach it. handleIntentReceived then matches the action and notifies the
 * listener.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.interfaces.results.ApplicationEventsResultInterface

/**
 * <p> Receiver that handles application events, such as maintenance badge changes.
 */
class ApplicationEventsResultReceiver(
    context: Context,
    var applicationEventsResultInterface: ApplicationEventsResultInterface? = null
) : AbsResultsReceiver(context) {

    //---------------------------------------------------------------------------------------------
    //region Methods | Registers

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        // Application events code
        intentFilter.addAction("com.zensavo.apirobot.service.receiver.maintenance_badge_changed")

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Methods | Handlers

    public override fun handleIntentReceived(intentReceived: Intent) {
        // No extras are read. While the listener is null the event is silently dropped.
        if (intentReceived.action == "com.zensavo.apirobot.service.receiver.maintenance_badge_changed") {
            applicationEventsResultInterface?.onMaintenanceBadgeChanged()
        }
    }

    //endregion
}
