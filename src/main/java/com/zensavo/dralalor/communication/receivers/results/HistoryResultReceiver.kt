/*
 * Turns local broadcast results of three history requests (one cleaning task, robot statistics and
 * the cleaning history list) into typed callbacks on a listener that can be replaced. Registration
 * puts the three result actions into one filter on LocalBroadcastManager. Each result carries its
 * payload as an extra keyed by the same string as its action, which handleIntentReceived unpacks
 * as a Parcelable or a Parcelable list before calling the matching listener method.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary
import com.zensavo.dralalor.interfaces.results.HistoryResultInterface

/**
 * <p> Receiver that handles results about the history.
 */
class HistoryResultReceiver(
    context: Context,
    var historyResultInterface: HistoryResultInterface? = null
) : AbsResultsReceiver(context) {

    //---------------------------------------------------------------------------------------------
    //region Methods | Registers

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        // An action added to this filter without a matching branch in handleIntentReceived would
        // be delivered and then ignored.
        val intentFilter = IntentFilter()
        // History module action code
        intentFilter.addAction(HistoryDictionary.Results.GET_CLEANING_TASK.key)
        intentFilter.addAction(HistoryDictionary.Results.GET_ROBOT_STATISTICS.key)
        intentFilter.addAction(HistoryDictionary.Results.GET_CLEANING_HISTORY.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    //endregion

    //----------------------------------------------------------------------------------------------
    //region Methods | Handlers

    public override fun handleIntentReceived(intentReceived: Intent) {
        if (intentReceived.action == HistoryDictionary.Results.GET_CLEANING_TASK.key) {
            // With no listener attached, the result is dropped before any extra is unpacked.
            if (historyResultInterface == null) {
                return
            }
            // Stays null when the intent lacks the extra, so the listener is still called and
            // receives null.
            var cleaningHistoryDetail: LocalCleaningHistoryDetail? = null
            if (intentReceived.hasExtra(HistoryDictionary.Results.GET_CLEANING_TASK.key)) {
                cleaningHistoryDetail = intentReceived.getParcelableExtra(HistoryDictionary.Results.GET_CLEANING_TASK.key)
            }
            historyResultInterface?.onGetCleaningTaskResult(cleaningHistoryDetail)
        } else if (intentReceived.action == HistoryDictionary.Results.GET_ROBOT_STATISTICS.key) {
            if (historyResultInterface == null) {
                return
            }
            var robotStatistics: LocalRobotStatistics? = null
            if (intentReceived.hasExtra(HistoryDictionary.Results.GET_ROBOT_STATISTICS.key)) {
                robotStatistics = intentReceived.getParcelableExtra(HistoryDictionary.Results.GET_ROBOT_STATISTICS.key)
            }
            historyResultInterface?.onGetRobotStatisticsResult(robotStatistics)
        } else if (intentReceived.action == HistoryDictionary.Results.GET_CLEANING_HISTORY.key) {
            if (historyResultInterface == null) {
                return
            }
            // The list uses the same hasExtra guard. An absent extra passes null, while a present
            // but empty list passes an empty list.
            historyResultInterface?.onGetCleaningHistoryResult(
                if (intentReceived.hasExtra(HistoryDictionary.Results.GET_CLEANING_HISTORY.key))
                    intentReceived.getParcelableArrayListExtra(HistoryDictionary.Results.GET_CLEANING_HISTORY.key)
                else null
            )
        }
    }

    //endregion
}
