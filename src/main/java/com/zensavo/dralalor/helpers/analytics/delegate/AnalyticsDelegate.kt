/*
 * Contract for the three analytics sends, so that callers can be given a replaceable
 * implementation.
 */
package com.zensavo.dralalor.helpers.analytics.delegate

import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent

interface AnalyticsDelegate {

    fun sendEvent(event: DralalorAnalyticsEvent)

    fun sendButtonTouchInside(paramAction: String)

    fun sendPageLoad(sectionLabel: String, elementType: String)
}
