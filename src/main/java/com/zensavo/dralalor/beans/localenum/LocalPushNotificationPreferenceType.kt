package com.zensavo.dralalor.beans.localenum

enum class LocalPushNotificationPreferenceType {
    /**
     * When the robot suggests to clean
     */
    CLEANING_SUGGESTION,
    /**
     * When robot suggests to enable a schedule
     */
    SCHEDULE_SUGGESTION
}
