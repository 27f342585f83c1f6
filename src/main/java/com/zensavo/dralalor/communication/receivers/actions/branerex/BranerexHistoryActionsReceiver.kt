/*
 * Answers in-process requests for robot statistics, the latest cleaning task or the full cleaning
 * history by sending the matching SDK command through the default connector and publishing the
 * mapped result under the matching results key. For statistics, any cached JSON copy is published
 * before the request goes out. A successful reply is cached and published again, and an error
 * republishes the cache. History entries are mapped using the filtered permanent-map rooms and the
 * stored robot id. The full history keeps only tasks with positive duration and area, sorted so
 * the latest end time comes first.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.Statistics
import cc.branerex.robartsdk2.datatypes.TaskHistory
import cc.branerex.robartsdk2.commands.GetStatisticsRobotCommand
import cc.branerex.robartsdk2.commands.GetTaskHistoryRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam

import com.google.gson.Gson
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.communication.receivers.actions.AbsRxActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.HistoryDictionary
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSCacheRequestPrefHelper
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.LogUtils
import com.zensavo.dralalor.utils.BranerexMapper

class BranerexHistoryActionsReceiver(context: Context) : AbsRxActionsReceiver(context) {
    private var statisticsReceiverInitialized: Boolean = false

    /**
     * The filter admits exactly the three history actions that handleIntentReceived dispatches,
     * and only local in-process broadcasts can deliver them.
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        val intentFilter = IntentFilter()
        intentFilter.addAction(HistoryDictionary.Actions.GET_ROBOT_STATISTICS.key)
        intentFilter.addAction(HistoryDictionary.Actions.GET_CLEANING_TASK.key)
        intentFilter.addAction(HistoryDictionary.Actions.GET_CLEANING_HISTORY.key)

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter)
    }

    override fun handleIntentReceived(intentReceived: Intent) {
        val action = intentReceived.action

        // Both task requests share one method, and the flag picks the mode: GET_CLEANING_HISTORY
        // passes false and GET_CLEANING_TASK passes true; any other action is ignored.
        if (action == HistoryDictionary.Actions.GET_ROBOT_STATISTICS.key) {
            robotGetStatistics()
        } else if (action == HistoryDictionary.Actions.GET_CLEANING_HISTORY.key) {
            robotGetTaskHistory(false)
        } else if (action == HistoryDictionary.Actions.GET_CLEANING_TASK.key) {
            robotGetTaskHistory(true)
        }
    }

    /**
     * With justTheLastOne the command asks the robot for its last entry; otherwise no limit is set.
     */
    private fun robotGetTaskHistory(justTheLastOne: Boolean) {
        // apply runs on the constructed command before sendCommand receives it, so the "last"
        // parameter is already attached when the command is sent.
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(GetTaskHistoryRobotCommand(
                object : RequestCallbackWithResult<TaskHistory> {
                    // Nothing is published on error, so a listener waiting for a task or history
                    // result gets no reply for this request.
                    override fun onError(throwable: Exception) {
                        LogUtils.log("GetTaskHistoryRobotCommand error", throwable.message)
                    }

                    override fun onSuccess(taskHistory: TaskHistory) {
                        // A null entry list is treated as empty, so the history branch then
                        // publishes an empty list and the single-task branch publishes nothing.
                        val entries = taskHistory.taskHistoryEntries.orEmpty()
                        LogUtils.log("GetTaskHistoryRobotCommand ", "size:" + entries.size)

                        val rooms = PermanentMapDataManager.instance.getFilteredRooms()
                        // The tasks' status names the connected robot by its unique id.
                        val robotId = GSApplicationPrefHelper.getRobotId().orEmpty()
                        if (justTheLastOne) {
                            // Only the first entry is mapped, and if there is none or the mapper
                            // yields null, no GET_CLEANING_TASK result is published.
                            val cleaningTask = entries.firstOrNull()
                                    ?.let {
                                        CleaningTaskMapper.map(robotId, it, rooms, emptyList<Room>())
                                    }
                            cleaningTask?.let {
                                publishResults(HistoryDictionary.Results.GET_CLEANING_TASK.key, cleaningTask)
                            }
                        } else {
                            val cleaningTasks = entries
                                    .mapNotNull {
                                        CleaningTaskMapper.map(robotId, it, rooms, emptyList<Room>())
                                    }

                            // A task is kept only when both its duration and its area are above
                            // zero; for example, 12 minutes with 0 m² is dropped, as is 0 minutes
                            // with 30 m².
                            val filteredCleaningTasks =
                                    cleaningTasks.filter { localCleaningHistoryDetail ->
                                        localCleaningHistoryDetail.cleanDurationInMin > 0 && localCleaningHistoryDetail
                                                .cleaningAreaSurfaceInSquareMeter > 0
                                    }
                            // The newest task comes first: tasks ending at 1000, 3000 and 2000 ms
                            // are published in the order 3000, 2000, 1000.
                            publishResults(HistoryDictionary.Results.GET_CLEANING_HISTORY.key,
                                    filteredCleaningTasks.sortedByDescending { it.cleanEndTimeInMillis })
                        }
                    }
                }).apply {
                    // Getting last 1 entry
                    if (justTheLastOne) requestParams.add(RequestParam("last", 1))
                })
    }

    private fun robotGetStatistics() {
        // Publishing the cache first gives listeners a value at once, so one request can produce
        // two GET_ROBOT_STATISTICS results, the cached one followed by the fresh one.
        tryToRetrieveCacheStatistics()
        BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
                GetStatisticsRobotCommand(object : RequestCallbackWithResult<Statistics> {
                    override fun onError(throwable: Exception) {
                        LogUtils.log("GetStatisticsRobotCommand error", throwable.message)
                        // On failure the cached value is published a second time, or nothing is
                        // published if no cache exists.
                        tryToRetrieveCacheStatistics()
                    }

                    override fun onSuccess(statistics: Statistics) {
                        LogUtils.log("GetStatisticsRobotCommand Ok", statistics.toString())
                        val localRobotStatistics =
                                BranerexMapper.mapToLocalRobotStatistics(statistics)
                        // The cache is stored as JSON of LocalRobotStatistics, the same type
                        // tryToRetrieveCacheStatistics parses it back into, so the two must stay
                        // in step.
                        GSCacheRequestPrefHelper.setRequestCacheStatistics(
                                Gson().toJson(localRobotStatistics))
                        publishResults(HistoryDictionary.Results.GET_ROBOT_STATISTICS.key,
                                localRobotStatistics)
                    }
                }))
    }

    private fun tryToRetrieveCacheStatistics() {
        val requestCacheStatistics = GSCacheRequestPrefHelper.getRequestCacheStatistics()
        // A null value means no statistics have been cached yet, and then nothing is published.
        if (requestCacheStatistics != null) {
            publishResults(HistoryDictionary.Results.GET_ROBOT_STATISTICS.key,
                    Gson().fromJson(requestCacheStatistics, LocalRobotStatistics::class.java))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        statisticsReceiverInitialized = false
    }

    sealed class HistoryValidity {
        data class Valid(val historyData: HistoryTopic.HistoryData) : HistoryValidity()
        object Invalid : HistoryValidity()
    }
}
