/*
 * Declares merging two rooms of one map as a Completable.
 */
package com.zensavo.dralalor.map.permanent.usecase

import io.reactivex.Completable

interface MergeRoomUseCase {
    operator fun invoke(firstRoomId: Int, secondRoomId: Int, mapId: Long): Completable
}
