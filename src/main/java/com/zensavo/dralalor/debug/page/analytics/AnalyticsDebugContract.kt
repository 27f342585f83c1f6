/*
 * Declares the MVI types for the analytics debug page: one user intent, one event, and a state
 * holding the title and subtitle rows to list.
 */
package com.zensavo.dralalor.debug.page.analytics

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

object AnalyticsDebugContract {
    object AnalyticsDebugUserIntent : MviUserIntent
    data class AnalyticsDebugState(val items: List<AnalyticsDebugItem>) : MviState {
        data class AnalyticsDebugItem(val title: String, val subtitle: String)
    }
    object AnalyticsDebugEvent : MviEvent
}
