/*
 * Routes gyro map result broadcasts from LocalBroadcastManager to the one stream that waits. A
 * caller hands its WaitingResultCallback to addResultInterface, which registers the receiver only
 * when no callback waited before. handleIntent reads the parcelable map from the intent and emits
 * it on that callback's emitter, or an error when the extra is absent. removeResultReceiver clears
 * the callback and unregisters only when given the same instance.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.results.AbsResultsReceiver
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.modcore.extension.rx.errorObservableIfActive
import com.zensavo.modcore.extension.rx.nextObservableIfActive

class GyroResultReceiver(context: Context) : AbsResultsReceiver(context) {

    /**
     * Holds at most one waiting callback; a second add replaces the first without registering
     * again.
     */
    var waitingCallback: WaitingResultCallback? = null

    /**
     * The stream that [GyroMapActionsRxDispatcher] starts waits here for its result; the receiver
     * listens for results while a stream waits.
     **/
    fun addResultInterface(callback: WaitingResultCallback?) {
        if (waitingCallback == null) register()
        waitingCallback = callback
    }

    fun removeResultReceiver(callback: WaitingResultCallback?) {
        // Identity check, so a stale callback cannot unregister the receiver that a newer one
        // relies on.
        if (waitingCallback === callback) {
            waitingCallback = null
            unregister()
        }
    }

    /** Implementation of [AbsResultsReceiver.handleIntent]: **/
    override fun handleIntent(intentReceived: Intent) {
        if (intentReceived.action == GyroMapDictionary.Results.GET_GYRO_MAP.key) {
            val result = if (intentReceived.hasExtra(GyroMapDictionary.Results.GET_GYRO_MAP.key))
                intentReceived.getParcelableExtra<PixelizedGlobalMap>(
                    GyroMapDictionary.Results.GET_GYRO_MAP.key)
            else null
            waitingCallback?.let {
                val type = it.results
                if (type == GyroMapDictionary.Results.GET_GYRO_MAP) {
                    val emitter = it.getEmitterTyped<PixelizedGlobalMap>()
                    // An intent without the extra counts as failure and signals an error on the
                    // stream instead of emitting null.
                    if (result == null) {
                        emitter!!.errorObservableIfActive(Throwable("GyroMapActionsRxDispatcher With type $type"))
                    } else {
                        emitter!!.nextObservableIfActive(result)
                    }
                }
            }
        }
    }

    /** Implementation of [AbsResultsReceiver.registerReceiver]: **/
    override fun registerReceiver(receiver: BroadcastReceiver) {
        val resultsFilter = IntentFilter().apply {
            addAction(GyroMapDictionary.Results.GET_GYRO_MAP.key)
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, resultsFilter)
    }
}
