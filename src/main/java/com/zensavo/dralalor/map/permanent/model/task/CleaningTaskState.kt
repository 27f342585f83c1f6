/*
 * Lists the three states a cleaning task can be in: finished, stopped or still running.
 */
package com.zensavo.dralalor.map.permanent.model.task

enum class CleaningTaskState {
    DONE,
    STOPPED,
    EXECUTING
}
