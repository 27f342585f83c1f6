/*
 * Deletes a room on the robot. After a confirmed result, it logs an analytics event, syncs voice
 * assistants and refreshes the current map. The dispatcher pairs the delete-area command with its
 * DELETE_ROOM result, and the returned Completable finishes only after the current-map refresh
 * does.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.ZoneDelimitation
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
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
     * Only a DELETE_ROOM result continues the chain; a failed command or an error skips analytics, sync and refetch.
     */
    override fun deleteRoom(room: Room, mapId: Long): Completable =
        mapRxActionsDispatcher.awaitMapActionWithResult(
            actionResult = MapDictionary.Results.DELETE_ROOM,
            actionRunnable = {
                deleteArea(room.roomId, mapId)
            }
        ).flatMapCompletable { isCommandSuccessful ->
            if (!isCommandSuccessful) return@flatMapCompletable Completable.error(Throwable("Fail to delete the map area with id: ${room.roomId}"))
            // The event is sent only when the room state maps to a zone delimitation mode;
            // otherwise analytics is skipped but the chain still goes on.
            room.roomState.toZoneDelimitationMode()?.let { analyticsDelegate.sendEvent(ZoneDelimitation(it, ZoneDelimitation.Action.DELETION, LocalMopPermission.UNAVAILABLE, 0.0F, null)) }
            // Disable Room on Assistant when the room is deleted on the robot successfully
            syncVoiceAssistants()
            // Completing here lets andThen subscribe to the current-map refresh, whose Completable
            // is created when deleteRoom builds the chain but is subscribed only after this step
            // completes.
            Completable.complete()
        }
            .andThen(fetchCurrentMap.invoke())
}
