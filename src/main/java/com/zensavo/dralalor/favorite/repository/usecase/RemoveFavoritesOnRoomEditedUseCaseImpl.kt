/*
 * Removes favorites on the given map that include any of the given room ids, collecting matches
 * first and then awaiting each removal in turn.
 */
package com.zensavo.dralalor.favorite.repository.usecase

import com.zensavo.dralalor.favorite.repository.FavoriteRepository
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

import kotlinx.coroutines.rx2.await

class RemoveFavoritesOnRoomEditedUseCaseImpl(
    private val favoriteRepository: FavoriteRepository
) : RemoveFavoritesOnRoomEditedUseCase{

    override suspend operator fun invoke(map_id: Long, roomIds: IntArray) {
        val favorites = mutableListOf<Favorite>()
        val storedFavorites = favoriteRepository.getAll().await()

        storedFavorites.forEach { favorite ->
            if (favorite.mapId == map_id) {
                // Example: roomIds [4] removes a favorite with rooms {2,4} but keeps one with
                // {2,3}; an empty array removes nothing.
                if (favorite.rooms.any { roomId -> roomIds.contains(roomId) }) {
                    favorites.add(favorite)
                }
            }
        }

        favorites.forEach { favorite ->
            favoriteRepository.remove(favorite).await()
        }
    }

}
