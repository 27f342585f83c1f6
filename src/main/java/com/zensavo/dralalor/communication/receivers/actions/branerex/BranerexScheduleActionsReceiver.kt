/*
 * Turns local broadcast intents about robot schedules into commands on the Branerex SDK connector,
 * and answers each one through sendResult under a matching result key. registerActions subscribes
 * the given receiver to seven schedule actions, and handleIntent dispatches on the action string
 * to create, update, delete, enable, disable, list or count tasks. Most requests wrap the SDK
 * callbacks in RxJava Singles or Completables, chained so that writes finish before any follow-up
 * read. Their subscriptions are collected in one CompositeDisposable that release disposes. Listed
 * schedules get room names from the first emission of the permanent maps flow.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cc.branerex.robartsdk2.commands.schedule.AddScheduledTaskRobotCommand
import cc.branerex.robartsdk2.commands.schedule.DeleteScheduledTaskRobotCommand
import cc.branerex.robartsdk2.commands.schedule.GetScheduleRobotCommand
import cc.branerex.robartsdk2.commands.schedule.ModifyScheduledTaskRobotCommand
import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.Schedule
import cc.branerex.robartsdk2.datatypes.ScheduledTask
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import com.zensavo.architecture.mvi.extension.addTo
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.utils.BranerexMapper
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Actions receiver handling the Branerex robot schedule commands
 */
