/*
 * Defines the Realm row for a favorite, keyed by a string id that defaults to a random UUID when
 * none is assigned.
 */
package com.zensavo.dralalor.favorite.repository.model.realmmodel

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

import java.util.UUID

@RealmClass
open class CacheFavorite(
    @PrimaryKey @RealmField var id: String = UUID.randomUUID().toString(),
    @RealmField var name: String = "",
    @RealmField var mapId: Long = -1,
    @RealmField var position: Int = 0,
    @RealmField var rooms: RealmList<Int> = RealmList()
) : RealmModel {

    companion object {
        /**
         * Field name used by findById and deleteById to query the primary key.
         */
        const val ID = "id"
        const val NAME = "NAME"
        const val MAP_ID = "MAP_ID"
        const val POSITION = "POSITION"
        const val ROOMS = "ROOMS"
    }
}
