package com.zensavo.dralalor.di

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import org.koin.core.scope.Scope

/**
 * Lazily provides the [ApplianceSelectionApi] instance from the given koin scope.
 */
class InitModuleApplianceSelectionProvider(val scope: Scope) : (() -> Any) {

    /**
     * get ApplianceSelectionApi instance from koin scope
     */
    override fun invoke(): Any {
        // Resolved from the scope on each call, not at construction. Callers get Any and must
        // cast.
        return scope.get(ApplianceSelectionApi::class)
    }
}
