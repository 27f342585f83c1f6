package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.mulitmap.selection.usecase.FetchAllPermanentMapsWithTimeoutUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await

internal class DeleteMapUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val fetchAllPermanentMapsWithTimeout: FetchAllPermanentMapsWithTimeoutUseCase,
    private val setIsCustomizedCleaningModeEnabled: SetIsCustomizedCleaningModeEnabledUseCase,
    private val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
) : DeleteMapUseCase {

    override suspend operator fun invoke(mapId: Long) {
        // Waits for the DELETE_MAP result before reading maps, so the fetch below reflects the
        // deletion; a refusal fails with IllegalStateException and nothing below runs.
        mapRxActionsDispatcher.awaitMapActionWithResult(
            actionResult = MapDictionary.Results.DELETE_MAP
        ) {
            deleteMap(mapId)
        }.flatMapCompletable { isDeleted ->
            if (isDeleted) Completable.complete() else Completable.error(IllegalStateException("Map $mapId could not be deleted"))
        }.await()
        // If it was the last map that has rooms, or all rooms,
        // we disable the customized cleaning mode.
        val allGlobalmapsIncludingDefault = fetchAllPermanentMapsWithTimeout().orEmpty()

        // True if any remaining map has rooms; an empty list gives false.
        val hasSomeRoomsOnOtherMaps =
            allGlobalmapsIncludingDefault.any { permanentMap ->
                permanentMap.hasRooms()
            }

        // Voice assistants are synced on both paths; the cleaning-mode change applies only when no
        // map has rooms.
        if (hasSomeRoomsOnOtherMaps) {
            syncVoiceAssistants()
        } else {
            // Awaited first so the sync runs after the mode is disabled.
            setIsCustomizedCleaningModeEnabled.setCustomizedCleaningModeEnabled(false).await()
            syncVoiceAssistants()
        }
    }
}
