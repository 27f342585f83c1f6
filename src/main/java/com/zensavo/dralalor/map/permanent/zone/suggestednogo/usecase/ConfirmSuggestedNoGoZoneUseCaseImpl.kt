package com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase

import android.content.Intent
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.rx.MapRxActionsDispatcher
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCase
import io.reactivex.Completable

/**
 * Sends the confirmation to the robot and, once it accepts it, registers the zone as a no-go zone
 * of the map.
 */
class ConfirmSuggestedNoGoZoneUseCaseImpl(
    private val mapRxActionsDispatcher: MapRxActionsDispatcher,
    val registerRoomUseCase: RegisterRoomUseCase
) : ConfirmSuggestedNoGoZoneUseCase {

    override fun invoke(room: Room, mapId: Long): Completable =
        mapRxActionsDispatcher.awaitMapActionWithResult(MapDictionary.Results.RESOLVE_SUGGESTED_NO_GO_ZONE) {
            dispatchAction(Intent(MapDictionary.Actions.CONFIRM_SUGGESTED_NO_GO_ZONE.key)
                .putExtra(MapDictionary.Arguments.MAP_ID.key, mapId)
                .putExtra(MapDictionary.Arguments.CONFIRMED_ZONE_ID.key, room.roomId))
        }.flatMapCompletable { isSendingCompleted ->
            if (isSendingCompleted) {
                room.roomState = RoomState.NO_GO_ZONE
                registerRoomUseCase.registerRoom(room, mapId).ignoreElement()
            } else {
                Completable.error(Throwable("Fail to confirm suggested no go with id: ${room.roomId}"))
            }
        }
}
