/*
 * Receives the local broadcast that carries one cleaning-history detail and forwards it to an
 * optional callback. registerReceiver subscribes through LocalBroadcastManager for that one
 * action. onReceive reads the parcelable stored under the action's own key and passes it on.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.interfaces.results.CleaningTaskResultInterface

/**
 * The callback is nullable: when it is null, a matching broadcast is still read but its result is
 * dropped.
 */
class CleaningTaskResultReceiver(context: Context, val cleaningTaskResultInterface: CleaningTaskResultInterface?) :
    AbsResultsReceiver(context) {
    override fun onReceive(intentReceived: Intent) {
        when {
            intentReceived.action == CleaningTaskDictionary.Results.GET_CLEANING_TASK.key -> {
                // A missing extra gives null, so onCleaningHistoryDetail must accept null as the
                // no-detail case.
                val localCleaningHistoryDetail = if (intentReceived.hasExtra(CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)) intentReceived.getParcelableExtra<LocalCleaningHistoryDetail>(
                    CleaningTaskDictionary.Results.GET_CLEANING_TASK.key
                ) else null
                cleaningTaskResultInterface?.onCleaningHistoryDetail(localCleaningHistoryDetail)
            }
        }
    }

    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
