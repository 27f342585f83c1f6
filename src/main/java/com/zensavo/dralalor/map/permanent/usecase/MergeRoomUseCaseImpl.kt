/*
 * Merges two rooms through the map dispatcher, then refreshes the current map, may sync voice
 * assistants, and finally removes favorites tied to both rooms. The steps run strictly in
 * sequence. A failure in the merge or the map fetch fails the whole Completable, while errors from
 * the sync or the cleanup are swallowed.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.modcore.coroutines.rx.createCompletable
import io.reactivex.Completable
import kotlin.coroutines.EmptyCoroutineContext

internal class MergeRoomUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val fetchCurrentMap: FetchCurrentMapUseCase,
    private val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
    private val removeFavoritesOnRoomEdited: RemoveFavoritesOnRoomEditedUseCase
): MergeRoomUseCase {
    override operator fun invoke(firstRoomId: Int, secondRoomId: Int, mapId: Long): Completable {
        // The dispatcher takes mapId first and then the two room IDs, unlike this method's own
        // parameter order.
        return mapRxActionsDispatcher.mergeRooms(mapId, firstRoomId, secondRoomId)
            .flatMapCompletable { fetchTemporary: Boolean ->
                fetchCurrentMap().andThen(
                    if (fetchTemporary) {
                        // Runs only when the dispatcher emits true. onErrorComplete drops sync
                        // errors, so the favorite cleanup still runs.
                        Completable.fromAction { syncVoiceAssistants() }.onErrorComplete()
                    } else {
                        Completable.complete()
                    }
                )
            }
            .andThen(createCompletable(EmptyCoroutineContext) { removeFavoritesOnRoomEdited(mapId, intArrayOf(firstRoomId, secondRoomId)) }.onErrorComplete())
    }

}
