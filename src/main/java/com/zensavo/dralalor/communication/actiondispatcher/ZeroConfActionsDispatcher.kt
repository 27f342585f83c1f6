/*
 * Starts a ZeroConf robot search by dispatching one intent that carries the TLS choice, the
 * timeout and the timeout-cancel flag; the pairing dispatcher calls it with 30000 for its
 * 30-second search.
 */
package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary

class ZeroConfActionsDispatcher(context: Context) : AbsActionsDipatcher(context){
    fun launchZeroConf(timeoutDuration: Int,
                       useTls: Boolean,
                       clearTimeoutOnZeroConfSuccess: Boolean) {
        val intent = Intent(ZeroConfDictionary.Actions.LAUNCH_ZERO_CONF.key)

        intent.putExtra(ZeroConfDictionary.Arguments.MUST_USE_TLS.key, useTls)
        intent.putExtra(ZeroConfDictionary.Arguments.ZERO_CONF_TIMEOUT_DURATION.key, timeoutDuration)
        // The success flag is stored under the CANCEL_TIMEOUT_ONLY_IF_NOT_CONNECT_ON_ROBOT_WIFI
        // key.
        intent.putExtra(ZeroConfDictionary.Arguments.CANCEL_TIMEOUT_ONLY_IF_NOT_CONNECT_ON_ROBOT_WIFI.key, clearTimeoutOnZeroConfSuccess)

        dispatchAction(intent)
    }
}
