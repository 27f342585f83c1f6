/*
 * Listens on LocalBroadcastManager for the three maintenance result broadcasts and forwards each
 * to resultListener, unpacking the payload and error from the intent's extras. The filter in
 * registerReceiver and the branches in onIntentReceived use the same Results keys, so a new result
 * needs both updated. resultListener has to be set before results arrive; while it is null they
 * are dropped.
 */
package com.zensavo.dralalor.maintenance.communication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.results.AbsResultsReceiver

class MaintenanceResultReceiver(context: Context) : AbsResultsReceiver(context) {

    var resultListener: MaintenanceResultInterface? = null

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key)
        filter.addAction(MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key)
        filter.addAction(MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key)
        // Registering locally means only broadcasts sent inside this app's process reach the
        // receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }

    override fun onIntentReceived(intentReceived: Intent) {
        intentReceived.also {
            // An action that matches none of the keys does nothing.
            when (it.action) {
                MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key -> {
                    resultListener?.emit(
                        MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY,
                        if (it.hasExtra(MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key)) {
                            it.getParcelableArrayListExtra<Parcelable>(
                                MaintenanceDictionary.Results.GET_ACCESSORIES_HISTORY.key
                            )
                        } else {
                            null
                        },
                        null
                    )
                }
                MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key -> {
                    resultListener?.emit(
                        MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME,
                        it.getBooleanExtra(MaintenanceDictionary.Results.SET_ACCESSORY_LAST_CLEANING_TIME.key, false),
                        it.getSerializableExtra("com.zensavo.dralalor.service.receiver.error") as? Throwable
                    )
                }
                MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key -> {
                    resultListener?.emit(
                        MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME,
                        it.getBooleanExtra(MaintenanceDictionary.Results.SET_ACCESSORY_LAST_REPLACEMENT_TIME.key, false),
                        it.getSerializableExtra("com.zensavo.dralalor.service.receiver.error") as? Throwable
                    )
                }
            }
        }
    }
}
