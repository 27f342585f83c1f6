/*
 * Declares a Realm module for the notification center cache, made of the event model plus four
 * category models.
 */
package com.zensavo.dralalor.components.realmmodule

import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheAccessoryReplacementNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartNotificationCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheSmartSuggestedNoGoZonesCategory
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheVoiceAssistantsNotificationCategory
import io.realm.annotations.RealmModule

/**
 * A Realm opened with only this module can store just these five classes, so any new notification
 * model must be listed here too.
 */
@RealmModule(classes = [
    CacheNotificationEvent::class,
    CacheSmartNotificationCategory::class,
    CacheSmartSuggestedNoGoZonesCategory::class,
    CacheVoiceAssistantsNotificationCategory::class,
    CacheAccessoryReplacementNotificationCategory::class
])
class NotificationCenterRealmModule
