/*
 * Keeps an in-memory activity log for the stub robot and answers every request with the whole
 * list. The list starts with one entry per numbered activity_logs_ string resource. Clean, stop
 * and charge commands, which this receiver hears alongside the remote receiver, each append one
 * more entry before the list is republished. Events take ids from a counter shared by seeding and
 * later commands, so ids keep rising.
 */
package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cc.branerex.robartsdk2.datatypes.Event
import cc.branerex.robartsdk2.datatypes.EventType
import cc.branerex.robartsdk2.datatypes.SourceType

import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.ActivityLogsDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary
import com.zensavo.dralalor.utils.BranerexMapper

import java.util.Calendar

/**
 * Class used to response to several action received
 * It plays at the same time sender and receiver side
 */
class StubActivityLogActionsReceiver(context: Context) :
        AbsActionsReceiver(context) {

    /**
     * Counter behind event ids. It is declared before the list, so it is already 0 when the list
     * initializer consumes ids, and seeded events take 1, 2, 3 and so on.
     */
    private var lastId: Int = 0
    private val activityLogsList: MutableList<ActivityLog> = initListOfAuthorizedEvents(context)

    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()

        // ACTIONS
        intentFilter.addAction(ActivityLogsDictionary.Actions.LAUNCH_CHECK_ACTIVITY_LOGS.key)
        intentFilter.addAction(ActivityLogsDictionary.Actions.ENABLE_CHECK_ACTIVITY_LOGS.key)

        // Add logs on starting events
        intentFilter.addAction(RemoteDictionary.Actions.CLEAN.key)
        intentFilter.addAction(RemoteDictionary.Actions.STOP.key)
        intentFilter.addAction(RemoteDictionary.Actions.CHARGE.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    /**
     * Every matched action ends by publishing the full list, including the two log-check actions
     * that add nothing, so a listener always sees the current state.
     */
    override fun handleIntentReceived(intentReceived: Intent) {
        // After each action, we need to publish a result to notify the framework
        // Note that got events have to be mapped using BranerexMapper
        if (intentReceived.action == RemoteDictionary.Actions.CLEAN.key) {
            activityLogsList.add(
                BranerexMapper.mapToLocalSingleEvent(context, getEventFromTypeId(1060), listOf()))
        } else if (intentReceived.action == RemoteDictionary.Actions.STOP.key) {
            activityLogsList.add(
                BranerexMapper.mapToLocalSingleEvent(context, getEventFromTypeId(1002), listOf()))
        } else if (intentReceived.action == RemoteDictionary.Actions.CHARGE.key) {
            activityLogsList.add(
                BranerexMapper.mapToLocalSingleEvent(context, getEventFromTypeId(1001), listOf()))
        }

        robotGetEvents()
    }

    // GETTERS
    private fun robotGetEvents() {
        publishResults(ActivityLogsDictionary.Results.GET_ROBOT_ACTIVITY_LOGS_LIST.key, activityLogsList)
    }

    private fun initListOfAuthorizedEvents(pContext: Context): MutableList<ActivityLog> {
        val eventFromAuthorizedEvent: MutableList<Event> = mutableListOf()
        // Reflection over the generated string resource class finds the seed names; for a name
        // such as activity_logs_1060, the suffix 1060 becomes the event type id.
        for (field in R.string::class.java.fields) {
            if (field.name.startsWith("activity_logs_")) {
                // A suffix that is not a plain integer throws NumberFormatException, and that
                // resource is skipped without an entry.
                try {
                    eventFromAuthorizedEvent.add(getEventFromTypeId(field.name.replace("activity_logs_", "").toInt()))
                } catch (e: NumberFormatException) {
                }

            }
        }

        return BranerexMapper.mapToLocalEvents(pContext, eventFromAuthorizedEvent, listOf(), null).toMutableList()
    }

    private fun getEventFromTypeId(currentTypeId: Int): Event {
        // Pre-increment means no event ever gets id 0; the timestamp is when the event is built,
        // not when the command was sent.
        lastId++
        return Event.builder()
                .id(lastId)
                .hierarchy(0)
                .sourceId(0)
                .sourceType(SourceType.CALENDAR)
                .eventType(EventType.getEventTypeFromId(currentTypeId))
                .timestamp(Calendar.getInstance())
                .build()
    }
}
