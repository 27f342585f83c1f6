package com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.Completable

/**
 * Makes a zone the robot suggested a no-go zone of the map.
 */
interface ConfirmSuggestedNoGoZoneUseCase {
    operator fun invoke(room: Room, mapId: Long): Completable
}
