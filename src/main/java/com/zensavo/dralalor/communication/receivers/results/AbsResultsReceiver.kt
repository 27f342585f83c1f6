package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * UI side of the command bus: receives the results that the action receivers publish on the
 * app-local broadcast manager.
 */
abstract class AbsResultsReceiver(val context: Context) {

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleIntentReceived(intent)
        }
    }

    /** Sets up the results this receiver listens to on [receiver]; subclasses override one of the two names. */
    open fun registerBroadcastReceiver(receiver: BroadcastReceiver) = registerReceiver(receiver)

    open fun registerReceiver(receiver: BroadcastReceiver) {}

    /**
     * Hands the result carried by [intentReceived] to its listener; subclasses override one of the
     * names of this chain.
     */
    open fun handleIntentReceived(intentReceived: Intent) = onReceive(intentReceived)

    open fun onReceive(intentReceived: Intent) = onIntentReceived(intentReceived)

    open fun onIntentReceived(intentReceived: Intent) = handleIntent(intentReceived)

    open fun handleIntent(intentReceived: Intent) {}

    /** Starts receiving results. */
    fun register() {
        registerBroadcastReceiver(broadcastReceiver)
    }

    /** Stops receiving results. */
    open fun unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    /** The callers' other names of [register] and [unregister]. */
    fun registerBroadcastReceiver() = register()

    fun unRegisterBroadcastReceiver() = unregister()

    fun cleanup() = unregister()
}
