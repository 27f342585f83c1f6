/*
 * Declares the deletion of a room from a given map, reported as a Completable.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.Completable

internal interface DeleteRoomUseCase {
    fun deleteRoom(room: Room, mapId: Long): Completable
}
