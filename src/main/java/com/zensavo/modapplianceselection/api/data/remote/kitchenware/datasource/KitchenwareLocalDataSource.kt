/*
 * Reads and writes kitchenware in Realm. Each call opens its own instance through getRealm and
 * closes it before returning. Reads return copyFromRealm copies, so the results stay usable after
 * close and on other threads. The two Single-returning reads run on io; the internal helpers block
 * and rely on the repository to wrap them.
 */
package com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class KitchenwareLocalDataSource : KitchenwareDataSource {

    /**
     * A missing or invalid row is reported as NoSuchElementException, which the repository treats
     * as a cache miss and answers by going to the remote.
     */
    override fun getKitchenwareByKey(key: String, applianceGroupId: String): Single<Kitchenware> {
        return Single.create<Kitchenware>({ e ->
            try {
                val realm = getRealm()
                val kitchenwareDao = KitchenwareDao(realm)
                val kitchenware = kitchenwareDao.getKitchenware(key, applianceGroupId)
                if (kitchenware != null && kitchenware.isValid) {
                    e.onSuccess(realm.copyFromRealm(kitchenware))
                } else {
                    e.onError(NoSuchElementException())
                }
                realm.close()
            } catch (ex: Exception) {
                e.onError(ex)
            }
        }).subscribeOn(Schedulers.io())
    }

    override fun getKitchenwareList(applianceGroupId: String, selectable: Boolean?): Single<List<Kitchenware>> {
        return Single.fromCallable {
            val realm = getRealm()
            val kitchenwareDao = KitchenwareDao(realm)
            // The results are copied before close, because managed objects cannot be used once
            // their Realm is closed.
            val kitchenwares = realm.copyFromRealm(kitchenwareDao.getKitchenwareList(applianceGroupId, selectable))
            realm.close()
            kitchenwares
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Adds or replaces a list of kitchenwares.
     *
     * @param dataList the kitchenwares to save.
     */
    internal fun saveKitchenware(dataList: List<Kitchenware>) {
        // Stamped with the time they are stored, which the catalogue's one-day freshness check reads
        val now = System.currentTimeMillis()
        dataList.forEach { it.timestamp = now }
        val realm = getRealm()
        val kitchenwareDao = KitchenwareDao(realm)
        kitchenwareDao.addOrUpdateKitchenware(dataList)
        realm.close()
    }

    internal fun clearKitchenware() {
        // use closes the instance even if the transaction throws; deleteAll removes every object
        // in this Realm.
        getRealm().use({ realm ->
            realm.executeTransaction { r -> r.deleteAll() }
        })
    }

    /**
     * Finds the stored rows that match the given items and copies them out before closing.
     */
    internal fun getKitchenwareByKey(dataList: List<Kitchenware>) : List<Kitchenware> {
        val realm = getRealm()
        val kitchenwareDao = KitchenwareDao(realm)
        val applianceFromRealm = kitchenwareDao.getKitchenwareList(dataList)
                .let { realm.copyFromRealm(it) }
        realm.close()
        return applianceFromRealm
    }

    /**
     * Each access runs a new query and returns a fresh, detached list of every stored Kitchenware.
     */
    internal val all: MutableList<Kitchenware>
        get() {
            val realm = getRealm()
            return realm.copyFromRealm(realm.where(Kitchenware::class.java).findAll()).also { realm.close() }
        }

}
