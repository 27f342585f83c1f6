package com.zensavo.dralalor.map.permanent.repository.local

import com.zensavo.dralalor.communication.rx.MapInfoRealmFunction
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.modcore.extension.realm.executeTransaction
import io.reactivex.functions.Action
import io.realm.Realm
import io.realm.RealmList

/*
 * The write steps of [PermanentGlobalMapLocalDataSourceImpl]: each opens the map cache, runs one
 * transaction and closes it again.
 */

private fun PermanentGlobalMapLocalDataSourceImpl.findCacheMap(realm: Realm, iotApplianceId: String, mapId: Long) =
    realm.where(CacheGlobalMap::class.java)
        .equalTo("iotApplianceId", iotApplianceId)
        .equalTo("mapId", mapId)
        .findFirst()

class ClearAllAction(private val dataSource: PermanentGlobalMapLocalDataSourceImpl) : Action {
    override fun run() = dataSource.openRealm().executeTransaction { it.deleteAll() }
}

class DeleteMapAction(
    private val dataSource: PermanentGlobalMapLocalDataSourceImpl,
    private val iotApplianceId: String,
    private val mapId: Long,
) : Action {
    override fun run() = dataSource.openRealm().executeTransaction { MapInfoRealmFunction(iotApplianceId, mapId, 1)(it) }
}

class SaveMapAction(
    private val dataSource: PermanentGlobalMapLocalDataSourceImpl,
    private val polygonGlobalMap: PolygonGlobalMap,
) : Action {
    override fun run() = dataSource.openRealm().executeTransaction { it.copyToRealmOrUpdate(CacheGlobalMap(polygonGlobalMap)) }
}

/** Replaces the whole cache with these maps, then stores the fetch time after them. */
class SaveMapsAction(
    private val dataSource: PermanentGlobalMapLocalDataSourceImpl,
    private val polygonGlobalMaps: List<PolygonGlobalMap>,
) : Action {
    override fun run() = dataSource.openRealm().executeTransaction { realm ->
        realm.deleteAll()
        polygonGlobalMaps.forEach { realm.copyToRealmOrUpdate(CacheGlobalMap(it)) }
        realm.copyToRealmOrUpdate(CacheMapLastFetchInfo(System.currentTimeMillis()))
    }
}

/** The fetch info is one record (its id is always 1): it keeps only the fetch time. */
class SaveFetchInfoAction(
    private val dataSource: PermanentGlobalMapLocalDataSourceImpl,
    private val mapsCount: Int,
    private val timestamp: Long,
    private val iotApplianceId: String,
) : Action {
    override fun run() = dataSource.openRealm().executeTransaction { it.copyToRealmOrUpdate(CacheMapLastFetchInfo(timestamp)) }
}

class RenameMapAction(
    private val dataSource: PermanentGlobalMapLocalDataSourceImpl,
    private val iotApplianceId: String,
    private val mapId: Long,
    private val name: String,
) : Action {
    override fun run() = dataSource.openRealm().executeTransaction {
        dataSource.findCacheMap(it, iotApplianceId, mapId)?.mapName = name
    }
}

class UpdateRoomAction(
    private val dataSource: PermanentGlobalMapLocalDataSourceImpl,
    private val iotApplianceId: String,
    private val mapId: Long,
    private val rooms: List<Room>,
) : Action {
    override fun run() = dataSource.openRealm().executeTransaction { realm ->
        dataSource.findCacheMap(realm, iotApplianceId, mapId)?.rooms =
            RealmList<CacheRoom>().apply { rooms.forEach { add(CacheRoom(it, mapId)) } }
    }
}
