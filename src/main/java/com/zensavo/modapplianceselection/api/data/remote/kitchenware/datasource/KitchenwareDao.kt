package com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource

import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import io.realm.Realm
import io.realm.RealmObject

/**
 * Reads and writes the kitchenware rows of an open appliance-selection Realm; the caller owns the
 * Realm and closes it.
 */
internal class KitchenwareDao(private val realm: Realm) {

    fun getKitchenware(key: String, applianceGroupId: String): Kitchenware? =
            realm.where(Kitchenware::class.java).equalTo("key", key).findAll()
                    .firstOrNull { it.applianceGroupId == applianceGroupId }

    fun getKitchenwareList(applianceGroupId: String, selectable: Boolean?): List<Kitchenware> =
            realm.where(Kitchenware::class.java).findAll()
                    .filter { it.applianceGroupId == applianceGroupId && (selectable == null || it.isSelectable == selectable) }

    fun getKitchenwareList(dataList: List<Kitchenware>): List<Kitchenware> =
            realm.where(Kitchenware::class.java).`in`("key", dataList.mapNotNull { it.key }.toTypedArray()).findAll()

    fun addOrUpdateKitchenware(dataList: List<Kitchenware>) {
        realm.executeTransaction { r ->
            // Kitchenware is keyed by its template key: a row with the same key in the same appliance group is replaced.
            r.where(Kitchenware::class.java).`in`("key", dataList.mapNotNull { it.key }.toTypedArray()).findAll()
                    .filter { row -> dataList.any { it.key == row.key && it.applianceGroupId == row.applianceGroupId } }
                    .forEach { RealmObject.deleteFromRealm(it) }
            r.copyToRealmOrUpdate(dataList)
        }
    }
}
