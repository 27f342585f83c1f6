package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.modcore.coroutines.rx.createCompletable
import io.reactivex.Completable
import kotlin.coroutines.EmptyCoroutineContext

internal class SplitRoomUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val fetchCurrentMap: FetchCurrentMapUseCase,
    private val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
    private val removeFavoritesOnRoomEdited: RemoveFavoritesOnRoomEditedUseCase
) : SplitRoomUseCase {
    /**
     * Splits the room along the line, then refreshes the map and voice assistants. A false result
     * from the robot fails with IllegalStateException, so no refresh and no favorites cleanup run.
     */
    override fun splitRoom(mapId: Long, roomId: Int, splitLine: Line): Completable {
        val point1 = splitLine.start
        val point2 = splitLine.end
        return mapRxActionsDispatcher
            .splitMap(mapId, roomId, point1, point2)
            .flatMapCompletable { isSplit ->
                if (isSplit) {
                    // Voice assistants sync only after the current map is fetched, so they see the
                    // new rooms.
                    fetchCurrentMap().andThen(Completable.fromAction { syncVoiceAssistants() })
                } else {
                    Completable.error(IllegalStateException("Unable to split room $roomId"))
                }
            }
            .andThen(
                // Favorites cleanup is best effort: its failure does not fail the split
                createCompletable(EmptyCoroutineContext) {
                    // Only the split room's favorites are removed; the new rooms are not listed.
                    removeFavoritesOnRoomEdited(mapId, intArrayOf(roomId))
                }.onErrorComplete()
            )
    }
}
