/*
 * Splits one room of a map along a drawn line, then refreshes the current map, syncs voice
 * assistants and clears favorites tied to that room. The line's ends are first turned into the
 * robot's referential using the rotation offset of the last known permanent map with the same id,
 * or 0.0 when no such map is known. The steps run in order in one Completable, and only the
 * favorites cleanup may fail without failing the whole.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.favorite.repository.usecase.RemoveFavoritesOnRoomEditedUseCase
import com.zensavo.dralalor.map.permanent.manager.MapRotationHelper
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.polygon.utils.PolygonMapDataUtils
import com.zensavo.dralalor.voiceassistant.sync.SyncVoiceAssistantsUseCase
import com.zensavo.modcore.coroutines.rx.createCompletable
import io.reactivex.Completable
import kotlin.coroutines.EmptyCoroutineContext

internal class SplitRoomUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val fetchCurrentMap: FetchCurrentMapUseCase,
    private val syncVoiceAssistants: SyncVoiceAssistantsUseCase,
    private val removeFavoritesOnRoomEdited: RemoveFavoritesOnRoomEditedUseCase,
    private val getLastKnownPermanentMaps: GetLastKnownPermanentMapsUseCase,
) : SplitRoomUseCase {
    override fun splitRoom(mapId: Long, roomId: Int, splitLine: Line): Completable {
        // The line is drawn on the map as shown, turned by its rotation offset; the robot takes it
        // in its own referential, as a registered room's points
        val rotation = getLastKnownPermanentMaps()?.find { it.mapId == mapId }
            ?.let { MapRotationHelper.getRotationOffset(it.mapId, it.iotApplianceId, it.suggestedOrientation.toDouble()) } ?: 0.0
        val point1 = PolygonMapDataUtils.rotateToReferential(splitLine.start, rotation, PolygonMapDataUtils.WhichReferential.ROBOT)
        val point2 = PolygonMapDataUtils.rotateToReferential(splitLine.end, rotation, PolygonMapDataUtils.WhichReferential.ROBOT)
        // splitMap emits a Boolean; false becomes an IllegalStateException naming the room, so the
        // refresh, the sync and the favorites cleanup are all skipped.
        return mapRxActionsDispatcher
            .splitMap(mapId, roomId, point1, point2)
            .flatMapCompletable { isSplit ->
                if (isSplit) {
                    // The sync is wrapped in fromAction so it runs only once fetchCurrentMap
                    // completes, not when the chain is built.
                    fetchCurrentMap().andThen(Completable.fromAction { syncVoiceAssistants() })
                } else {
                    Completable.error(IllegalStateException("Unable to split room $roomId"))
                }
            }
            .andThen(
                // Favorites cleanup is best effort: its failure does not fail the split
                createCompletable(EmptyCoroutineContext) {
                    // Only the split room's id is passed.
                    removeFavoritesOnRoomEdited(mapId, intArrayOf(roomId))
                }.onErrorComplete()
            )
    }
}
