/*
 * Declares the local storage contract for favorites, deleting by id rather than by object, with
 * deleteAll to clear every stored favorite.
 */
package com.zensavo.dralalor.favorite.repository.local

import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface FavoriteLocalDataSource {
    fun getAll(): Single<List<Favorite>>
    fun findById(favoriteId: String): Maybe<Favorite>
    fun save(favorite: Favorite): Completable
    fun deleteById(favoriteId: String): Completable
    fun deleteAll(): Completable
}
