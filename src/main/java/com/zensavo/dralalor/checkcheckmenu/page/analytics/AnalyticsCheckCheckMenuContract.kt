/*
 * Declares the event, state and intent types for the analytics menu screen; only the state carries
 * data, a list of title and subtitle pairs.
 */
package com.zensavo.dralalor.checkcheckmenu.page.analytics

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

class AnalyticsCheckCheckMenuContract {
    class AnalyticsCheckCheckMenuEvent : MviEvent

    class AnalyticsCheckCheckMenuState(val items: List<AnalyticsCheckCheckMenuItem>) : MviState {
        /**
         * Two states are equal when their item lists are equal, and items compare field by field
         * because they are a data class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnalyticsCheckCheckMenuState) return false

            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            return items.hashCode()
        }

        override fun toString(): String {
            return "AnalyticsCheckCheckMenuState(items=$items)"
        }

        data class AnalyticsCheckCheckMenuItem(
            val title: String,
            val subtitle: String
        )
    }

    class AnalyticsCheckCheckMenuUserIntent : MviUserIntent
}
