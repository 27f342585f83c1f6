package com.zensavo.dralalor.pairingoverwifi

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * Resolves dependencies from the process-wide Koin instance, so Koin must be started before any of
 * its lazy providers run.
 */
class DralalorPairingIotModBuilder : KoinComponent {
    override fun getKoin(): Koin = GlobalContext.get()
}
