package com.zensavo.dralalor.settings.notifications.repository

/**
 * Describes what notification off setting is changing.
 */
enum class SettingsNotificationsType {
    /**
     * Order is not relied on here; mapping is done by name in when expressions.
     */
    SUGGESTED_CLEANING,
    SUGGESTED_SCHEDULE,
    SUGGESTED_NO_GO_ZONES
}
