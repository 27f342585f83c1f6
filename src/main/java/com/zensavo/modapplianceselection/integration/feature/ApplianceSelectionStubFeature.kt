/*
 * Feature toggle that keeps one of the two catalogue Koin modules loaded: construction loads the
 * backend module, and setting enabled swaps in the stub module or back. Here e is
 * unloadKoinModules and b is loadKoinModules.
 */
package com.zensavo.modapplianceselection.integration.feature

import com.zensavo.modapplianceselection.integration.di.disabledFeatureModule
import com.zensavo.modapplianceselection.integration.di.enabledFeatureModule
import com.zensavo.modcore.service.feature.Feature
import kotlin.properties.Delegates
import org.koin.core.context.loadKoinModules as b
import org.koin.core.context.unloadKoinModules as e

class ApplianceSelectionStubFeature : Feature {

    init {
        e(enabledFeatureModule)
        b(disabledFeatureModule)
    }

    override val key = "ApplianceSelectionStubFeature"

    /**
     * Acts only on a real change, and always unloads the old module before loading the new one, so
     * both bindings are never loaded together.
     */
    var enabled: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            if (new) {
                e(disabledFeatureModule)
                b(enabledFeatureModule)
            } else {
                e(enabledFeatureModule)
                b(disabledFeatureModule)
            }
        }
    }
}
