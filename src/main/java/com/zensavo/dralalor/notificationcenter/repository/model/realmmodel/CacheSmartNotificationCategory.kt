/*
 * Stores, as a Realm object linked from a notification event, the details of a smart notification:
 * robot id, timestamp, days of week, room ids, map id and a type code.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.realmmodel

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

@RealmClass
open class CacheSmartNotificationCategory: RealmModel {
    companion object {
        const val ROBOT_UNIQUE_ID = "robot_unique_id"
        const val TIMESTAMP = "timestamp"
        const val DAYS_OF_WEEK = "days_of_week"
        const val ROOM_IDS = "room_ids"
        const val MAP_ID = "map_id"
        const val TYPE = "type"
    }

    //********** -*- Attributes -*- ***************

    @RealmField
    var robotUniqueId: String = ""

    @RealmField
    var timestamp: Long = -1L

    @RealmField
    var daysOfWeek: RealmList<Int> = RealmList()

    @RealmField
    var roomIds: RealmList<Int> = RealmList()

    @RealmField
    var mapId: Long = -1L

    @RealmField
    var type: Int = -1
}
