/*
 * Handles the outcomes of a cleaning-task request for BranerexCleaningTaskActionsReceiver. Id 0
 * turns the map list into a Single that reads the robot's task history. Id 1 reports a failure,
 * and any other id stores and reports the resulting detail.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import cc.branerex.robartsdk2.commands.GetTaskHistoryRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import io.reactivex.Single
import timber.log.Timber

// Callbacks of the cleaning task requests, selected by callbackId
class CleaningTaskCallbacks(val receiver: BranerexCleaningTaskActionsReceiver, val callbackId: Int) : Function1<Any, Any> {
  override fun invoke(argument: Any): Any {
    when(callbackId) {
      0-> {
        // Elements that are not PolygonGlobalMap are dropped, and the rooms of all remaining maps
        // are merged into one list.
        val polygonGlobalMaps: List<*> = argument as List<*>
        // The robot's task history is read, its latest entry mapped against the maps' rooms.
        return Single.create<LocalCleaningHistoryDetail> { emitter ->
          val rooms = polygonGlobalMaps.filterIsInstance<PolygonGlobalMap>().flatMap { it.rooms }
          // Single.create defers this, so the command runs on each subscription. The Single emits
          // only through the emitter handed to CleaningTaskHistoryCallback.
          BranerexSDKFactory.getInstance().connector.runCommand(
            GetTaskHistoryRobotCommand(CleaningTaskHistoryCallback(this.receiver, rooms, emitter)))
        }
      }
      1-> {
        val t: Throwable = argument as Throwable
        Timber.e("BranerexCleaningTaskActionsReceiver # Get Cleaning Task # Error: " + t)
        // A null result under GET_CLEANING_TASK signals the failure to listeners.
        this.receiver.sendResult(null, CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)
        return Unit
      }
      else-> {
        val cleaningHistoryDetail: LocalCleaningHistoryDetail = argument as LocalCleaningHistoryDetail
        // The detail is kept on the receiver before it is sent.
        this.receiver.cleaningHistoryDetail = cleaningHistoryDetail
        this.receiver.sendResult(cleaningHistoryDetail, CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)
        return Unit
      }
    }
  }
}
