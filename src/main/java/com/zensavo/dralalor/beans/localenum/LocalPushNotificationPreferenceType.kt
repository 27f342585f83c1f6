package com.zensavo.dralalor.beans.localenum

import cc.branerex.robartsdk2.datatypes.EventType

enum class LocalPushNotificationPreferenceType {
    /**
     * When the robot suggests to clean
     */
    CLEANING_SUGGESTION,
    /**
     * When robot suggests to enable a schedule
     */
    SCHEDULE_SUGGESTION;

    companion object {
        /** The app's type of an SDK event type; null for the events that have no preference here. */
        fun fromSDKType(eventType: EventType): LocalPushNotificationPreferenceType? = when (eventType) {
            EventType.SMART_CLEANING_SUGGESTION -> CLEANING_SUGGESTION
            EventType.SMART_SCHEDULER_SUGGESTION -> SCHEDULE_SUGGESTION
            else -> null
        }
    }
}
