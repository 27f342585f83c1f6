package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.realm.Realm

/**
 * Function class for map rx and realm calls
 *
 * kind 0: checks that the updated [LocalMapInfo] has the expected map name
 * other kinds: deletes the cached map of the appliance from the given [Realm]
 *
 * @param value Expected map name or appliance identifier, depending on kind
 * @param mapId Map identifier
 * @param kind Which function to run
 */
internal class MapInfoRealmFunction(
    private val value: String,
    private val mapId: Long,
    private val kind: Int
) : (Any) -> Any {

    /**
     * The input type depends on kind: kind 0 expects a LocalMapInfo, any other kind a Realm; a
     * mismatch throws ClassCastException.
     */
    override fun invoke(result: Any): Any {
        return when (kind) {
            0 -> {
                val localMapInfo = result as LocalMapInfo
                // Success is an already completed Completable when the returned name equals the
                // expected one; otherwise an error naming the map id.
                if (localMapInfo.mapName == value) CompletableEmpty.INSTANCE else
                    Completable.error(Throwable("Fail to update map name for map $mapId"))
            }
            else -> {
                // Deletes every cached map matching both the appliance id and map id; with no
                // match nothing is removed. This must run inside a Realm write transaction.
                val realm = result as Realm
                realm.where(CacheGlobalMap::class.java).apply {
                    equalTo("iotApplianceId", value)
                    equalTo("mapId", mapId)
                }.findAll().deleteAllFromRealm()
            }
        }
    }
}
