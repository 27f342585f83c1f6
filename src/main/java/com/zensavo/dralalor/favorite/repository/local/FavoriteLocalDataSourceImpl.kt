/*
 * Stores favorites in their own Realm file as CacheFavorite rows and maps them to Favorite on
 * read. Each operation is a deferred Rx source subscribed on the io scheduler, which opens a Realm
 * instance on that thread and closes it with use before finishing. Reads convert rows inside the
 * use block, so no live Realm object outlives its instance, and writes run inside
 * executeTransaction.
 */
package com.zensavo.dralalor.favorite.repository.local

import com.zensavo.dralalor.favorite.repository.model.mapper.toFavorite
import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

import io.reactivex.internal.operators.completable.CompletableFromAction
import com.zensavo.dralalor.BuildConfig
import com.zensavo.dralalor.components.realmmodule.FavoriteRealmModule
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmObject

class FavoriteLocalDataSourceImpl : FavoriteLocalDataSource {


    /**
     * Built on first use; the file is named after the CacheFavorite class, and a schema version
     * change wipes stored favorites instead of migrating them.
     */
    private val realmConfiguration: RealmConfiguration by lazy {
        RealmConfiguration.Builder()
            .name(CacheFavorite::class.java.simpleName)
            .schemaVersion(BuildConfig.ROBOT_CACHE_VERSION.toLong())
            .deleteRealmIfMigrationNeeded()
            .modules(FavoriteRealmModule())
            .build()
    }

    /**
     * Each call returns a reference-counted instance for the calling thread that must be closed,
     * which every operation here does through use.
     */
    fun getRealm(): Realm {
        return Realm.getInstance(realmConfiguration)
    }


    override fun getAll(): Single<List<Favorite>> =
        SingleFromCallable {
            // Mapping must happen before use closes the realm, because the query results are live
            // and cannot be read once it is closed.
            getRealm().use { it.where(CacheFavorite::class.java)
                .findAll()
                .map { cacheFavorite: CacheFavorite ->
                    cacheFavorite.toFavorite()
                } }
        }.subscribeOn(Schedulers.io())

    override fun findById(favoriteId: String): Maybe<Favorite> =
        MaybeCreate<Favorite> { dispatcher ->
            getRealm().use { realm ->
            val cacheFavorite = realm.where(CacheFavorite::class.java)
                .equalTo(CacheFavorite.ID, favoriteId)
                .findFirst()

            // A missing id completes the Maybe empty rather than signalling an error.
            if (cacheFavorite != null) {
                dispatcher.onSuccess(cacheFavorite.toFavorite())
            } else {
                dispatcher.onComplete()
            }
            }
        }.subscribeOn(Schedulers.io())

    override fun save(favorite: Favorite): Completable =
        CompletableFromAction {
            val cacheFavorite = CacheFavorite().apply {
                // A new favorite (id "-1") keeps the random id CacheFavorite gives it.
                if (Favorite.isValidId(favorite.id)) this.id = favorite.id
                this.name = favorite.name
                this.mapId = favorite.mapId
                // Copies the set into a RealmList, so rooms are stored in the set's iteration
                // order.
                this.rooms = RealmList(*favorite.rooms.toTypedArray())
            }
            // insertOrUpdate replaces any row with the same primary key, so saving an existing id
            // overwrites it rather than failing.
            getRealm().use { it.executeTransaction { realm: Realm -> realm.insertOrUpdate(cacheFavorite) } }
        }.subscribeOn(Schedulers.io())

    override fun deleteById(favoriteId: String): Completable =
        CompletableFromAction {
            // Missing id is a no-op; the lookup and delete share one realm instance.
            getRealm().use { realm -> realm.where(CacheFavorite::class.java)
                .equalTo(CacheFavorite.ID, favoriteId)
                .findFirst()
                ?.let { cacheRoom: CacheFavorite ->
                    realm.executeTransaction { RealmObject.deleteFromRealm(cacheRoom) }
                } }
        }.subscribeOn(Schedulers.io())

    override fun deleteAll(): Completable =
        CompletableFromAction {
            // Runs in one transaction, so a failure part way leaves every row in place.
            getRealm().use { it.executeTransaction { realm: Realm ->
                realm.where(CacheFavorite::class.java)
                    .findAll()
                    ?.deleteAllFromRealm()
            } }
        }.subscribeOn(Schedulers.io())
}
