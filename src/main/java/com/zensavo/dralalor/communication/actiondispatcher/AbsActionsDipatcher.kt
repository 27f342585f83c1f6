package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * UI side of the command bus: sends actions on the app-local broadcast manager, where the
 * receiver of the robot's technology picks them up.
 */
abstract class AbsActionsDipatcher(val context: Context) {

    fun sendBroadcast(context: Context, intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun dispatchAction(intent: Intent) {
        sendBroadcast(context, intent)
    }

    /** Sends the action [key] with the extras that [extras] puts on its intent. */
    protected fun send(key: String, extras: ActionIntent.() -> Unit) {
        dispatchAction(ActionIntent(key).apply(extras))
    }

    /** The intent of one action; each extra is put under its argument's dictionary key. */
    class ActionIntent(action: String) : Intent(action) {
        fun withExtra(argument: RobotInfosDictionary.Arguments, value: Parcelable) {
            putExtra(argument.key, value)
        }

        fun withExtra(argument: IotDictionnary.Arguments, value: String) {
            putExtra(argument.key, value)
        }

        fun withExtra(argument: IotDictionnary.Arguments, value: Boolean) {
            putExtra(argument.key, value)
        }
    }

    companion object {
        /** Sends [intent] on the app-local broadcast manager, for callers without a dispatcher. */
        @JvmStatic
        fun sendIntent(context: Context, intent: Intent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
