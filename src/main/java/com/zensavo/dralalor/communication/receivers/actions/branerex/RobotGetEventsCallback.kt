package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.Context
import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.datatypes.Events
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.utils.BranerexEventsUtils
import java.util.Calendar

/**
 * Turns the robot's events into ActivityLog entries and delivers them to the receiver under
 * GET_ROBOT_ACTIVITY_LOGS_LIST.
 */
class RobotGetEventsCallback(private val receiver: BranerexEventActionsReceiver) : RequestCallbackWithResult<Events> {

    override fun onSuccess(result: Events) {
        val context: Context = receiver.context
        // A missing event list yields an empty result, which is still delivered.
        val currentRobotActivity = result.events ?: emptyList()
        val mapRooms = CurrentMapsDataManager.instance.getRoomsInStates()
        val resultsToSend = currentRobotActivity.filter {
            // Keeps only events whose type id has a matching string resource; events without a
            // type are checked as UNKNOWN, and all events pass if the id list is null.
            receiver.activityLogIds?.contains((it.eventType ?: EventType.UNKNOWN).typeId) ?: true
        }.mapNotNull {
            // Events with no id are dropped, since the id becomes the log id.
            it.id?.let { eventId ->

                val title = BranerexEventsUtils.getEventMessage(context, it, mapRooms, false)
                val message = BranerexEventsUtils.getEventMessage(context, it, mapRooms, true)

                // Falls back to the current time when the event has no timestamp.
                val timestamp = it.timestamp ?: Calendar.getInstance()

                // Events in loggedEventIds are marked as errors; all others are normal.
                val type = if (BranerexEventsUtils.containsId(it.eventType?.typeId ?: EventType.UNKNOWN.typeId, BranerexEventsUtils.loggedEventIds)) ActivityLog.ActivityLogType.ERROR
                else ActivityLog.ActivityLogType.NORMAL

                // statusEventIds are checked first, so an id in both sets gets SAD rather than
                // HAPPY.
                val mood = (it.eventType?.typeId ?: EventType.UNKNOWN.typeId).let {
                    when {
                        BranerexEventsUtils.containsId(it, BranerexEventsUtils.statusEventIds) -> {
                            ActivityLog.ActivityLogRobotMood.SAD
                        }
                        BranerexEventsUtils.containsId(it, BranerexEventsUtils.otherEventIds) -> {
                            ActivityLog.ActivityLogRobotMood.HAPPY
                        }
                        else -> ActivityLog.ActivityLogRobotMood.NEUTRAL
                    }
                }

                // Maps raw event type ids to a display context; unlisted ids get NONE.
                val activityContext = when (it.eventType?.typeId ?: EventType.UNKNOWN.typeId) {

                    1000,
                    1003,
                    1010,
                    1020,
                    1060,

                    1063,
                    1110,
                    1113
                    -> ActivityLog.ActivityLogContext.CLEANING

                    1002,
                    1012,
                    1022,
                    1062,
                    1112
                    -> ActivityLog.ActivityLogContext.PAUSED

                    1040,
                    2000,
                    2001
                    -> ActivityLog.ActivityLogContext.BATTERY_ISSUE

                    1032,
                    1033,
                    1042,

                    2020,
                    2021,
                    2022,
                    2023,
                    2024,

                    2025,
                    2030,
                    2040,
                    2041
                    -> ActivityLog.ActivityLogContext.BLOCKED

                    else
                    -> ActivityLog.ActivityLogContext.NONE
                }

                // Conversion with toInt() truncates event ids that exceed the Int range.
                ActivityLog(
                        uid = eventId.toInt(),
                        message = title,
                        shortMessage = message,
                        robotDate = timestamp,
                        type = type,
                        robotMood = mood,
                        context = activityContext
                )
            }

        }


        receiver.sendResult(resultsToSend, ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key)
    }

    /**
     * A failed read delivers nothing, so listeners get no result for that check.
     */
    override fun onError(throwable: Exception) {
        // Nothing is done when the events can't be read
    }
}
