/*
 * Stores, as a Realm object linked from a notification event, the accessory type for an accessory
 * replacement notification; the type is -1 until assigned.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.realmmodel

import io.realm.RealmModel
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField

@RealmClass
open class CacheAccessoryReplacementNotificationCategory: RealmModel {
    companion object {
        const val ACCESSORY_TYPE = "accessory_type"
    }

    //********** -*- Attributes -*- ***************

    @RealmField
    var accessoryType: Int = -1
}
