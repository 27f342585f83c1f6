/*
 * Drives the home screen from robot status pushes: it either follows the live gyro map while the
 * robot cleans, shows the last gyro map, or falls back to the last cleaning history summary.
 * Status changes send requests through the history and gyro dispatchers, and the matching
 * receivers call back into this presenter, which updates the view. The presenter keeps the last
 * live map id, the last shown alert code and a position-status manager across calls. Callbacks
 * arrive only between start, which registers the receivers, and stop, which unregisters them and
 * clears the Rx subscriptions.
 */
package com.zensavo.dralalor.home.defaulthome

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotAlert
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStatusAlertCode
import com.zensavo.dralalor.communication.actiondispatcher.HistoryActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.HistoryResultReceiver
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.home.alert.AlertViewConfiguration
import com.zensavo.dralalor.interfaces.results.HistoryResultInterface
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.map.gyro.communication.GyroResultInterface
import com.zensavo.dralalor.map.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.map.gyro.helper.GSGyroMapPrefHelper
import com.zensavo.dralalor.map.gyro.helper.GyroRobotPositionStatusManager
import com.zensavo.dralalor.map.gyro.repository.model.sharedmodel.GyroGlobalMap
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterUtils
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.RobotStateManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxSingle

import timber.log.Timber

import org.joda.time.DateTime

/**
 * Implements both result interfaces so the receivers can deliver dispatcher replies straight back
 * to this presenter.
 */
