/*
 * Drives the schedules list by sending requests through the dispatchers and reacting to their
 * results. While mustRetrieveSchedules is set, robot status updates start loading: with no maps
 * held it requests maps first, and the maps result then triggers the schedule list request. A
 * received list is sorted, stored and shown. Enable and disable results update the stored alert
 * after a 300 ms wait or show an error. start registers the listeners; stop undoes that and
 * cancels pending subscriptions.
 */
package com.zensavo.dralalor.scheduling.branerex.scheduleslist

import android.content.Intent

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.communication.receivers.results.SchedulesResultReceiver
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.interfaces.contracts.MySchedulesContract
import com.zensavo.dralalor.interfaces.results.SchedulesResultInterface
import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapResultInterface
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class MySchedulesPresenter(private var view: MySchedulesContract.View,
                           private val scheduleActionsDispatcher: SchedulesActionsDispatcher,
                           private val permanentMapActionsDispatcher: PermanentMapActionsDispatcher,
                           private val permanentMapDataManager: PermanentMapDataManager,
                           private val schedulesResultReceiver: SchedulesResultReceiver,
                           private val scheduleAlertsLocalDataSource: ScheduleAlertsLocalDataSource) : MySchedulesContract.Presenter, SchedulesResultInterface, PermanentMapResultInterface {
  /**
   * Set on start and when a null list arrives, cleared once a list is received; while set, each
   * non-null robot status triggers loadSchedules.
   */
  private var mustRetrieveSchedules: Boolean = false
  private val compositeDisposable = CompositeDisposable()

  init {
    // Set once at construction so results reach this presenter; registering the broadcast receiver
    // itself happens separately in start.
    schedulesResultReceiver.resultInterface = this
  }

  override fun start() {
    mustRetrieveSchedules = true
    permanentMapDataManager.addPermanentMapResultInterface(this)
    schedulesResultReceiver.registerBroadcastReceiver()
  }

  override fun stop() {
    permanentMapDataManager.removePermanentMapResultInterface(this)
    schedulesResultReceiver.unRegisterBroadcastReceiver()
    compositeDisposable.clear()
  }

  override fun destroy() {
    scheduleAlertsLocalDataSource.destroy()
  }

  override fun enableSchedule(scheduleId: Int) {
    scheduleActionsDispatcher.enableSchedule(scheduleId)
  }

  override fun disableSchedule(scheduleId: Int) {
    scheduleActionsDispatcher.disableSchedule(scheduleId)
  }

  /**
   * The list is reloaded whether the request succeeded or failed, so the view shows the robot's
   * actual state.
   */
  // The enable result carries the enabled task, or none when the robot refused.
  override fun onScheduleAdded(task: LocalScheduleTask?) {
    // A null task gives success false with id -1, which is then unused; task 5 instead leads to
    // setAlertEnabled(5, true) after the wait.
    handleScheduleEnableOrDisableResult(task != null, true, task?.id ?: -1)
    loadSchedules()
  }

  // The disable result carries the disabled task, or none when the robot refused.
  override fun onScheduleUpdated(task: LocalScheduleTask?) {
    handleScheduleEnableOrDisableResult(task != null, false, task?.id ?: -1)
    loadSchedules()
  }

  /**
   * Deletion, global enable and index results are not used by this screen.
   */
  override fun onScheduleDeleted(task: LocalScheduleTask?) = Unit

  override fun onSchedulesEnabledChanged(status: Boolean) = Unit

  override fun onScheduleIndexChanged(index: Int) = Unit

  override fun onSchedulesReceived(result: ArrayList<LocalScheduleTask>?) {
    // A null list keeps retrieval pending, so the next non-null robot status requests the
    // schedules again.
    if (result != null) {
      handleSchedulesChanged(result)
      mustRetrieveSchedules = false
    } else {
      mustRetrieveSchedules = true
    }
  }

  override fun onMapGetAllMapsResult(maps: List<PermanentGlobalMap>?) {
    // The maps themselves are ignored, even when null; any maps result received while started
    // triggers the schedule list request.
    scheduleActionsDispatcher.dispatchAction(Intent(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key))
  }

  fun onRobotStatusChanged(robotStatus: LocalRobotStatus?) {
    if (robotStatus != null) {
      /**
       * Schedules are requested again only while they have not been retrieved yet.
       */
      if (mustRetrieveSchedules) {
        loadSchedules()
      }
    }
  }

  private fun loadSchedules() {
    // Schedules are requested only once maps are present; with none loaded, the request is
    // deferred to onMapGetAllMapsResult.
    if (permanentMapDataManager.allPermanentMaps.isEmpty()) {
      permanentMapActionsDispatcher.actionGetAllMaps()
    } else {
      scheduleActionsDispatcher.dispatchAction(Intent(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key))
    }
  }

  private fun handleSchedulesChanged(schedules: List<LocalScheduleTask>) {
    // With an inactive view the list is neither stored nor shown, yet onSchedulesReceived still
    // clears mustRetrieveSchedules afterwards.
    if (!view.isActive()) {
      return
    }

    // Sorted by hour, then minute: 7:30, 6:45, 7:05 becomes 6:45, 7:05, 7:30; the sort is stable,
    // so equal times keep the received order.
    val sortedSchedules = schedules.toMutableList().apply {
      sortWith(compareBy<LocalScheduleTask> { it.hour }.then(compareBy { it.minute }))
    }

    scheduleAlertsLocalDataSource
        .replaceAll(sortedSchedules)
        .subscribeBy(
            onError = { Timber.e(it) },
            onComplete = { Timber.i("replaceAll completed") }
        ).addTo(compositeDisposable)

    scheduleAlertsLocalDataSource.markTasksDone(sortedSchedules)
    view.updateListOfSchedules(sortedSchedules)
  }

  private fun handleScheduleEnableOrDisableResult(successRequest: Boolean, enableAction: Boolean, taskId: Int) {
    // With an inactive view the result is dropped, neither stored nor reported, while the caller
    // still reloads the list.
    if (!view.isActive()) {
      return
    }

    // Wait briefly before applying the result.
    val waitForCallBack = Completable
        .timer(300, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    // Because updateAlarmState is subscribed after the timer, observeOn places that work on the
    // main thread, where the view's error methods are called.
    val updateAlarmState = if (successRequest) {
      scheduleAlertsLocalDataSource.setAlertEnabled(taskId, enableAction)
    } else {
      Completable.fromAction {
        if (enableAction) {
          view.showEnableErrorResponse()
        } else {
          view.showDisableErrorResponse()
        }
      }
    }
    val handleSuccessfulRequest = waitForCallBack.andThen(updateAlarmState)
    // Added to compositeDisposable, so calling stop within the 300 ms cancels the pending timer
    // and the result is never applied.
    handleSuccessfulRequest
        .subscribeBy(
            onError = { Timber.e(it) },
            onComplete = { Timber.i("setAlertEnabled completed") }
        ).addTo(compositeDisposable)
  }
}
