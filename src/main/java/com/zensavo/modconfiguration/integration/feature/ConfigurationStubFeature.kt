/*
 * Swaps which Koin module supplies the configuration repository: construction loads the
 * backend-backed module, and a change of the enabled flag swaps in the stub-backed module or back.
 */
package com.zensavo.modconfiguration.integration.feature

import com.zensavo.modconfiguration.integration.di.disabledModule
import com.zensavo.modconfiguration.integration.di.enabledModule
import com.zensavo.modcore.service.feature.Feature
import kotlin.properties.Delegates
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules

class ConfigurationStubFeature : Feature {

    private val name = "ConfigurationStubFeature"

    init {
        unloadKoinModules(disabledModule)
        loadKoinModules(enabledModule)
    }

    /**
     * Only a real change swaps modules, and each swap unloads before loading, so the two
     * repository factories are never registered at once.
     */
    private var enabled by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            if (newValue) {
                unloadKoinModules(enabledModule)
                loadKoinModules(disabledModule)
            } else {
                unloadKoinModules(disabledModule)
                loadKoinModules(enabledModule)
            }
        }
    }

    override val key: String get() = name
}
