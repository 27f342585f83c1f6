/*
 * Maps the Events from a robot request into local activity-log entries, using the current map's
 * rooms and the receiver's activityLogIds. It hands them back to the receiver under the
 * GET_ROBOT_ACTIVITY_LOGS_LIST result key.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.Context
import cc.branerex.robartsdk2.datatypes.Events
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.utils.BranerexMapper

class RobotGetEventsCallback(private val receiver: BranerexEventActionsReceiver) : RequestCallbackWithResult<Events> {

    override fun onSuccess(result: Events) {
        val context: Context = receiver.context
        // A null events list becomes empty, so sendResult is still reached on every success.
        val currentRobotActivity = result.events ?: emptyList()
        val mapRooms = CurrentMapsDataManager.instance.getRoomsInStates()
        val resultsToSend = BranerexMapper.mapToLocalEvents(context, currentRobotActivity, mapRooms, receiver.activityLogIds)

        receiver.sendResult(resultsToSend, ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key)
    }

    override fun onError(throwable: Exception) {
        // Nothing is done when the events can't be read
    }
}
