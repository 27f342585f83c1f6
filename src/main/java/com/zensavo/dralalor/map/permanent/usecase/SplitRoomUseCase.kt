/*
 * Splits a room of a map along a line, completing when done.
 */
package com.zensavo.dralalor.map.permanent.usecase

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import io.reactivex.Completable

interface SplitRoomUseCase {
    fun splitRoom(mapId: Long, roomId: Int, line: Line): Completable
}
