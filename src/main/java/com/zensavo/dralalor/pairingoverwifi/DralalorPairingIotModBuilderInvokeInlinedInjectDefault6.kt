/*
 * Fetches SendFcmTokenIfNecessaryUseCase from the builder's Koin container on each call; it is
 * lazily wrapped as PairingIotUserService's second argument.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase

class DralalorPairingIotModBuilderInvokeInlinedInjectDefault6(private val builder: DralalorPairingIotModBuilder) :
    Function0<SendFcmTokenIfNecessaryUseCase> {
    override fun invoke(): SendFcmTokenIfNecessaryUseCase {
        return builder.getKoin().get()
    }
}
