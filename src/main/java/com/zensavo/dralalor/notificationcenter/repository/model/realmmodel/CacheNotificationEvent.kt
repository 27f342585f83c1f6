/*
 * Stores one notification center event as a Realm object, with its time, new and processed flags,
 * a category code and a message. The primary key is id, which is -1 until assigned, so Realm will
 * not hold two stored events with the same id. Optional links point to the per-category detail
 * objects defined alongside this class, and each linked object is kept as its own Realm row.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.realmmodel

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField
import java.util.Calendar

@RealmClass
open class CacheNotificationEvent: RealmModel {
    companion object {
        const val ID = "id"
        const val DATE = "date"
        const val IS_NEW = "is_new"
        const val CATEGORY = "category"
        const val HAS_BEEN_PROCESSED = "has_been_processed"
        const val SMART_NOTIFICATION_CATEGORY = "smart_notification_category"
        const val VOICE_ASSISTANTS_CATEGORY = "voice_assistants_category"
        const val MESSAGE = "message"
        const val ACCESSORY_REPLACEMENT_CATEGORY = "accessory_replacement_category"
        const val SMART_SUGGESTED_NO_GO_ZONES_CATEGORY = "smart_suggested_no_go_zones_Category"
    }

    //********** -*- Attributes -*- ***************
    @PrimaryKey
    @RealmField
    var id: Int = -1

    /**
     * The default is computed each time an object is constructed, so a new event gets the current
     * time in milliseconds since the epoch unless this field is overwritten.
     */
    @RealmField
    var dateInMillis: Long = Calendar.getInstance().timeInMillis

    @RealmField
    var isNew: Boolean = true

    @RealmField
    var category: Int = -1

    @RealmField
    var hasBeenProcessed: Boolean = false

    /**
     * Each of the four category links below is null until set; this class does not tie which link
     * is filled to the value of category.
     */
    @RealmField
    var smartNotificationCategory: CacheSmartNotificationCategory? = null

    @RealmField
    var smartSuggestedNoGoZonesCategory: CacheSmartSuggestedNoGoZonesCategory? = null

    @RealmField
    var voiceAssistantsCategory: CacheVoiceAssistantsNotificationCategory? = null

    @RealmField
    var accessoryReplacementCategory: CacheAccessoryReplacementNotificationCategory? = null

    @RealmField
    var message: String = ""
}
