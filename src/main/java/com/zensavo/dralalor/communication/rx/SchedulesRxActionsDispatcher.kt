package com.zensavo.dralalor.communication.rx

import android.content.Context
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.communication.receivers.results.SchedulesResultReceiver
import com.zensavo.dralalor.interfaces.results.SchedulesResultInterface
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.Completable
import io.reactivex.Single

class SchedulesRxActionsDispatcher(private val context: Context,
                                   val scheduleActionsDispatcher: SchedulesActionsDispatcher) {


    /**
     * Subscribing registers the receiver before the quantity request goes out, so a reply cannot
     * arrive before anyone listens.
     */
    fun getScheduleQuantity(): Single<Int> {
        return SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY.let {
            waitingForResult<Int>(it)
                .doOnSubscribe { scheduleActionsDispatcher.getQuantity() }
        }
    }

    /**
     * Shares the create-or-update result type with createSchedule, so both wait for the same reply;
     * the update action is sent, createSchedule sends the create action.
     */
    fun updateSchedule(scheduleTask: LocalScheduleTask): Single<LocalScheduleTask> {
        return SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.let {
            waitingForResult<LocalScheduleTask>(it)
                .doOnSubscribe { disposable -> ScheduleRxFunction(this, scheduleTask, 0).invoke(disposable) }
        }
    }

    fun createSchedule(scheduleTask: LocalScheduleTask): Single<LocalScheduleTask> {
        return SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.let {
            waitingForResult<LocalScheduleTask>(it)
                .doOnSubscribe { disposable -> ScheduleRxFunction(this, scheduleTask, 1).invoke(disposable) }
        }
    }

    /**
     * A false deletion result becomes an error naming the index; true completes.
     */
    fun deleteSchedule(scheduleIndex: Int): Completable {
        return SchedulesDictionary.Results.SCHEDULE_DELETE.let {
            waitingForResult<Boolean>(it)
                .doOnSubscribe { scheduleActionsDispatcher.deleteSchedule(scheduleIndex) }
                .flatMapCompletable { isDeleted ->
                    if (isDeleted) Completable.complete()
                    else Completable.error(Throwable("Fail to delete schedule $scheduleIndex"))
                }
        }
    }

    /**
     * Registers a result receiver and emits the first result of the expected type,
     * or an error when that result is empty.
     */
    private inline fun <reified R> waitingForResult(results: SchedulesDictionary.Results): Single<R> {
        // Each call builds its own receiver, registered on subscribe and unregistered once the
        // Single ends or is disposed.
        val receiver = SchedulesResultReceiver(context)
        return Single.create<Any> { emitter ->
            receiver.resultInterface = object : SchedulesResultInterface {
                override fun onSchedulesReceived(list: ArrayList<LocalScheduleTask>?) {
                    emitResult(SchedulesDictionary.Results.SCHEDULE_GET_LIST, list)
                }

                override fun onScheduleAdded(task: LocalScheduleTask?) {
                    emitResult(SchedulesDictionary.Results.SCHEDULE_ENABLE, task)
                }

                override fun onScheduleUpdated(task: LocalScheduleTask?) {
                    emitResult(SchedulesDictionary.Results.SCHEDULE_DISABLE, task)
                }

                // The interface's names are those SchedulesResultReceiver calls for each result:
                // added/updated are the enable/disable results, enabled-changed the delete flag,
                // deleted the created or updated task, index-changed the quantity.
                // Callbacks for other result types are ignored, so one receiver only ever answers
                // the type it waits for. A null payload of the awaited type errors instead of
                // succeeding.
                fun emitResult(type: SchedulesDictionary.Results, result: Any?) {
                    if (results == type) {
                        if (result == null) {
                            // The IfActive helpers keep a late or repeated callback from
                            // signalling a Single that has already finished.
                            emitter.errorSingleIfActive(Throwable("SchedulesResultError With type $type"))
                            return
                        }
                        emitter.successSingleIfActive(result)
                    }
                }

                // A Boolean is never null here, so a delete always emits success with its flag.
                override fun onSchedulesEnabledChanged(isDeleted: Boolean) {
                    emitResult(SchedulesDictionary.Results.SCHEDULE_DELETE, isDeleted)
                }

                override fun onScheduleDeleted(task: LocalScheduleTask?) {
                    emitResult(SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE, task)
                }

                // The quantity is boxed to Any; zero still emits as a normal value.
                override fun onScheduleIndexChanged(quantity: Int) {
                    emitResult(SchedulesDictionary.Results.SCHEDULE_GET_SCHEDULE_QUANTITY, quantity)
                }
            }
        }
            .doOnSubscribe { receiver.register() }
            .doFinally { receiver.unregister() }
            .cast(R::class.java)
    }
}
