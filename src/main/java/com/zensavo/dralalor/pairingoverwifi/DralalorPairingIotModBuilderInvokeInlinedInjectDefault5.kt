/*
 * Fetches AspiUserDataSource from the builder's Koin container on each call; it is lazily wrapped
 * as PairingIotUserService's first argument.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.user.datasource.AspiUserDataSource

class DralalorPairingIotModBuilderInvokeInlinedInjectDefault5(private val builder: DralalorPairingIotModBuilder) :
    Function0<AspiUserDataSource> {
    override fun invoke(): AspiUserDataSource {
        return builder.getKoin().get()
    }
}
