package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary

/**
 * Asks the technology receivers for the robot's current cleaning task.
 */
class CleaningTaskActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    fun launchGetCleaningTaskAction() {
        sendBroadcast(context, Intent(CleaningTaskDictionary.Actions.GET_CLEANING_TASK.key))
    }
}
