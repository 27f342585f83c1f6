/*
 * Listens on the local broadcast manager for gyro map results and passes each one to the optional
 * gyroResultInterface, with null when the intent carries no map.
 */
package com.zensavo.dralalor.map.gyro.communication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.communication.receivers.results.AbsResultsReceiver
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap

/**
 * gyroResultInterface is a var, so the listener can be set or cleared after construction. While it
 * is null, results are dropped.
 */
class GyroResultReceiver(context: Context,
                         var gyroResultInterface: GyroResultInterface? = null
) : AbsResultsReceiver(context) {

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter().apply {
            addAction(GyroMapDictionary.Results.GET_GYRO_MAP.key)
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        if (intentReceived.action == GyroMapDictionary.Results.GET_GYRO_MAP.key) {
            // The map is read from the extra stored under the result action key. When that extra
            // is absent, the callback receives null.
            gyroResultInterface?.onGetGyroMapResult(
                    if (intentReceived.hasExtra(GyroMapDictionary.Results.GET_GYRO_MAP.key))
                        intentReceived.getParcelableExtra<GyroGlobalMap>(GyroMapDictionary.Results.GET_GYRO_MAP.key) else null
            )
        }
    }

}
