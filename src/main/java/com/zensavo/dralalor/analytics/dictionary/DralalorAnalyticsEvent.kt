package com.zensavo.dralalor.analytics.dictionary

/**
 * Contract for analytics events: a type name plus its parameters.
 */
interface DralalorAnalyticsEvent {
    val type: String
    val params: Map<String, Any>

    companion object
}
