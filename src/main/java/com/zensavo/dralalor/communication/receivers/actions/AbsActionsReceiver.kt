package com.zensavo.dralalor.communication.receivers.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary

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

    /** Sets up the actions this receiver reacts to on [receiver]; subclasses override one name of this chain. */
    open fun registerBroadcastReceiver(receiver: BroadcastReceiver) = registerReceiver(receiver)

    open fun registerReceiver(receiver: BroadcastReceiver) = registerActions(receiver)

    open fun registerActions(receiver: BroadcastReceiver) {}

    /** Runs the action carried by [intentReceived]; subclasses override one of the two names. */
    open fun handleIntentReceived(intentReceived: Intent) = handleIntent(intentReceived)

    open fun handleIntent(intentReceived: Intent) {}

    /** Starts receiving actions. */
    fun subscribe() {
        registerBroadcastReceiver(broadcastReceiver)
    }

    /** Starts receiving actions, then the receiver's own periodic work ([start]). */
    fun initReceiver() {
        subscribe()
        start()
    }

    /** The receiver's periodic work, started with it and stopped by [unregister]. */
    open fun start() = startTimer()

    open fun startTimer() {}

    /** Forgets the status already reported, so the next status check reports it again. */
    open fun resetStatusCheck() {}

    /** Stops receiving actions, through the teardown the receivers write as [release] or [onDestroy]. */
    open fun unregister() = release()

    open fun release() = onDestroy()

    open fun onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }

    /** Publishes [value] under [key] as [publishResults] does. */
    fun sendResult(value: Any?, key: String) = publishResults(key, value)

    /**
     * Publishes [value] under [key] on an intent whose action is [key], where the result receivers
     * listen: an IoT action's key stands for its result's key.
     */
    fun publishResults(key: String, value: Any?) {
        val resultKey = resultKeyOf(key)
        publishResults(Intent(resultKey), resultKey, value)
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
            // Before Serializable (most lists are), so the result receivers read an ArrayList.
            is List<*> -> intent.putExtra(key, ArrayList(value))
            is Serializable -> intent.putExtra(key, value)
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    companion object {
        /**
         * The result key that answers the IoT action [key]: the result of the same name, and
         * OTA_UPDATING_STATUS for the current OTA status; any other key stays as given.
         */
        @JvmStatic
        fun resultKeyOf(key: String): String {
            val action = IotDictionnary.Actions.values().firstOrNull { it.key == key } ?: return key
            return if (action == IotDictionnary.Actions.GET_CURRENT_OTA_UPDATE_STATUS) IotDictionnary.Results.OTA_UPDATING_STATUS.key
            else IotDictionnary.Results.valueOf(action.name).key
        }

        @JvmStatic
        fun putThrowableExtra(intent: Intent, key: String, throwable: Throwable) {
            intent.putExtra(key, throwable as Serializable)
        }
    }
}
