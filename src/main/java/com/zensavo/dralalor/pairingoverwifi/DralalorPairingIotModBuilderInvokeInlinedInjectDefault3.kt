package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.iot.branerex.pairingdone.BranerexPairingDoneRepository

/**
 * Supplies BranerexPairingDoneRepository from the global Koin graph each time it is invoked.
 */
class DralalorPairingIotModBuilderInvokeInlinedInjectDefault3(private val builder: DralalorPairingIotModBuilder) :
    Function0<BranerexPairingDoneRepository> {
    override fun invoke(): BranerexPairingDoneRepository {
        return builder.getKoin().get()
    }
}
