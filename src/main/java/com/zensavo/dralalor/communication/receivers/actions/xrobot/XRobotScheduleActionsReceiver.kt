/*
 * Handles schedule actions that arrive as local broadcasts, and registers the receiver for seven
 * of them through LocalBroadcastManager. Create and update read a LocalScheduleTask parcelable and
 * pass it to BranerexMapper; both return early when the extra is absent. Delete, enable and
 * disable read an integer schedule id. Only the quantity query replies: it takes the first
 * schedule list emitted by SchedulingService and sends its size, or null on error, with the
 * subscription handed to the base class.
 */
package com.zensavo.dralalor.communication.receivers.actions.xrobot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.utils.BranerexMapper
import com.zensavo.modscheduling.service.SchedulingService
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Receives Actions related to XRobot Schedule Module
 */
class XRobotScheduleActionsReceiver(
    context: Context,
    private val schedulingDataSource: SchedulingService
) : AbsRxActionsReceiver(context) {

    override fun handleIntent(intentReceived: Intent) {
        when (intentReceived.action) {

            SchedulesDictionary.Actions.CREATE_SCHEDULE.key -> {
                // If the schedule object is missing, the handler returns without mapping anything
                // or replying.
                val createScheduleParam =
                    intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key)
                        ?: return
                BranerexMapper.toScheduledTask(createScheduleParam)
            }

            SchedulesDictionary.Actions.UPDATE_SCHEDULE.key -> {
                val param =
                    intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key)
                        ?: return
                BranerexMapper.toScheduledTask(param)
            }

            SchedulesDictionary.Actions.DELETE_SCHEDULE.key -> {
                // The id defaults to 0 when the intent has no SCHEDULE_ID extra.
                intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0)
            }

            // This action is registered in the filter but answered with nothing.
            SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key -> {
                // Ignore GetScheduleList action
            }

            SchedulesDictionary.Actions.ENABLE_SCHEDULE.key -> {
                intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0)
            }

            SchedulesDictionary.Actions.DISABLE_SCHEDULE.key -> {
                intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0)
            }

            SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key -> {
                val logName = SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key
                // The quantity is the size of the first emitted list: three schedules reply 3. A
                // failure, or a stream that ends without emitting, replies null.
                addDisposable(
                    schedulingDataSource
                        .observeSchedules()
                        .firstOrError()
                        .subscribeBy(
                            onSuccess = { sendResult(it.size, logName) },
                            onError = {
                                Timber.e(it)
                                sendResult(null, logName)
                            }
                        )
                )
            }
        }
    }

    /**
     * Seven actions are registered here, and each of them has a branch in handleIntent.
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter().apply {
            addAction(SchedulesDictionary.Actions.CREATE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.UPDATE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.DELETE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.ENABLE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.DISABLE_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key)
            addAction(SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key)
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }
}
