/*
 * Serves kitchenware from a Realm-backed local source and a remote source, and fits into
 * AbsDataSourceCacheHelper by supplying its timestamp, save and load hooks. A single-item lookup
 * reads the cache, then tries to refresh that item from the remote. A list lookup is handed to the
 * inherited cachedOrRemote. Every local read and write is wrapped in Rx and runs on the io
 * scheduler.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware

import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class KitchenwareRepositoryImpl(private val localDataSource: KitchenwareLocalDataSource,
                                private val remoteDataSource: KitchenwareDataSource) : AbsDataSourceCacheHelper<Kitchenware>(), KitchenwareRepository {

    /**
     * Hands the inherited helper the time that saveKitchenware stamped on each stored item.
     */
    override fun getTimestamp(data: Kitchenware): Long {
        return data.timestamp
    }

    override fun saveToCache(dataList: List<Kitchenware>): Completable {
        // An empty list completes at once without opening Realm, so an empty remote result writes
        // nothing.
        return if (dataList.isNotEmpty()) {
            Completable.fromAction({ localDataSource.saveKitchenware(dataList) }).subscribeOn(Schedulers.io())
        } else {
            Completable.complete()
        }
    }

    override fun loadFromCache(dataList: List<Kitchenware>): Single<List<Kitchenware>> {
        // Returns detached copies of the stored rows that match the given items.
        return Single.fromCallable({ localDataSource.getKitchenwareByKey(dataList) }).subscribeOn(Schedulers.io())
    }

    override fun getAllKitchenware(): Single<MutableList<Kitchenware>> {
        return Single.fromCallable({ localDataSource.all }).subscribeOn(Schedulers.io())
    }

    override fun clearAppliances(): Completable {
        // Goes through clearKitchenware, which runs deleteAll on the whole Realm.
        return Completable.fromCallable({ localDataSource.clearKitchenware() }).subscribeOn(Schedulers.io())
    }

    /**
     * Traced cases: when the item is cached but the remote fails, the cached copy is returned. A
     * failed save also returns the cached copy, because it runs inside the same onErrorReturnItem.
     * When nothing is cached (NoSuchElementException) and the remote also fails, that remote error
     * reaches the caller. Both Singles are built up front but only run when subscribed.
     */
    override fun getKitchenwareByKey(key: String, applianceGroupId: String): Single<Kitchenware> {
        val localSource = localDataSource.getKitchenwareByKey(key, applianceGroupId)
        val remoteSource = remoteDataSource.getKitchenwareByKey(key, applianceGroupId)
        // Cached entry first, refreshed from remote when possible; remote alone when nothing is cached
        return localSource.flatMap { cached ->
            remoteSource.flatMap { kitchenware -> saveToCache(mutableListOf(kitchenware)).andThen(Single.just(kitchenware)) }
                    .onErrorReturnItem(cached)
        }.onErrorResumeNext { _: Throwable ->
            remoteSource.flatMap { kitchenware -> saveToCache(mutableListOf(kitchenware)).andThen(Single.just(kitchenware)) }
        }
    }

    override fun getKitchenwareList(applianceGroupId: String, selectable: Boolean?): Single<MutableList<Kitchenware>> {
        val localSource = localDataSource.getKitchenwareList(applianceGroupId, selectable)
        val remoteSource = remoteDataSource.getKitchenwareList(applianceGroupId, selectable)
        // Converts to MutableList because the repository interface promises a MutableList.
        return cachedOrRemote(localSource, remoteSource).map { it.toMutableList() }
    }
}
