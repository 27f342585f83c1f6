/*
 * Declares an invocable use case that takes a room and a map id and returns a Single of Unit.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.Single

internal interface CreateTemporaryZoneUseCase {
    operator fun invoke(room: Room, mapId: Long): Single<Unit>
}
