package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import io.reactivex.Completable

internal class DeleteRoomUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val fetchCurrentMap: FetchCurrentMapUseCase,
    val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
    val analyticsDelegate: AnalyticsDelegate,
) : DeleteRoomUseCase {

    /**
     * Only a DELETE_ROOM result continues the chain; an error skips analytics, sync and refetch.
     */
    override fun deleteRoom(room: Room, mapId: Long): Completable =
        mapRxActionsDispatcher.awaitMapActionWithResult(
            actionResult = MapDictionary.Results.DELETE_ROOM,
            actionRunnable = {
                updateNogGoZones(mapId, room.roomId)
            }
        ).flatMapCompletable {
            // Analytics and sync run only once the robot reports success.
            analyticsDelegate.capture(DeleteSegmentEvent)
            // Disable Room on Assistant when the room is deleted on the robot successfully
            syncVoiceAssistants()
            // Sync is called without waiting here, so its result does not affect this Completable.
            Completable.complete()
        }
            .andThen(fetchCurrentMap.invoke())
}
