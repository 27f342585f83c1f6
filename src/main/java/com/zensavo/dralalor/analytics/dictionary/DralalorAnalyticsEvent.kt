package com.zensavo.dralalor.analytics.dictionary

/**
 * Contract for analytics events: a type name plus string parameters.
 */
interface DralalorAnalyticsEvent {
    val type: String
    val params: Map<String, String>

    companion object
}
