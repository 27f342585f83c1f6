package com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase

import android.content.Intent
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.usecase.FetchCurrentMapUseCase
import io.reactivex.Completable

/**
 * Sends the refusal to the robot and, once it accepts it, fetches the current map again so the
 * zone is no longer offered.
 */
internal class DeclineSuggestedNoGoZoneUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    private val fetchCurrentMapUseCase: FetchCurrentMapUseCase
) : DeclineSuggestedNoGoZoneUseCase {

    override fun invoke(roomId: Int, mapId: Long): Completable =
        mapRxActionsDispatcher.awaitMapActionWithResult(MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE) {
            dispatchAction(Intent(MapDictionary.Actions.DECLINE_SUGGESTED_NO_GO_ZONE.key)
                .putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
                .putExtra(MapDictionary.Arguments.DECLINED_ZONE_ID.key, roomId))
        }.flatMapCompletable { isSendingCompleted ->
            if (isSendingCompleted) fetchCurrentMapUseCase() else Completable.error(Throwable("Fail to decline suggested no go with id: $roomId"))
        }
}
