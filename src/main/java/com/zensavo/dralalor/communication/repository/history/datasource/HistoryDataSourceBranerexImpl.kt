/*
 * Turns the robot SDK's callback-based commands into coroutine results for cleaning history and
 * statistics. For history, the current map state stream is reduced to a map id. The repository's
 * polygon global map with that id is then looked up, with a ten-second limit passed to
 * firstTimeout. The task history command runs against that map, and each entry is mapped using the
 * map's rooms. An error anywhere in the history chain becomes a single empty list. Statistics run
 * one command and map its result directly.
 */
package com.zensavo.dralalor.communication.repository.history.datasource

import com.zensavo.dralalor.utils.BranerexMapper
import cc.branerex.robartsdk2.commands.GetStatisticsRobotCommand
import cc.branerex.robartsdk2.commands.GetTaskHistoryRobotCommand
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.Statistics
import cc.branerex.robartsdk2.datatypes.TaskHistory
import cc.branerex.robartsdk2.factory.BranerexSDKFactory

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatistics
import com.zensavo.dralalor.extension.firstTimeout
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskMapper
import com.zensavo.dralalor.map.permanent.repository.PermanentGlobalMapRepository
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.getMapId

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.rx2.asFlow

/**
 * [HistoryDataSource] implementation backed by the Branerex SDK
 *
 * @see HistoryDataSource
 */
internal class HistoryDataSourceBranerexImpl(
    private val permanentGlobalMapRepository: PermanentGlobalMapRepository,
    private val currentMapsDataSource: CurrentMapsDataManager
) : HistoryDataSource {

    /**
     * distinctUntilChanged keeps repeated states with the same map id from restarting the
     * repository observation, so map ids A, A, B subscribe only twice. flatMapLatest cancels the
     * observation for A once B arrives. The trailing catch emits an empty list in place of any
     * upstream failure, such as an SDK error or the timeout, and the flow then ends.
     */
    override fun getCleaningHistory(
        iotAppliance: AspiIotAppliance
    ): Flow<List<LocalCleaningHistoryDetail>> =
        currentMapsDataSource.mapStateUpdates.asFlow()
            .map { mapState -> mapState.getMapId() }
            .distinctUntilChanged()
            // switch to the map object emission as we observed the change
            .flatMapLatest { mapId ->
                permanentGlobalMapRepository.observeMap(iotAppliance)
                    .map { maps -> (maps as? List<*>)?.filterIsInstance<PolygonGlobalMap>()?.firstOrNull { it.mapId == mapId } }
            }
            .filterNotNull()
            .firstTimeout(10.toDuration(DurationUnit.SECONDS))
            .mapLatest { globalMap ->
                suspendCoroutine { continuation ->
                    BranerexSDKFactory.getInstance().connector.runCommand(
                        GetTaskHistoryRobotCommand(object : RequestCallbackWithResult<TaskHistory> {

                            override fun onSuccess(taskHistory: TaskHistory) {
                                val globalRooms = globalMap.rooms
                                // Tasks for which the mapper returns null, and the current (not ended)
                                // task, are dropped instead of failing the whole history.
                                val cleaningHistoryDetailList = taskHistory.taskHistoryEntries?.mapNotNull {
                                    // The mapper gets the appliance's asset id, the raw entry, the
                                    // rooms of the resolved map, and a one-element list holding
                                    // that same map.
                                    CleaningTaskMapper.map(iotAppliance.assetId,
                                        it, globalRooms, listOf(globalMap))?.takeUnless { task -> task.isCurrent }
                                } ?: listOf()
                                // If the SDK reports no entries at all, the result is an empty
                                // list, not an error.
                                continuation.resume(cleaningHistoryDetailList)
                            }

                            override fun onError(throwable: Exception) {
                                // The exception rethrows at mapLatest, and the catch at the end of
                                // the chain turns it into an empty history.
                                continuation.resumeWithException(throwable)
                            }
                        })
                    )
                }
            }
            .catch { emit(listOf()) }

    /**
     * Unlike the history flow, there is no catch or fallback here, so an SDK failure reaches the
     * caller as an exception.
     */
    override suspend fun getCleaningStatistics(appliance: AspiIotAppliance): LocalRobotStatistics =
        suspendCoroutine { continuation ->
            BranerexSDKFactory.getInstance().connector.runCommand(
                GetStatisticsRobotCommand(object : RequestCallbackWithResult<Statistics> {
                    override fun onSuccess(statistics: Statistics) {
                        // The SDK statistics are converted by BranerexMapper before resuming, so
                        // callers only see the local model.
                        continuation.resume(BranerexMapper.mapToLocalRobotStatistics(statistics))
                    }

                    override fun onError(throwable: Exception) {
                        continuation.resumeWithException(throwable)
                    }
                })
            )
        }
}