class DefaultHomePresenter (

    private var view: DefaultHomeContract.View,
    private val robotConfig: RobotConfig?,
    private val robotName: String,
    private val robotStateManager: RobotStateManager,
    private val timeEventDataSource: TimeEventDataSource,

    private var historyResultReceiver: HistoryResultReceiver,
    private var historyActionDispatcher: HistoryActionsDispatcher,

    private var gyroMapActionDispatcher: GyroMapActionsDispatcher,
    private var gyroMapResultReceiver: GyroResultReceiver,

    private val notificationCenterRepository: NotificationCenterRepository,

    private val shouldShowInAppFeedback: ShouldShowInAppFeedbackUseCase

) : DefaultHomeContract.Presenter, HistoryResultInterface, GyroResultInterface {

    // Var for display Alert
    private var lastDisplayedAlert: LocalStatusAlertCode? = null

    // Var for display GyroMap
    private var lastLiveMapId: String? = null
    /**
     * Fed with each robot status and the newest history entry, then consulted after every
     * non-empty gyro map to decide how the robot marker is shown.
     */
    private val robotPositionStatusManager: GyroRobotPositionStatusManager = GyroRobotPositionStatusManager()
    /**
     * Holds the notification and feedback subscriptions; stop uses clear rather than dispose, so a
     * later start can add to it again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Hooks up the callbacks at construction, but no results arrive until start registers the
     * broadcast receivers.
     */
    init {
        historyResultReceiver.historyResultInterface = this
        gyroMapResultReceiver.gyroResultInterface = this
    }

    /**
     * This class never resets lastLiveMapId, so once any live map has been followed this stays
     * true for the presenter's lifetime.
     */
    private fun isRobotLiveMapAlreadyDisplayed(): Boolean = !lastLiveMapId.isNullOrEmpty()

    private fun getCurrentStatus(): LocalRobotStatus? {
        return robotStateManager.currentStatus
    }

    private fun isGyroMapAvailable(): Boolean {
        return GSGyroMapPrefHelper.isGyroMapAvailable()
    }

    private fun isRobotCleaning(): Boolean {
        // A null status or mode counts as not cleaning.
        return getCurrentStatus()?.mode?.robotIsCleaning() == true
    }

    /**
     * Receivers are registered before anything can trigger a dispatcher request, so no reply is
     * missed.
     */
    override fun start() {
        historyResultReceiver.registerBroadcastReceiver()
        gyroMapResultReceiver.registerBroadcastReceiver()
        observeNotificationCenterNewEvents()
        view.manageElementsVisibility(getCurrentStatus(), isGyroMapAvailable())

        // With a null config the statistics stay visible.
        robotConfig?.let {
            if (!it.isHistorySupported) view.hideStatistics()
        }

        checkAppFeedbackConditions()
    }

    /**
     * Live mode is stopped before unregistering, since map replies would no longer reach this
     * presenter.
     */
    override fun stop() {
        gyroMapActionDispatcher.stopLiveMode()
        compositeDisposable.clear()
        historyResultReceiver.unRegisterBroadcastReceiver()
        gyroMapResultReceiver.unRegisterBroadcastReceiver()
    }

    /**
     * Ignored entirely while the view is inactive, so the gyro flag, requests and alert state are
     * not updated then.
     */
    fun onRobotStatusChanged(robotStatus: LocalRobotStatus?) {

        // UI of the view had been detached
        if(!view.isActive()) {
            return
        }

        // A current gyro map id means the robot has Gyro
        val robotGyroId = robotStatus?.currentGyroMapId
        // This class only ever sets the flag to true, so one status carrying a map id keeps the
        // gyro path in use afterwards.
        if (robotGyroId.isNullOrEmpty().not()) {
            GSGyroMapPrefHelper.setGyroMapAvailable(true)
        }

        // Load the gyro map, or the last cleaning history without one
        if (isGyroMapAvailable()) {
            // The manager gets the status before the map request, so the position status computed
            // on the reply reflects it.
            robotPositionStatusManager.newStatus(robotStatus)
            manageGyroMapStatus(robotGyroId)
        } else if(robotStatus != null && !isRobotCleaning()) {
            historyActionDispatcher.getCleaningHistory()
        }

        // Display or hide the robot alert
        view.manageElementsVisibility(getCurrentStatus(), isGyroMapAvailable())
        // Repeated alerts are shown once: code A, then A again, shows one alert; a NoAlert in
        // between clears the memory, so A is shown again. A null alert changes nothing.
        robotStatus?.alert?.let {
            when(it) {
                is LocalRobotAlert.Alert -> {
                    if(lastDisplayedAlert != it.alertCode) {
                        lastDisplayedAlert = it.alertCode
                        view.showAlert(AlertViewConfiguration.fromAlert(it, robotName))
                    }
                }
                is LocalRobotAlert.NoAlert -> {
                    lastDisplayedAlert = null
                    view.hideAlert()
                }
            }
        }
    }

    private fun manageGyroMapStatus(mapId: String?) {

        // The tutorial is triggered on every gyro status but shows only once.
        loadTutorial()

        // Follow the live gyro map while cleaning
        if (isRobotCleaning() && !mapId.isNullOrEmpty()) {

            // Show loading only when the live map changes
            if (mapId != lastLiveMapId) {
                lastLiveMapId = mapId
                view.startLoading()
            }

            // The non-empty check above guarantees mapId is non-null here; the live request is
            // repeated on each cleaning status, while loading appears only on a map change.
            gyroMapActionDispatcher.getGyroMapFromMapId(mapId = mapId!!, isLiveMode = true)
        }
        // Display only the last gyro map
        else {
            // Not cleaning, or cleaning without a map id: live mode is turned off in both
            // dispatcher and view.
            gyroMapActionDispatcher.stopLiveMode()
            view.stopLiveMode()
            // Order the last Gyro if one Gyro has not be already displayed
            if (!isRobotLiveMapAlreadyDisplayed()) {
                // With no live map recorded, the history reply supplies the newest map id (see
                // onGetCleaningHistoryResult); otherwise the last live map is reloaded in non-live
                // mode.
                historyActionDispatcher.getCleaningHistory()
            } else {
                lastLiveMapId?.let {
                    gyroMapActionDispatcher.getGyroMapFromMapId(mapId = it, isLiveMode = false)
                }
            }
        }
    }

    private fun loadTutorial() {
        // The persisted flag is set right after loading, so the tutorial appears at most once
        // across sessions.
        if (view.isActive() && !GSPermanentMapPrefHelper.isTutoGyroMapHomeAlreadyDisplayed()) {
            view.loadTutorial()
            GSPermanentMapPrefHelper.setTutoGyroMapHomeAlreadyDisplayed(true)
        }
    }

    override fun onGetCleaningTaskResult(result: LocalCleaningHistoryDetail?) {
        result?.let {
            // With gyro, the surface comes from the map reply instead, so it is not overwritten
            // here.
            if (!isGyroMapAvailable()) {
                // toInt truncates, so 12.9 square metres is shown as 12.
                view.updateCleanedSurfaceText(it.cleaningAreaSurfaceInSquareMeter.toInt())
            }
            view.updateCleaningDurationText(it.cleanDurationInMin)
        }
    }

    override fun onGetCleaningHistoryResult(cleaningHistory: List<LocalCleaningHistoryDetail>?) {
        // Only the first entry is used; a null or empty list leaves the view untouched.
        cleaningHistory?.firstOrNull()?.let {
            view.updateCleanedSurfaceText(it.cleaningAreaSurfaceInSquareMeter.toInt())
            view.updateCleaningDurationText(it.cleanDurationInMin)
            if (isGyroMapAvailable()) {
                // Map data without a map id updates the manager but requests no map.
                robotPositionStatusManager.newHistoryDetail(it)
                (it.mapData as? LocalCleaningHistoryDetail.MapData.WithMapId)?.let { mapData ->
                    gyroMapActionDispatcher.getGyroMapFromMapId(mapId = mapData.mapId.toString(), isLiveMode = false)
                }
            }
        }
    }

    override fun onGetRobotStatisticsResult(statistics: LocalRobotStatistics?) {
        // Do nothing, no statistics needed in this screen
    }

    override fun onGetGyroMapResult(result: GyroGlobalMap?) {
        result?.let {
            // An empty map is ignored, so the previously shown surface and marker stay.
            if(it.map.isNotEmpty()) {
                // Live mode follows the current status at reply time, not the flag used for the
                // request.
                view.displayGyroMap(newGyroMap = it, isLiveMode = isRobotCleaning())

                view.updateCleanedSurfaceText(it.getCleaningAreaSurfaceInSquareMeter().toInt())
                // Computed after the map is displayed so the marker state matches the new map.
                updateRobotPositionStatus(robotPositionStatusManager.computeRobotPositionStatus(isRobotLiveMapAlreadyDisplayed()))
            }
        }
    }

    private fun updateRobotPositionStatus(currentRobotPositionStatus: MapRobotLiveComponent.RobotPositionStatus?) {

        // CLEANING and ERROR show the marker with that status; any other value, including null,
        // hides it.
        when(currentRobotPositionStatus) {
            MapRobotLiveComponent.RobotPositionStatus.CLEANING -> {
                view.showRobotPosition()
                view.updateRobotPositionStatus(currentRobotPositionStatus)
            }
            MapRobotLiveComponent.RobotPositionStatus.ERROR -> {
                view.showRobotPosition()
                view.updateRobotPositionStatus(currentRobotPositionStatus)
            }
            else -> {
                view.hideRobotPosition()
            }
        }
    }

    private fun observeNotificationCenterNewEvents() {
        compositeDisposable.add(notificationCenterRepository.getNewNotificationEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy (
                        onNext = { events ->
                            if (events.isEmpty()) {
                                // An empty event list hides the badge; otherwise the badge text is
                                // built from the event count.
                                view.hideNotificationCenterNewEventsBadge()
                            } else {
                                view.showNotificationCenterNewEventsBadge(NotificationCenterUtils.getNotificationCenterBadgeText(events.size))
                            }
                        },
                        onError = {
                            Timber.e(it)
                        }
                )
        )
    }

    private fun checkAppFeedbackConditions() {
        // rxSingle runs the suspending use case as a Single; results are handled on the main
        // thread because they touch the view.
        compositeDisposable.add(rxSingle { shouldShowInAppFeedback() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    if (it) {
                        // The feedback time is saved before launching, only when the use case
                        // answers true; errors are just logged.
                        timeEventDataSource.saveTime(
                            TimeEventDataSource.TimeEventType.LAST_APP_FEEDBACK_TIME,
                            DateTime.now().millis
                        )
                        view.launchAppFeedback()
                    }
                },
                onError = {
                    Timber.e(it)
                }
            ))
    }
}
