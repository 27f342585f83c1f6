package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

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

    companion object {
        /** Sends [intent] on the app-local broadcast manager, for callers without a dispatcher. */
        @JvmStatic
        fun sendIntent(context: Context, intent: Intent) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }
}
