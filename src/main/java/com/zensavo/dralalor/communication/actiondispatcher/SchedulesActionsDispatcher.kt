/*
 * Wraps schedule queries and toggles as intents sent through the inherited dispatchAction, and
 * each per-schedule call identifies its schedule by an Int id.
 */
package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary

/**
 * Sends the schedule actions that are not built by their callers: the quantity, enabling, disabling
 * and the deletion.
 */
class SchedulesActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    /**
     * No extras are needed, because the quantity request names no schedule.
     */
    fun getQuantity() {
        dispatchAction(Intent(SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key))
    }

    fun enableSchedule(scheduleId: Int) {
        // The id is put as an Int extra, so receivers must read SCHEDULE_ID with getIntExtra; the
        // same holds for disable and delete.
        dispatchAction(Intent(SchedulesDictionary.Actions.ENABLE_SCHEDULE.key).putExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, scheduleId))
    }

    fun disableSchedule(scheduleId: Int) {
        dispatchAction(Intent(SchedulesDictionary.Actions.DISABLE_SCHEDULE.key).putExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, scheduleId))
    }

    fun deleteSchedule(scheduleId: Int) {
        dispatchAction(Intent(SchedulesDictionary.Actions.DELETE_SCHEDULE.key).putExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, scheduleId))
    }
}
