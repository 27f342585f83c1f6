/*
 * Removes a room by id from a locally stored global map and persists the result through the given
 * Realm. It returns the stored copy, or null when no map matches the map and appliance ids.
 */
package app.map.cache

import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.realm.Realm

// Removes one room from a stored global map and writes the updated map back to Realm.
class RoomRemovalFunction(
    val dataSource: PermanentGlobalMapLocalDataSourceImpl,
    val applianceId: String,
    val mapId: Long,
    val roomId: Int,
) : (Realm) -> CacheGlobalMap? {

    override fun invoke(realm: Realm): CacheGlobalMap? {
        val map = this.dataSource.getMap(this.mapId, this.applianceId)
        if (map != null) {
            // Only the first room with a matching id is removed, and the rooms list must support
            // removal. If no room matches, remove(null) is called, and the map is written back
            // unchanged unless it holds a null entry.
            val toRemove = map.rooms.firstOrNull { it.roomId == this.roomId }
            (map.rooms as MutableCollection<Room?>).remove(toRemove)
            // copyToRealmOrUpdate needs an open write transaction on realm, so this function must
            // be invoked inside one.
            return realm.copyToRealmOrUpdate(CacheGlobalMap(map))
        }
        return null
    }
}
