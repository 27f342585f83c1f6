/*
 * Stores, as a Realm object linked from a notification event, a map id and the room ids for
 * suggested no-go zones; mapId stays -1 until assigned.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.realmmodel

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

@RealmClass
open class CacheSmartSuggestedNoGoZonesCategory : RealmModel {
    companion object {
        const val MAP_ID = "map_id"
        const val ROOM_IDS = "room_ids"
    }

    //********** -*- Attributes -*- ***************
    @RealmField
    var mapId: Long = -1L

    @RealmField
    var roomIds: RealmList<Int> = RealmList()
}
