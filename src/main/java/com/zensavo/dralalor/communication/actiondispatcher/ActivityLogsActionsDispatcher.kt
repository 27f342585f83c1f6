package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary

/**
 * Asks the robot's activity log checking to start and stop while the activity log screen shows.
 */
class ActivityLogsActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    fun enableCheckingActivityLogs() {
        send(ActivityLogsDictionary.Actions.ENABLE_CHECK_ACTIVITY_LOGS.key) {}
    }

    fun disableCheckingActivityLogs() {
        send(ActivityLogsDictionary.Actions.DISABLE_CHECK_ACTIVITY_LOGS.key) {}
    }
}
