/*
 * Switches the user data layer between the network and stub UserRemoteDataSource by unloading one
 * Koin module list and loading the other, then reloading the UI modules against the new graph.
 * Constructing the feature already loads the live list into the global Koin context.
 */
package com.zensavo.moduser.integration.feature

import com.zensavo.modcore.service.feature.Feature
import com.zensavo.moduser.integration.di.fakeUserModule
import com.zensavo.moduser.integration.di.liveUserModule
import com.zensavo.moduser.integration.di.sharedUserModule
import com.zensavo.moduser.integration.di.stubDisabledModule
import com.zensavo.moduser.integration.di.stubEnabledModule
import com.zensavo.moduser.integration.di.stubFeatureBaseModule
import com.zensavo.moduser.integration.di.userUiIntegrationModule
import com.zensavo.moduser.ui.di.userUiModule
import kotlin.properties.Delegates
import org.koin.core.context.loadKoinModules as a
import org.koin.core.context.unloadKoinModules as d

/**
 * Stub feature definition
 * It manages switching User modules (live/dummy) when the feature is enabled or disabled
 *
 */
class UserProfileStubFeature() : Feature {

    override val key: String
        get() = "UserProfileStubFeature"

    /**
     * The lists differ only in which module binds UserRemoteDataSource; enabledModules holds the
     * live one.
     */
    private val enabledModules = sharedUserModule + stubFeatureBaseModule + liveUserModule + stubEnabledModule
    private val disabledModules = sharedUserModule + stubFeatureBaseModule + fakeUserModule + stubDisabledModule

    init {
        // Unloading the stub list first leaves only the live UserRemoteDataSource binding
        // registered.
        d(disabledModules)
        a(enabledModules)

        // Setup UI Module
        d(userUiIntegrationModule + userUiModule)
        // Unloading then loading drops UI instances already built, so later lookups resolve them
        // again.
        a(userUiIntegrationModule + userUiModule)
    }

    private var enabled: Boolean by Delegates.observable(initialValue = false) { _, old, new ->
        if (old != new) {
            if (new) {
                d(enabledModules)
                a(disabledModules)
            } else {
                d(disabledModules)
                a(enabledModules)
            }
            // Update Feature Graph
            d(userUiIntegrationModule + userUiModule)
            a(userUiIntegrationModule + userUiModule)
        }
    }
}
