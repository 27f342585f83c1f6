/*
 * Keeps a simulated schedule store in memory and answers schedule actions from it. init seeds six
 * enabled tasks that all clean rooms 1 and 2 of map 1 at a random time. handleIntent defers each
 * action by 600 ms on a Handler, then reads or changes scheduleTasks and replies through
 * sendResult or publishResults. Lookups go through getTaskById, which also rebuilds the found
 * task's room labels, so returned tasks carry labels from RoomUtils. The state lives only in this
 * instance.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.localenum.LocalCleaningMode
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.branerex_local.LocalTask
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.map.polygon.utils.RoomUtils
import java.util.Random

class StubScheduleActionsReceiver(context: Context) : AbsActionsReceiver(context) {
    /**
     * Holds tasks in seed order; a delete removes its entry and an update replaces its entry at
     * the same index.
     */
    private val scheduleTasks = mutableListOf<LocalScheduleTask>()

    init {
        // Ids run 1 to 6, and each task gets a one-element daysOfWeek equal to its id, so task 3
        // has daysOfWeek [3].
        for (i in 1..6) {
            scheduleTasks.add(
                LocalScheduleTask().apply {
                    enabled = true
                    id = i
                    daysOfWeek = listOf(i)
                    // nextInt(59) gives a minute from 0 to 58 and nextInt(23) gives an hour from 0
                    // to 22, with a new Random for each call.
                    minute = Random().nextInt(59)
                    hour = Random().nextInt(23)
                    localTask = LocalTask().apply {
                        mapId = 1
                        roomIds = listOf(1, 2)
                        vacuumPower = LocalVacuumPower.DEFAULT
                        localCleaningMode = LocalCleaningMode.CLEANING_MODE_CLEAN_MAP
                    }
                }
            )
        }
    }

    override fun handleIntent(intentReceived: Intent) {
        // Handler() binds to the calling thread's Looper. The lambda keeps the received intent and
        // runs 600 ms later, so every answer is delayed.
        val handler = Handler()
        handler.postDelayed(
            {
                when (intentReceived.action) {
                    SchedulesDictionary.Actions.DELETE_SCHEDULE.key -> {
                        // A missing extra yields INVALID_ID, and an id with no stored task is
                        // answered with false under the delete result key.
                        val taskId: Int = intentReceived.getIntExtra(INTENT_EXTRA_TASK_ID, LocalScheduleTask.INVALID_ID)
                        getTaskById(taskId)?.apply {
                            // The task is removed from the list, so later list and count results
                            // no longer include it.
                            scheduleTasks.remove(this)
                            // On success the deleted id travels as an extra together with true.
                            publishResults(Intent(SchedulesDictionary.Results.SCHEDULE_DELETE.key).putExtra(INTENT_EXTRA_TASK_ID, taskId),
                                SchedulesDictionary.Results.SCHEDULE_DELETE.key, true)
                        }
                            ?: sendResult(false, SchedulesDictionary.Results.SCHEDULE_DELETE.key)
                    }
                    SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key -> {
                        // Labels are refreshed first. toList sends a copy of the list that still
                        // holds the same task objects.
                        scheduleTasks.forEach {
                            updateRoomName(it)
                        }
                        sendResult(scheduleTasks.toList(), SchedulesDictionary.Results.SCHEDULE_GET_LIST.key)
                    }
                    SchedulesDictionary.Actions.CREATE_SCHEDULE.key -> {
                        // The lookup uses INVALID_ID, not the intent's task id; a failure is answered
                        // with no task.
                        var createdTaskId: Int = LocalScheduleTask.INVALID_ID
                        sendResult(getTaskById(createdTaskId), SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
                    }
                    SchedulesDictionary.Actions.ENABLE_SCHEDULE.key -> {
                        // Enable and disable change the stored task in place and echo it back; an
                        // unknown id is answered with null.
                        val taskId: Int = intentReceived.getIntExtra(INTENT_EXTRA_TASK_ID, LocalScheduleTask.INVALID_ID)
                        getTaskById(taskId)?.let {
                            it.enabled = true
                            sendResult(it, SchedulesDictionary.Results.SCHEDULE_ENABLE.key)
                        }
                            ?: sendResult(null, SchedulesDictionary.Results.SCHEDULE_ENABLE.key)
                    }
                    SchedulesDictionary.Actions.DISABLE_SCHEDULE.key -> {
                        val taskId: Int = intentReceived.getIntExtra(INTENT_EXTRA_TASK_ID, LocalScheduleTask.INVALID_ID)
                        getTaskById(taskId)?.let {
                            it.enabled = false
                            sendResult(it, SchedulesDictionary.Results.SCHEDULE_DISABLE.key)
                        }
                            ?: sendResult(null, SchedulesDictionary.Results.SCHEDULE_DISABLE.key)
                    }
                    SchedulesDictionary.Actions.UPDATE_SCHEDULE.key -> {
                        // The update carries the whole schedule, as the dispatcher sends it.
                        val updatedTask = intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key)
                        // A null parcelable falls back to INVALID_ID. Otherwise the received
                        // object replaces the stored task with the same id at its index, so list
                        // order is kept, and its labels are rebuilt before it is echoed.
                        getTaskById(updatedTask?.id ?: LocalScheduleTask.INVALID_ID)?.apply {
                            scheduleTasks[scheduleTasks.indexOf(this)] = updatedTask!!
                            updateRoomName(updatedTask)
                            sendResult(updatedTask, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
                        }
                            ?: sendResult(null, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
                    }
                    // The count reflects deletions; for example, after one delete it is 5.
                    SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key -> sendResult(scheduleTasks.count(), SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key)
                }
            },
            600
        )
    }

    /**
     * Registers the seven schedule actions that handleIntent switches on.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        IntentFilter().run {
            addAction(SchedulesDictionary.Actions.CREATE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.UPDATE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.DELETE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.ENABLE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.DISABLE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key)
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, this)
        }
    }

    /**
     * Returns the first task whose id matches, or null. As a side effect it rebuilds the labels on
     * the stored object itself.
     */
    fun getTaskById(taskId: Int): LocalScheduleTask? {
        return scheduleTasks.firstOrNull { it.id == taskId }?.apply {
            updateRoomName(this)
        }
    }

    /**
     * Labels are derived from the task's room ids, with an empty list as the third argument.
     */
    fun updateRoomName(task: LocalScheduleTask) {
        task.localTask.roomNames = RoomUtils.buildRoomsLabel(context, task.localTask.roomIds, emptyList())
    }

    companion object {
        val ERROR_UNKNOWN_TASK = "Unknown task id ="

        /** The schedule id argument of this version's dictionary. */
        private val INTENT_EXTRA_TASK_ID = SchedulesDictionary.Arguments.SCHEDULE_ID.key
    }
}
