/*
 * Caches permanent global maps in their own Realm file, keyed by appliance id. Each write method
 * wraps an action object, given this instance, in a CompletableFromAction scheduled on the io
 * scheduler. Nothing is written until the result is subscribed, and each subscription runs the
 * action again. The two readers query synchronously on the caller's thread instead, opening a
 * Realm through openRealm and closing it before they return.
 */
package com.zensavo.dralalor.map.permanent.repository.local

import app.map.cache.RealmUpdateAction
import com.zensavo.dralalor.components.realmmodule.GlobalMapRealmModule
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.realm.RealmUtils
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults

class PermanentGlobalMapLocalDataSourceImpl : PermanentGlobalMapLocalDataSource {

    /**
     * Used by openRealm and by its reset callback. Because of deleteRealmIfMigrationNeeded, a file
     * whose schema differs from version 3 is deleted and recreated empty rather than migrated, so
     * cached maps can be lost.
     */
    val realmConfiguration: RealmConfiguration = RealmConfiguration.Builder().apply {
        name("globalmap.realm")
        modules(GlobalMapRealmModule())
        schemaVersion(3)
        deleteRealmIfMigrationNeeded()
    }.build()

    /**
     * The cast relies on subscribeOn returning a CompletableSubscribeOn; every write method below
     * uses the same pattern.
     */
    override fun clearAll(): CompletableSubscribeOn {

        return CompletableFromAction(ClearAllAction(this))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    override fun deleteMap(mapId: Long, iotApplianceId: String): CompletableSubscribeOn {
        return CompletableFromAction(DeleteMapAction(this, iotApplianceId, mapId))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    override fun saveMap(polygonGlobalMap: PolygonGlobalMap): CompletableSubscribeOn {
        return CompletableFromAction(SaveMapAction(this, polygonGlobalMap))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    override fun getMaps(iotApplianceId: String): ArrayList<PolygonGlobalMap>? {
        openRealm().use {
            // No fetch info stored yet: the cache has never been filled
            val lastFetchEntity = it.where(CacheMapLastFetchInfo::class.java).findFirst()
            if (lastFetchEntity == null) {
                return null
            }
            val realmResults: RealmResults<CacheGlobalMap> =
                    it.where(CacheGlobalMap::class.java).equalTo("iotApplianceId", iotApplianceId).findAll()
            // The one fetch info record is shared by all appliances, so an appliance with no
            // cached map counts as never fetched.
            if (realmResults.isEmpty()) {
                return null
            }
            // Conversion must happen inside use because managed Realm objects cannot be read after
            // the instance closes. mapNotNull drops any entry the mapper turns into null, so the
            // list can be shorter than the query results.
            val listGlobalMaps = ArrayList<PolygonGlobalMap>()
            realmResults
                .mapNotNull { cacheGlobalMap -> cacheGlobalMap.toGlobalMap() }
                .forEach { globalMap -> listGlobalMaps.add(globalMap) }
            return listGlobalMaps
        }
    }

    override fun destroy() {
        // Opens an instance only to close that same instance.
        with(openRealm()) {
            close()
        }
    }


    override fun saveMaps(polygonGlobalMaps: List<PolygonGlobalMap>): CompletableSubscribeOn {
        return CompletableFromAction(SaveMapsAction(this, polygonGlobalMaps))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    /**
     * Until fetch info has been written, getMaps returns null for every appliance, because it
     * checks for a CacheMapLastFetchInfo row first.
     */
    override fun saveFetchInfo(mapsCount: Int, timestamp: Long, iotApplianceId: String): CompletableSubscribeOn {
        return CompletableFromAction(SaveFetchInfoAction(this, mapsCount, timestamp, iotApplianceId))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    override fun renameMap(mapId: Long, iotApplianceId: String, name: String): CompletableSubscribeOn {
        return CompletableFromAction(RenameMapAction(this, iotApplianceId, mapId, name))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    override fun getMap(mapId: Long, iotApplianceId: String): PolygonGlobalMap? {
        openRealm().use {
            // findFirst yields null when no row matches both ids, and toGlobalMap is applied to
            // that nullable value, so the mapper decides what a missing map returns. The mapper
            // runs before use closes the Realm.
            return it.where(CacheGlobalMap::class.java)
                .equalTo("iotApplianceId", iotApplianceId)
                .equalTo("mapId", mapId)
                .findFirst()
                .toGlobalMap()
        }
    }

    override fun updateRooms(iotApplianceId: String, mapId: Long, rooms: List<Room>): CompletableSubscribeOn {
        return CompletableFromAction(UpdateRoomAction(this, iotApplianceId, mapId, rooms))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    override fun deleteRoom(roomId: Int, mapId: Long, iotApplianceId: String): CompletableSubscribeOn {
        // The action takes its arguments in appliance, map, room order, unlike this method's room,
        // map, appliance parameter order.
        return CompletableFromAction(RealmUpdateAction(this, iotApplianceId, mapId, roomId))
            .subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    fun openRealm(): Realm {
        // The lambda deletes the file for this configuration and is passed to
        // RealmUtils.getRealmOrReset as its reset step.
        return RealmUtils.getRealmOrReset(realmConfiguration) { Realm.deleteRealm(realmConfiguration) }
    }

}
