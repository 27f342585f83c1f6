package com.zensavo.dralalor.favorite.repository.local

import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.internal.operators.single.SingleSubscribeOn

/**
 * Every call returns a cold stream already bound to a background scheduler, so nothing runs until
 * subscribed.
 */
interface FavoriteLocalDataSource {
    fun getAll(): SingleSubscribeOn<List<Favorite>>
    fun findById(favoriteId: String): MaybeSubscribeOn<Favorite>
    fun save(favorite: Favorite): CompletableSubscribeOn
    /**
     * Completes normally when no favorite has the id.
     */
    fun deleteById(favoriteId: String): CompletableSubscribeOn
    fun deleteAll(): CompletableSubscribeOn
}