class BranerexScheduleActionsReceiver(
        context: Context,
        private val observePermanentMaps: ObservePermanentMapsUseCase
) : AbsActionsReceiver(context) {

    /**
     * Holds every Rx subscription made by handleIntent and setScheduleEnabled, so that release can
     * cancel them in one call; the delete request is not tracked here because it does not go
     * through Rx.
     */
    private val disposables = CompositeDisposable()

    /**
     * Handles the schedule requests
     *
     * @param intentReceived Intent received for the determination of the request
     */
    override fun handleIntent(intentReceived: Intent) {
        // get the results for schedule
        when {
            // Branches are tried in order and compared by action string; an action that matches
            // none of them is ignored, and each of the seven actions registered in registerActions
            // has its own branch.
            intentReceived.action == SchedulesDictionary.Actions.CREATE_SCHEDULE.key -> {
                // When the extra is missing, the let block is skipped and no result at all is sent
                // for this request.
                intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key)
                        ?.let { localScheduleTask ->
                            val scheduledTask = BranerexMapper.toScheduledTask(localScheduleTask)
                            // Nothing is sent to the robot yet: the Completable runs the add
                            // command only when the chain below is subscribed.
                            val createdSchedule = createScheduleRx(scheduledTask)

                            // Each subscription to getSchedulesRx sends a fresh
                            // GetScheduleRobotCommand; with the delay flag set, that request
                            // leaves 500 ms after subscription.
                            val robotScheduleList = getSchedulesRx(true)
                                    .flatMap { schedules ->
                                        Single.just(
                                                populateRoomsNamesForSchedules(
                                                        schedules.map { BranerexMapper.toLocalScheduleTask(it) }
                                                )
                                        )
                                    }

                            // andThen subscribes to the list fetch only after the add command
                            // completes, so the list is read at least 500 ms after the robot
                            // answered with a command id; an add error skips the fetch and goes
                            // straight to onError.
                            val create = createdSchedule.andThen(robotScheduleList)

                            // The answer is the created schedule, the robot's list's highest id, as the
                            // result receiver reads it (no task when the robot failed).
                            create.subscribeBy(
                                            onSuccess = { ScheduleResultHandler(this, scheduledTask).invoke(it) },
                                            onError = {
                                                sendResult(
                                                        false,
                                                        SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key
                                                )
                                            }
                                    )
                                    .addTo(disposables)
                        }
            }
            intentReceived.action == SchedulesDictionary.Actions.UPDATE_SCHEDULE.key -> {
                // As with creation, a missing SCHEDULE_OBJECT extra means no command is sent and
                // no reply is made.
                intentReceived.getParcelableExtra<LocalScheduleTask>(SchedulesDictionary.Arguments.SCHEDULE_OBJECT.key)
                        ?.let { localScheduleTask ->
                            val scheduleTask = BranerexMapper.toScheduledTask(localScheduleTask)
                            // Only a modify command is sent, and room names are not filled in for
                            // the reply, so the receiver gets the task exactly as it arrived in
                            // the intent.
                            val updatedRequest = updateScheduleRx(scheduleTask)

                            // Success means the robot returned a command id. The list is not
                            // refetched: the schedule sent is the answer.
                            updatedRequest.subscribeBy(
                                            onComplete = {
                                                sendResult(
                                                        localScheduleTask,
                                                        SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key
                                                )
                                            },
                                            onError = {
                                                sendResult(
                                                        false,
                                                        SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key
                                                )
                                            }
                                    )
                                    .addTo(disposables)
                        }
            }
            intentReceived.action == SchedulesDictionary.Actions.DELETE_SCHEDULE.key -> {
                // A missing SCHEDULE_ID extra falls back to 0, which is then sent to the robot as
                // the task id.
                val id = intentReceived
                        .getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0)
                robotRemoveSchedule(id)
            }
            intentReceived.action == SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key -> {
                // The list is fetched with the 500 ms delay, mapped to local tasks and given room
                // names before it is sent; populateRoomsNamesForSchedules runs inside the flatMap
                // lambda, so an exception thrown there also ends in onError.
                getSchedulesRx(true)
                        .flatMap { schedules ->
                            Single.just(
                                    populateRoomsNamesForSchedules(
                                            schedules.map { BranerexMapper.toLocalScheduleTask(it) }
                                    )
                            )
                        }
                        .subscribeBy(
                                onSuccess = { schedules ->
                                    sendResult(ArrayList(schedules), SchedulesDictionary.Results.SCHEDULE_GET_LIST.key)
                                },
                                onError = {
                                    sendResult(false, SchedulesDictionary.Results.SCHEDULE_GET_LIST.key)
                                }
                        )
                        .addTo(disposables)
            }
            // A missing id defaults to 0, as in deletion; if the robot list has no task with the
            // resulting id, the reply is false.
            intentReceived.action == SchedulesDictionary.Actions.ENABLE_SCHEDULE.key -> {
                setScheduleEnabled(
                        intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0),
                        true
                )
            }
            intentReceived.action == SchedulesDictionary.Actions.DISABLE_SCHEDULE.key -> {
                setScheduleEnabled(
                        intentReceived.getIntExtra(SchedulesDictionary.Arguments.SCHEDULE_ID.key, 0),
                        false
                )
            }
            intentReceived.action == SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key -> {
                // A failure is reported as a count of 0, so a receiver cannot tell a failed fetch
                // from an empty schedule.
                getSchedulesRx(true)
                        .subscribeBy(
                                onSuccess = { schedules ->
                                    sendResult(schedules.size, SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key)
                                },
                                onError = {
                                    sendResult(0, SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.key)
                                }
                        )
                        .addTo(disposables)
            }
        }
    }

    /**
     * Reads the robot's current list without delay, sets the enabled flag on the task with the
     * given id and sends that task back as a modify command. The reply under SCHEDULE_ENABLE or
     * SCHEDULE_DISABLE is the updated local task, or false on any failure, including an id that no
     * task has.
     */
    private fun setScheduleEnabled(taskId: Int, isEnabled: Boolean) {
        val key = if (isEnabled) {
            SchedulesDictionary.Results.SCHEDULE_ENABLE.key
        } else {
            SchedulesDictionary.Results.SCHEDULE_DISABLE.key
        }

        getSchedulesRx(false)
                .flatMap { schedules ->
                    // get a scheduleObject corresponding at this id
                    val localTask = schedules
                            .map { BranerexMapper.toLocalScheduleTask(it) }
                            .first { it.id == taskId }
                    // first throws NoSuchElementException when no task matches, and because it is
                    // thrown inside flatMap it reaches onError as a false reply. The modify
                    // command carries the task as read from the robot and round-tripped through
                    // BranerexMapper, with only enabled replaced; the reply has no room names
                    // filled in.
                    updateScheduleRx(BranerexMapper.toScheduledTask(localTask.copy(enabled = isEnabled)))
                            .andThen(Single.just(localTask.copy(enabled = isEnabled)))
                }
                .subscribeBy(
                        onSuccess = {
                            sendResult(it, key)
                        },
                        onError = {
                            sendResult(false, key)
                        }
                )
                .addTo(disposables)
    }

    /**
     * Releases the receiver and disposes the subscriptions
     */
    override fun release() {
        super.release()
        // Disposing stops pending Rx results from reaching sendResult; a CompositeDisposable stays
        // disposed, so subscriptions added to it afterwards are disposed at once.
        disposables.dispose()
    }

    /**
     * Register the actions possible for this receiver
     *
     * @param receiver Receiver to be registered to
     */
    override fun registerActions(receiver: BroadcastReceiver) {
        // The filter lists the same seven actions that handleIntent branches on; an action added
        // to one must also be added to the other to be handled.
        val filter = IntentFilter()
        filter.addAction(SchedulesDictionary.Actions.CREATE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.UPDATE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.DELETE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.ENABLE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.DISABLE_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key)
        filter.addAction(SchedulesDictionary.Actions.GET_SCHEDULE_QUANTITY.key)

        // Registration is with LocalBroadcastManager, so only broadcasts sent through that manager
        // inside this process reach the receiver.
        LocalBroadcastManager.getInstance(context)
                .registerReceiver(receiver, filter)
    }

    /**
     * Fetches the scheduled tasks of the robot, optionally subscribing after a 500 ms delay
     */
    private fun getSchedulesRx(shouldDelay: Boolean): Single<List<ScheduledTask>> {
        // Single.create is lazy: the GetScheduleRobotCommand is sent once per subscription, and
        // the Schedule result is unwrapped to its task list.
        val getScheduleSingle = Single.create<List<ScheduledTask>> { emitter ->
            BranerexSDKFactory.getInstance().connector.runCommand(GetScheduleRobotCommand(object : RequestCallbackWithResult<Schedule> {
                override fun onSuccess(result: Schedule) {
                    emitter.successSingleIfActive(result.schedule)
                }

                override fun onError(throwable: Exception) {
                    emitter.errorSingleIfActive(throwable)
                }
            }))
        }
        return if (shouldDelay) {
            // delaySubscription waits for the timer's emission on the computation scheduler before
            // it subscribes upstream, so the command itself is sent 500 ms later; the result is
            // not held back.
            val timer = Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.computation())
            getScheduleSingle.delaySubscription(timer)
        } else {
            getScheduleSingle
        }
    }

    /**
     * Completes when the add command's callback reports a command id, and errors with the SDK
     * exception otherwise; like the Single above, the command is sent only when subscribed.
     */
    private fun createScheduleRx(task: ScheduledTask): Completable =
            Completable.create { emitter ->
                BranerexSDKFactory.getInstance().connector.runCommand(AddScheduledTaskRobotCommand(task, object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        emitter.completeCompletableIfActive()
                    }

                    override fun onError(throwable: Exception) {
                        emitter.errorCompletableIfActive(throwable)
                    }
                }))
            }

    /**
     * Follows the same pattern as createScheduleRx but with the modify command; it is used both
     * for plain updates and for toggling enabled.
     */
    private fun updateScheduleRx(task: ScheduledTask): Completable =
            Completable.create { emitter ->
                BranerexSDKFactory.getInstance().connector.runCommand(ModifyScheduledTaskRobotCommand(task, object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        emitter.completeCompletableIfActive()
                    }

                    override fun onError(throwable: Exception) {
                        emitter.errorCompletableIfActive(throwable)
                    }
                }))
            }

    /**
     * Deletes a schedule on the robot and posts the result on the broadcast
     *
     * @param taskId Id of the scheduled task to delete
     */
    private fun robotRemoveSchedule(taskId: Int) {
        // Unlike the other requests, this one is not wrapped in Rx or added to disposables, so its
        // callback calls sendResult directly: true under SCHEDULE_DELETE once a command id
        // arrives, false on error.
        val connector = BranerexSDKFactory.getInstance().connector
        val command =
                DeleteScheduledTaskRobotCommand(object : RequestCallbackWithCommandID {
                    override fun onCommandIdReceived(commandId: CommandId) {
                        sendResult(
                                true,
                                SchedulesDictionary.Results.SCHEDULE_DELETE.key
                        )
                    }

                    override fun onError(throwable: Exception) {
                        throwable.message
                        sendResult(
                                false,
                                SchedulesDictionary.Results.SCHEDULE_DELETE.key
                        )
                    }
                })
        // The task id is passed as a request parameter named task_id rather than through the
        // command's constructor.
        command.requestParams.add(RequestParam("task_id", taskId))
        connector.runCommand(command)
    }

    /**
     * Fills in each schedule's room names from the permanent maps, matching by room id. Schedules
     * with no room, or whose rooms are in no map, are returned unchanged.
     */
    internal fun populateRoomsNamesForSchedules(initialSchedules: List<LocalScheduleTask>): List<LocalScheduleTask> {
        // The first emission is the current state of the permanent maps.
        val maps = runBlocking { observePermanentMaps().first() }
        // runBlocking above blocks whichever thread delivers the schedule list until the maps flow
        // emits. Rooms from every map are merged into one list; if two maps share a room id, find
        // takes the one from the earlier map.
        val rooms = maps.flatMap { it.rooms }
        return initialSchedules.map { schedule ->
            val names = schedule.localTask.roomIds.mapNotNull { id -> rooms.find { it.roomId == id }?.name }
            // When no id matched, the schedule keeps whatever roomNames it already had.
            if (names.isNotEmpty())
                schedule.copy(localTask = schedule.localTask.copy(roomNames = names.joinToString(", ")))
            else schedule
        }
    }
}
