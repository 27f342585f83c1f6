package com.zensavo.dralalor.interfaces

import com.zensavo.dralalor.beans.ActivityLog

/**
 * Told of the activity logs, grouped by day, each time the newest one changes.
 */
interface RobotActivityLogsChangedInterface {
    fun updateLogs(logs: Array<List<ActivityLog>>)
}
