/*
 * Declares the Rx contract for listing, finding, saving and removing favorites; getAll emits one
 * list, and findById may complete empty.
 */
package com.zensavo.dralalor.favorite.repository

import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

// Local source only
interface FavoriteRepository {
    fun getAll(): Single<List<Favorite>>
    fun findById(favoriteId: String): Maybe<Favorite>
    fun save(favorite: Favorite): Completable
    fun remove(favorite: Favorite): Completable
}
