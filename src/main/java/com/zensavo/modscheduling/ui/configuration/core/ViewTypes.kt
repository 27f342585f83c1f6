package com.zensavo.modscheduling.ui.configuration.core

/**
 * Types of the configuration sub views.
 */
enum class ViewTypes {
    /**
     * One value per configuration sub view; no order is shown to be relied on.
     */
    NAME,
    REMINDER,
    RECURRENCE,
    START_STOP,
    PRODUCT,
    FEATURES
}
