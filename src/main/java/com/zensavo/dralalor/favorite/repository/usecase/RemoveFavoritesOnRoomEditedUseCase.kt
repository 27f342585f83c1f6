package com.zensavo.dralalor.favorite.repository.usecase

/**
 * Removes favorites on a map that include any of the given rooms.
 */
interface RemoveFavoritesOnRoomEditedUseCase {
    suspend operator fun invoke(map_id: Long, roomIds: IntArray)
}
