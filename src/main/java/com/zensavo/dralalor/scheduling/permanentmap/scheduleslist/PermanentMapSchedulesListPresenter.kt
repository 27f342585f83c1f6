/*
 * Keeps a fragment's list of schedules in sync with results that arrive through a schedules result
 * receiver. start() registers for results and calls loadSchedules(), which waits for the first
 * list of permanent maps before it dispatches a request for the schedules. The reply lands in
 * onSchedulesReceived(), which sorts the tasks, stores them as local alerts, and pushes them with
 * the last known maps into the view. Add and update callbacks change one alert's enabled flag
 * after a short delay and then request the list again. stop() unregisters and drops every pending
 * Rx subscription, so results and timers no longer reach the view.
 */
package com.zensavo.dralalor.scheduling.permanentmap.scheduleslist

import android.content.Intent
import com.zensavo.architecture.mvi.extension.addTo
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.communication.receivers.results.SchedulesResultReceiver
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.interfaces.results.SchedulesResultInterface
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.aspitefal.R
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PermanentMapSchedulesListPresenter(
    private val view: PermanentMapSchedulesListFragment,
    val actionsDispatcher: SchedulesActionsDispatcher,
    private val resultReceiver: SchedulesResultReceiver,
    val alertsDataSource: ScheduleAlertsLocalDataSource,
    private val lastKnownMapsUseCase: GetLastKnownPermanentMapsUseCase,
    private val observeMapsUseCase: ObservePermanentMapsUseCase
) : SchedulesResultInterface, PermanentMapSchedulesListContract.Presenter {

    /**
     * Holds every Rx subscription the presenter starts; stop() clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set to true by start() and kept true while a null result arrives; any non-null list sets it
     * back to false.
     */
    var started = false
        private set

    init {
        // Set once when the presenter is built, so callbacks reach this presenter even before
        // start() registers the receiver.
        resultReceiver.resultInterface = this
    }

    override fun onSchedulesReceived(schedules: ArrayList<LocalScheduleTask>?) {
        if (schedules != null && view.isAdded) {
            val sortedSchedules = schedules.toMutableList()
            // Orders by hour, then by minute: tasks at 9:30, 8:45 and 9:05 become 8:45, 9:05,
            // 9:30.
            sortedSchedules.sortWith(compareBy<LocalScheduleTask> { it.hour }.thenBy { it.minute })

            // The alert replacement runs asynchronously, and its subscription is added to
            // disposables so that stop() can cancel it.
            alertsDataSource.replaceAll(sortedSchedules).subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { Timber.d("Schedule # Alerts created") }
            ).let { disposables.add(it) }
            alertsDataSource.markTasksDone(sortedSchedules)
            // A null result from the use case becomes an empty list, so the view always gets a
            // non-null map list.
            val maps = lastKnownMapsUseCase() ?: emptyList()
            view.setSchedules(sortedSchedules, maps)
            // The view is checked after setSchedules() has filled it, so an empty sorted list
            // shows the no-schedule view.
            if (view.isListEmpty()) {
                view.showNoScheduleView()
            } else {
                view.showListView()
            }

            // Adding stays disabled until the robot reports its status.
            view.setAddEnabled(RobotStateManager.instance.currentStatus != null)
            view.setLoading(false)
        }
        // This runs even when the view is not added, so a dropped list still resets the flag.
        started = schedules == null
    }

    override fun onScheduleAdded(schedule: LocalScheduleTask?) {
        // An added schedule has its alert switched on and then triggers a fresh request for the
        // whole list.
        setScheduleEnabled(schedule?.id ?: -1, schedule != null, true)
        loadSchedules()
    }

    override fun onScheduleDeleted(scheduleList: LocalScheduleTask?) {
    }

    override fun onScheduleUpdated(schedule: LocalScheduleTask?) {
        // An update passes enabled as false, so the schedule's alert is switched off after the
        // delay, and then the list is requested again.
        setScheduleEnabled(schedule?.id ?: -1, schedule != null, false)
        loadSchedules()
    }

    override fun onScheduleIndexChanged(indexChangedValue: Int) {
    }

    override fun onSchedulesEnabledChanged(enabled: Boolean) {
        // Not needed here
    }

    /**
     * A null schedule arrives here as id -1 with isCreated false, so nothing is changed locally.
     */
    fun setScheduleEnabled(scheduleId: Int, isCreated: Boolean, enabled: Boolean) {
        // The call is skipped when the fragment is detached, so no timer is started.
        if (!view.isAdded) return

        // Short delay before updating the local schedule state
        disposables.add(Completable.timer(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                if (isCreated) {
                    alertsDataSource.setAlertEnabled(scheduleId, enabled)
                } else {
                    // No alerts source holds a flag for the map schedules as a whole.
                    Completable.complete()
                }
            ).subscribeBy(
                onError = { Timber.e(it) },
                onComplete = { Timber.d("Schedule # Enabled changed -> Schedules locally enabled!") })
        )
    }

    /**
     * The schedule list is requested only after the maps flow has emitted once, and the reply
     * arrives later through onSchedulesReceived(). If loading the maps fails, an error dialog is
     * shown instead.
     */
    fun loadSchedules() {
        rxSingle {
            // The maps flow never completes: its first list gates the request below, so the
            // schedule list is never requested if loading them fails.
            observeMapsUseCase().first()
        }
            .subscribeBy(
                onSuccess = {
                    actionsDispatcher
                        .dispatchAction(
                            Intent(SchedulesDictionary.Actions.GET_LIST_SCHEDULE.key)
                        )
                },
                onError = { error ->
                    Timber.e("Schedules # Error while retrieving maps: $error")
                    view.showErrorDialog(R.string.common_error_default_message)
                }
            )
            .addTo(disposables)
    }

    /**
     * Registers before loading, so the reply to the dispatched request can be received.
     */
    override fun start() {
        started = true
        resultReceiver.register()
        loadSchedules()
    }

    /**
     * Unregistering stops further callbacks from the receiver, and clearing cancels pending timers
     * and requests.
     */
    override fun stop() {
        resultReceiver.unregister()
        // Cleared, not disposed, so that the next start() loads the list again.
        disposables.clear()
    }
}
