/*
 * Declares registering a room on a map, with an untyped Single result.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.Single

interface RegisterRoomUseCase {
    fun registerRoom(room: Room, mapId: Long): Single<Any>
}
