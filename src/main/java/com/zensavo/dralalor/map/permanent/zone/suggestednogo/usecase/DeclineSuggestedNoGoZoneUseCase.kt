package com.zensavo.dralalor.map.permanent.zone.suggestednogo.usecase

import io.reactivex.Completable

/**
 * Turns down a zone the robot suggested as a no-go zone.
 */
interface DeclineSuggestedNoGoZoneUseCase {
    operator fun invoke(roomId: Int, mapId: Long): Completable
}
