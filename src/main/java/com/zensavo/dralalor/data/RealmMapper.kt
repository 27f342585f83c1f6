/*
 * Turns a cached robot activity log into an ActivityLog bean. The stored date is wrapped in a
 * fresh Calendar, and the type, mood and context strings become enum constants.
 */
package com.zensavo.dralalor.data

import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.data.model.CacheRobotActivityLog
import java.util.Calendar

class RealmMapper {
    companion object {
        fun map(activityLog: CacheRobotActivityLog) =
            ActivityLog(
                uid = activityLog.activityLogId,
                message = activityLog.message ?: "",
                shortMessage = activityLog.shortMessage,
                robotDate =
                    activityLog.robotDate.let {
                        val calendar = Calendar.getInstance()
                        calendar.time = it
                        calendar
                    },
                type = ActivityLog.ActivityLogType.valueOf(activityLog.type ?: "NORMAL"),
                robotMood =
                    ActivityLog.ActivityLogRobotMood.valueOf(
                        activityLog.robotMood ?: "NEUTRAL",
                    ),
                context =
                    ActivityLog.ActivityLogContext.valueOf(
                        activityLog.context ?: "NONE",
                    ),
            )
    }
}
