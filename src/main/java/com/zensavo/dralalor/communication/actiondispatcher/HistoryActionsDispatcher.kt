package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary

/**
 * Class for dispatching broadcast action orders to CommunicationService
 */
class HistoryActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    // Method for sending GET_CLEANING_TASK action order to CommunicationService
    fun getCleaningTask() {
        // Each method here only broadcasts a request. Results arrive later through
        // HistoryResultReceiver, and only while it is registered.
        sendBroadcast(context, Intent(HistoryDictionary.Actions.GET_CLEANING_TASK.key))
    }

    // Method for sending GET_ROBOT_STATISTICS action order to CommunicationService
    fun getRobotStatistics () {
        // Has no arguments, so the service decides which robot answers.
        sendBroadcast(context, Intent(HistoryDictionary.Actions.GET_ROBOT_STATISTICS.key))
    }

    // Method for sending GET_CLEANING_HISTORY action order to CommunicationService
    fun getCleaningHistory () {
        sendBroadcast(context, Intent(HistoryDictionary.Actions.GET_CLEANING_HISTORY.key))
    }

}
