/*
 * Connects the logs fragment to the shared logs manager. start enables log checking on the
 * dispatcher, registers this presenter as the manager's listener and requests a refresh. stop
 * reverses both steps and also clears the manager's lastLog. Logs the manager delivers through
 * updateLogs pass straight to the fragment.
 */
package com.zensavo.dralalor.activitylogs

import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.communication.actiondispatcher.ActivityLogsActionsDispatcher
import com.zensavo.dralalor.interfaces.RobotActivityLogsChangedInterface
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.singleton.RobotStateManager

class ActivityLogsPresenter(
    private val view: ActivityLogsFragment,
    private val activityLogsActionsDispatcher: ActivityLogsActionsDispatcher,
    robotStateManager: RobotStateManager,
    private val robotActivityLogsManager: RobotActivityLogsManager
) : ActivityLogsContract.Presenter, RobotActivityLogsChangedInterface {


    override fun start() {
        activityLogsActionsDispatcher.enableCheckingActivityLogs()
        // The listener must be set before refreshLogs, or logs delivered by that refresh would
        // have no presenter to reach.
        robotActivityLogsManager.presenter = this
        robotActivityLogsManager.refreshLogs()
    }

    override fun stop() {
        activityLogsActionsDispatcher.disableCheckingActivityLogs()
        // The listener is removed on stop so a paused fragment is no longer sent logs.
        robotActivityLogsManager.presenter = null
        robotActivityLogsManager.lastLog = null
    }

    override fun updateLogs(logs: Array<List<ActivityLog>>) {
        view.updateLogs(logs)
    }

}
