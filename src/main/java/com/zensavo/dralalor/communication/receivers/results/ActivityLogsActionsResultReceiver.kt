/*
 * Receives the local broadcast that carries the robot's activity logs and hands the list to the
 * logs manager. registerReceiver subscribes a BroadcastReceiver through LocalBroadcastManager for
 * that single action, and the onReceive override turns a matching intent into a call to saveLogs.
 * The extra is stored under the same key string as the action.
 */
package com.zensavo.dralalor.communication.receivers.results

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.zensavo.dralalor.beans.ActivityLog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary
import com.zensavo.dralalor.singleton.RobotActivityLogsManager

class ActivityLogsActionsResultReceiver(context: Context, val activityLogActionsResultInterface: RobotActivityLogsManager) : AbsResultsReceiver(context) {

    override fun onReceive(intentReceived: Intent) {
        when {
            intentReceived.action == ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key -> {
                // An absent extra and a null list both become an empty list, so saveLogs is always
                // given a non-null list and a missing payload clears nothing by accident through a
                // null.
                val activityLogs = if (intentReceived.hasExtra(ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key))
                    intentReceived.getParcelableArrayListExtra<ActivityLog>(ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key)
                        ?: listOf()
                else listOf()
                activityLogActionsResultInterface.saveLogs(activityLogs)
            }
        }
    }

    /**
     * Only the activity-log list action is added, so any other action never reaches onReceive
     * through this registration.
     */
    override fun registerReceiver(receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        filter.addAction(ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter)
    }
}
