package com.zensavo.modconfiguration.integration.feature

import com.zensavo.modconfiguration.integration.di.disabledModule
import com.zensavo.modconfiguration.integration.di.enabledModule
import com.zensavo.modcore.service.feature.Feature
import kotlin.properties.Delegates
import org.koin.core.context.DefaultContextExtKt

class ConfigurationStubFeature : Feature {

    private val name = "ConfigurationStubFeature"

    /**
     * Starts in the disabled state, matching the initial value of enabled below.
     */
    init {
        DefaultContextExtKt.e(disabledModule)
        DefaultContextExtKt.b(enabledModule)
    }

    private var enabled by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Unloads one module before loading the other, so only one stub implementation is
            // registered at a time.
            if (newValue) {
                DefaultContextExtKt.e(enabledModule)
                DefaultContextExtKt.b(disabledModule)
            } else {
                DefaultContextExtKt.e(disabledModule)
                DefaultContextExtKt.b(enabledModule)
            }
        }
    }

    override fun getKey(): String = name
}
