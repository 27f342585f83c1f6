/*
 * Fetches AspiUserDataSource from the builder's Koin container on each call; it is lazily wrapped
 * for the selection interface.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.user.datasource.AspiUserDataSource

class DralalorPairingIotModBuilderInvokeInlinedInjectDefault1(private val builder: DralalorPairingIotModBuilder) :
    Function0<AspiUserDataSource> {
    override fun invoke(): AspiUserDataSource {
        return builder.getKoin().get()
    }
}
