/*
 * Turns a cached Realm event into a NotificationEvent, rebuilding its Calendar from stored
 * milliseconds and its category from the integer code. Codes that carry data read the matching
 * linked category object. When that object is missing, the category becomes Unknown. An accessory
 * ordinal outside MaintenanceType also makes it Unknown. Unmatched smart notification and product
 * type values resolve to their own UNKNOWN constants.
 */
package com.zensavo.dralalor.notificationcenter.repository.model.mapper

import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import java.util.Calendar

fun CacheNotificationEvent.toNotificationEvent(): NotificationEvent = NotificationEvent(
    eventId = id,
    date = Calendar.getInstance().also { it.timeInMillis = dateInMillis },
    message = message,
    isNew = isNew,
    hasBeenProcessed = hasBeenProcessed,
    category = when (category) {
        0 -> NotificationEvent.Category.Welcome
        1 -> NotificationEvent.Category.Upgrade
        2 -> NotificationEvent.Category.Theme
        // A stored type value with no matching constant becomes SmartNotificationType.UNKNOWN
        // instead of failing.
        3 -> smartNotificationCategory?.let {
            NotificationEvent.Category.SmartNotification(
                robotUniqueId = it.robotUniqueId,
                roomIds = it.roomIds.toList(),
                mapId = it.mapId,
                type = NotificationEvent.SmartNotificationType.values().find { type -> type.value == it.type }
                    ?: NotificationEvent.SmartNotificationType.UNKNOWN,
                timestamp = it.timestamp,
                daysOfWeek = it.daysOfWeek.toList(),
            )
        }
        4 -> smartSuggestedNoGoZonesCategory?.let {
            NotificationEvent.Category.SmartSuggestedNoGoZone(
                mapId = it.mapId,
                roomIds = it.roomIds.toList(),
            )
        }
        // Each stored product value is matched against VoiceAssistantProductType, and unmatched
        // values become UNKNOWN.
        5 -> voiceAssistantsCategory?.let {
            NotificationEvent.Category.VoiceAssistants(
                voiceAssistantProductTypes = it.voiceAssistantProductTypes.toList().map { type ->
                    VoiceAssistantProductType.values().find { product -> product.value == type }
                        ?: VoiceAssistantProductType.UNKNOWN
                },
            )
        }
        6 -> NotificationEvent.Category.AiFeatures
        // An ordinal outside values(), such as 99 when there are fewer constants, makes getOrNull
        // return null, so let returns null and the outer elvis gives Unknown.
        7 -> accessoryReplacementCategory?.let {
            NotificationEvent.Category.AccessoryReplacement(
                accessoryType = Maintenance.MaintenanceType.values().getOrNull(it.accessoryType)
                    ?: return@let null,
            )
        }
        8 -> NotificationEvent.Category.AutoDustEmptying
        else -> NotificationEvent.Category.Unknown
    } ?: NotificationEvent.Category.Unknown,
)
