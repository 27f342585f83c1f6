package com.zensavo.dralalor.notificationcenter.repository

/**
 * Text helpers of the notification center.
 */
class NotificationCenterUtils() {
    companion object {
        /** The bell's badge text: the number of new events. */
        fun getNotificationCenterBadgeText(newEventsCount: Int): String = newEventsCount.toString()
    }
}
