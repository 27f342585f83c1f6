/*
 * Passes each repository call straight to the local data source, adding no caching or threading of
 * its own.
 */
package com.zensavo.dralalor.favorite.repository

import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSource
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class FavoriteRepositoryImpl(
    private val localDataSource: FavoriteLocalDataSource
) : FavoriteRepository {

    override fun getAll(): Single<List<Favorite>> = localDataSource.getAll()

    override fun findById(favoriteId: String): Maybe<Favorite> = localDataSource.findById(favoriteId)

    override fun save(favorite: Favorite): Completable = localDataSource.save(favorite)

    /**
     * Removal goes by id only, so the favorite's name, map and rooms play no part in which row is
     * deleted.
     */
    override fun remove(favorite: Favorite): Completable = localDataSource.deleteById(favorite.id)

}
