/*
 * Upgrades the notification center Realm schema one step at a time. Each block runs when the
 * file's old version is below the block's target and the new version reaches it. A version 0 file
 * opened at version 2 therefore goes through both blocks in order.
 */
package com.zensavo.dralalor.notificationcenter.repository.local

import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmObjectSchema

class NotificationCenterRealmMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Notification center migration
        if (oldVersion < 1 && newVersion >= 1) {
            val voiceAssistantsCategoryData: RealmObjectSchema = schema.create("CacheVoiceAssistantsNotificationCategory").addRealmListField("voice_assistant_product_types", Int::class.java)
            schema.get("CacheNotificationEvent")?.addRealmObjectField("voice_assistants_category", voiceAssistantsCategoryData)
        }

        if (oldVersion < 2 && newVersion >= 2) {
            val accessoryReplacementCategoryData: RealmObjectSchema = schema.create("CacheAccessoryReplacementNotificationCategory").addField("accessory_type", Int::class.java)
            schema.get("CacheNotificationEvent")?.addRealmObjectField("accessory_replacement_category", accessoryReplacementCategoryData)
            // Adds the has_been_processed field and removes level; whatever level held is lost
            // with the field.
            schema.get("CacheNotificationEvent")?.addField("has_been_processed", Boolean::class.java)
            schema.get("CacheNotificationEvent")?.removeField("level")
        }
    }
}
