/*
 * Callbacks reporting schedule changes: an enabled flag, the full task list, an index, and single
 * tasks added, updated or deleted, each possibly null.
 */
package com.zensavo.dralalor.interfaces.results

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask

interface SchedulesResultInterface {
    fun onSchedulesEnabledChanged(status: Boolean)
    fun onSchedulesReceived(setting: ArrayList<LocalScheduleTask>?)
    fun onScheduleIndexChanged(index: Int)
    fun onScheduleAdded(task: LocalScheduleTask?)
    fun onScheduleUpdated(task: LocalScheduleTask?)
    fun onScheduleDeleted(task :LocalScheduleTask?)
}
