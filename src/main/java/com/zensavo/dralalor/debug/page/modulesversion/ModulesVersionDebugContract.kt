/*
 * Defines the MVI types for the modules-version debug page: a state carrying display rows, with
 * single-object intent and event types.
 */
package com.zensavo.dralalor.debug.page.modulesversion

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent

interface ModulesVersionDebugContract {

    data class ModulesVersionDebugState(val items: List<ModulesVersionDebugItem>) : MviState {
        /**
         * commitsDifferenceDescription may be null and is passed on unchanged.
         */
        data class ModulesVersionDebugItem(
            val moduleName: String,
            val version: String,
            val commitsDifferenceDescription: String?,
        )
    }

    object ModulesVersionDebugUserIntent : MviUserIntent

    object ModulesVersionDebugEvent : MviEvent
}
