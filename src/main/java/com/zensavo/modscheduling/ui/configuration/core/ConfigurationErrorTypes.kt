package com.zensavo.modscheduling.ui.configuration.core

/**
 * Types of errors indicating a missing or malformed sub view configuration.
 */
enum class ConfigurationErrorTypes {
    /**
     * Each value names one missing or malformed field of a sub view configuration; the set grows
     * with the checks.
     */
    GENERIC,
    NAME_FIELD_EMPTY,
    FEATURES_SETTING_MISSING,
    PRODUCT_MISSING,
    ROOMS_EMPTY,
    START_STOP_MISSING,
    SPEED_FIELD_MISSING,
    REMINDER_TRUE_FIELDS_MISSING,
    RECURRENCE_EMPTY
}
