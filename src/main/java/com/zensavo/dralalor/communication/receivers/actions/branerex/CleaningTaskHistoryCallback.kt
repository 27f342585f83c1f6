/*
 * Receives the SDK's task-history answer and completes a Single with one mapped cleaning-history
 * detail. The first history entry is mapped with the appliance's asset id, the rooms-in-states
 * snapshot and the given rooms. An empty or null list, a null mapping or an SDK error each end the
 * Single with an error.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.TaskHistory

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.map.permanent.manager.CurrentMapsDataManager
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskMapper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive

import io.reactivex.SingleEmitter

internal class CleaningTaskHistoryCallback(
    private val receiver: BranerexCleaningTaskActionsReceiver,
    private val mapsList: List<Room>,
    private val emitter: SingleEmitter<LocalCleaningHistoryDetail>
) : RequestCallbackWithResult<TaskHistory> {

    override fun onSuccess(taskHistory: TaskHistory) {
        taskHistory.taskHistoryEntries?.size

        // Read from the shared singleton when the answer arrives, not when the request was made.
        val roomsInStates = CurrentMapsDataManager.instance.getRoomsInStates()

        // The first entry is taken as the latest task.
        val latestTask = taskHistory.taskHistoryEntries?.firstOrNull()

        // An empty or null history list fails the Single instead of leaving it pending.
        if (latestTask == null) {
            emitter.errorSingleIfActive(
                IllegalStateException("The cleaning task history is empty.")
            )
            return
        }

        latestTask.let { branerexTask ->
            CleaningTaskMapper.map(
                receiver.iotAppliance.assetId,
                branerexTask,
                roomsInStates,
                mapsList
            )?.let { mappedLocalCleaningTask ->
                emitter.successSingleIfActive(mappedLocalCleaningTask)
            } ?: run {
                // A null result from the mapper fails the Single instead of leaving it pending.
                emitter.errorSingleIfActive(
                    IllegalStateException("The mapped cleaning task is null, possibly due to invalid data.")
                )
            }
        }
    }

    /**
     * SDK failures are passed to the Single unchanged.
     */
    override fun onError(throwable: Exception) {
        emitter.errorSingleIfActive(throwable)
    }
}
