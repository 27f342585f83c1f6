/*
 * Sends one schedule task as an intent extra through the context of the schedules actions
 * dispatcher. The kind picks the action and nothing else.
 */
package com.zensavo.dralalor.communication.rx

import android.content.Intent
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import io.reactivex.disposables.Disposable

/**
 * On subscription, sends the update-schedule (kind 0) or create-schedule intent.
 */
class ScheduleRxFunction(val dispatcher: SchedulesRxActionsDispatcher, val schedule: LocalScheduleTask, val kind: Int) : Function1<Disposable, Unit> {
    /**
     * The Disposable is ignored. Both branches put the same LocalScheduleTask under
     * SCHEDULE_OBJECT, so a receiver can tell an update from a create only by the intent action.
     */
    override fun invoke(it: Disposable) {
        // Only 0 means update. Any other kind, for example 1 or 2, produces a create.
        when (kind) {
            0 -> {
                val scheduleActionsDispatcher = dispatcher.scheduleActionsDispatcher
                val intent = Intent(SchedulesDictionary.Actions.UPDATE_SCHEDULE.key)
                intent.putExtra(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key, schedule)
                AbsActionsDipatcher.sendIntent(scheduleActionsDispatcher.context, intent)
            }
            else -> {
                val scheduleActionsDispatcher = dispatcher.scheduleActionsDispatcher
                val intent = Intent(SchedulesDictionary.Actions.CREATE_SCHEDULE.key)
                intent.putExtra(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key, schedule)
                AbsActionsDipatcher.sendIntent(scheduleActionsDispatcher.context, intent)
            }
        }
    }
}
