/*
 * Forwards every call unchanged to the AnalyticsHelper singleton, so all instances share its one
 * injected collector. Any Koin startup requirement of the helper applies here as well.
 */
package com.zensavo.dralalor.helpers.analytics.delegate

import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.AnalyticsHelper

class AnalyticsDelegateImpl : AnalyticsDelegate {

    override fun sendEvent(event: DralalorAnalyticsEvent) {
        AnalyticsHelper.sendEvent(event)
    }

    override fun sendButtonTouchInside(paramAction: String) {
        AnalyticsHelper.sendButtonTouchInside(paramAction)
    }

    override fun sendPageLoad(sectionLabel: String, elementType: String) {
        AnalyticsHelper.sendPageLoad(sectionLabel, elementType)
    }
}
