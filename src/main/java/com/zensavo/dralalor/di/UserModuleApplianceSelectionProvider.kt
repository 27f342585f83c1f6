package com.zensavo.dralalor.di

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import org.koin.core.scope.Scope

/**
 * Lazily provides the [ApplianceSelectionApi] instance from the given koin scope.
 */
class UserModuleApplianceSelectionProvider(val scope: Scope) : (() -> Any) {

    /**
     * get ApplianceSelectionApi instance from koin scope
     */
    override fun invoke(): Any {
        // Resolved from the scope on each call, so the API only needs to be defined when this is
        // invoked.
        return scope.get(ApplianceSelectionApi::class)
    }
}
