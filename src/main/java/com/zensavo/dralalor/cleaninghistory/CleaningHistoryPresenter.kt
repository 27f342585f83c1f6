/*
 * Drives the cleaning history screen. init makes this presenter the receiver's result callback,
 * start registers the receiver and arms a one-time fetch, and the first non-null robot status then
 * asks the dispatcher for statistics and then history. Results come back through the
 * HistoryResultInterface callbacks: statistics become three display strings, while history lists
 * go to the view unchanged. stop unregisters the receiver, so start and stop calls should be
 * paired.
 */
package com.zensavo.dralalor.cleaninghistory

import com.zensavo.dralalor.analytics.events.statistics.EventStatistics
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.communication.actiondispatcher.HistoryActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.HistoryResultReceiver
import com.zensavo.dralalor.interfaces.results.HistoryResultInterface
import com.zensavo.modeventcollector.GSEventCollector

/**
 * Presenter for the cleaning history fragment
 */
class CleaningHistoryPresenter(
        private val view: CleaningHistoryContract.View,
        private val historyResultReceiver: HistoryResultReceiver,
        private val eventCollector: GSEventCollector,
        private val historyActionDispatcher: HistoryActionsDispatcher
) : CleaningHistoryContract.Presenter, HistoryResultInterface {

    /**
     * Set by start and cleared after the first fetch, so later status changes don't re-request
     * data until start runs again.
     */
    private var mustRetrieveDataFromRobot = false

    /**
     * Never reset, so the statistics event is collected at most once per presenter instance, even
     * across reloads.
     */
    private var statEventAlreadySent = false

    init {
        // Done once at construction, before start registers the receiver, so results delivered
        // after registration reach this presenter.
        historyResultReceiver.historyResultInterface = this
    }

    override fun start() {
        // Register broadcast receivers
        historyResultReceiver.registerBroadcastReceiver()
        mustRetrieveDataFromRobot = true
    }

    override fun stop() {
        historyResultReceiver.unRegisterBroadcastReceiver()
    }

    /**
     * Requests both again without checking mustRetrieveDataFromRobot, unlike onRobotStatusChanged.
     */
    override fun reloadHistory() {
        historyActionDispatcher.getRobotStatistics()
        historyActionDispatcher.getCleaningHistory()
    }

    /**
     * Callback when robot status has changed (connected, not connected, ...)
     */
    fun onRobotStatusChanged(robotStatus: LocalRobotStatus?) {
        if (robotStatus != null && mustRetrieveDataFromRobot) {
            historyActionDispatcher.getRobotStatistics()
            historyActionDispatcher.getCleaningHistory()
            mustRetrieveDataFromRobot = false
        }
    }

    override fun onGetCleaningTaskResult(result: LocalCleaningHistoryDetail?) {
    }

    override fun onGetRobotStatisticsResult(statistics: LocalRobotStatistics?) {
        if (statistics != null) {
            // Distance total: 1 decimal if value < 100, or no decimal if value >= 100
            val distanceTotalInMeters = statistics.totalDistanceDriven / 1000
            val distanceTotalToDisplay = if (distanceTotalInMeters < 100)
                String.format("%.1f", distanceTotalInMeters)
            else
                "${distanceTotalInMeters.toInt()}"

            // Cleaning time total: no decimal
            val timeTotalToDisplay = "${statistics.totalCleaningTimeInHours.toInt()}"

            // Nb cleaning total: no decimal
            val nbCleaningTotalToDisplay = "${statistics.totalNumberOfCleaningRuns}"

            // Called before the view update, and only the first non-null statistics result of this
            // instance is recorded.
            sendStatisticsFenlaVelEvent(statistics)

            view.updateStatistics(distanceTotalToDisplay, timeTotalToDisplay, nbCleaningTotalToDisplay)
        }
    }

    override fun onGetCleaningHistoryResult(cleaningHistory: List<LocalCleaningHistoryDetail>?) {
        // A null history is passed to the view as is.
        view.updateListItems(cleaningHistory)
    }

    private fun sendStatisticsFenlaVelEvent(statistics: LocalRobotStatistics) {
        if (!statEventAlreadySent) {
            statEventAlreadySent = true
            eventCollector.collectEvent(EventStatistics(statistics))
        }
    }
}
