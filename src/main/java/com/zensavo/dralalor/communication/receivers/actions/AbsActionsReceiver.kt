package com.zensavo.dralalor.communication.receivers.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.io.Serializable

/**
 * Technology side of the command bus: receives the actions sent by the dispatchers on the
 * app-local broadcast manager and publishes their results there, for the result receivers.
 */
abstract class AbsActionsReceiver(val context: Context) {

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleIntentReceived(intent)
        }
    }

    /** Sets up the actions this receiver reacts to on [receiver]. */
    abstract fun registerBroadcastReceiver(receiver: BroadcastReceiver)

    /** Runs the action carried by [intentReceived]. */
    abstract fun handleIntentReceived(intentReceived: Intent)

    /** Starts receiving actions. */
    fun subscribe() {
        registerBroadcastReceiver(broadcastReceiver)
    }

    /** Stops receiving actions. */
    open fun unregister() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    /** Publishes [value] under [key] on an intent whose action is [key]. */
    fun publishResults(key: String, value: Any?) {
        publishResults(Intent(key), key, value)
    }

    /** Publishes [value] under [key] on [intent], which may carry extras of its own. */
    open fun publishResults(intent: Intent, key: String, value: Any?) {
        when (value) {
            is Boolean -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is List<*> -> intent.putExtra(key, ArrayList(value))
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    companion object {
        @JvmStatic
        fun putThrowableExtra(intent: Intent, key: String, throwable: Throwable) {
            intent.putExtra(key, throwable as Serializable)
        }
    }
}
