/*
 * Removes every stored favorite whose map is absent from the given list, or whose rooms are not
 * all present on that map, awaiting the Rx repository from a coroutine. Removals run one at a time
 * after the whole scan, and an empty map list removes every favorite.
 */
package com.zensavo.dralalor.favorite.repository.usecase

import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

import kotlinx.coroutines.rx2.await

import timber.log.Timber

class RemoveDeprecatedFavoritesUseCaseImpl(
    private val favoriteRepository: FavoriteRepository,
) : RemoveDeprecatedFavoritesUseCase {

    override suspend operator fun invoke(maps: List<PolygonGlobalMap>) {
        val mutableList = mutableListOf<Favorite>()

        favoriteRepository.getAll().await().forEach { favorite ->
            val existingDebugMap = maps.firstOrNull { it.mapId == favorite.mapId }
            val favoriteRoomsExists = existingDebugMap != null
            // Example: a favorite on map 5 with rooms {1,2}, where map 5 holds rooms 1 and 3, is
            // removed because room 2 is gone.
            val favoriteRoomIsUnChanged = existingDebugMap != null && favorite.rooms.all { roomIdStored -> existingDebugMap.rooms.map { room -> room.roomId }.contains(roomIdStored) }
            if (!favoriteRoomsExists || !favoriteRoomIsUnChanged)
                mutableList.add(favorite)
        }

        mutableList.forEach { favorite ->
            favoriteRepository.remove(favorite).await()
        }

        if (mutableList.isNotEmpty()) {
            Timber.d("Favorites # Deleted deprecated favorites: ${mutableList.joinToString() { it.name }}")
        }
    }

}
