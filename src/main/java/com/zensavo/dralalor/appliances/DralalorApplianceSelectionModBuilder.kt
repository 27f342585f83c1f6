package com.zensavo.dralalor.appliances

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Resolves dependencies from the globally started Koin instance, so Koin must be started before
 * any lookup.
 */
class DralalorApplianceSelectionModBuilder : KoinComponent {

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
