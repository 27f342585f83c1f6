/*
 * Combines two values by caseIndex. Case 0 prefers the owned list and falls back to the local
 * selection; any other case returns the second value as a Schedule.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.modcore.iot.scheduling.model.Schedule

import io.reactivex.functions.BiFunction

class SelectionCombiner(val caseIndex: Int) : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any =
        when (caseIndex) {
            0 -> {
                val owned = first as List<*>
                val localSelection = second as List<*>
                // For example, owned [] with local [a, b] gives [a, b], while a non-empty owned
                // list wins whatever the local list holds.
                if (owned.isEmpty()) localSelection else owned
            }

            else -> second as Schedule
        }
}
