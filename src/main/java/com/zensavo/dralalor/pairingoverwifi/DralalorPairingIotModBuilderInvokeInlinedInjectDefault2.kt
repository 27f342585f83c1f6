/*
 * Fetches IotConfigurationRepository from the builder's Koin container on each call; it is lazily
 * wrapped as the selection interface's second argument.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.communication.repository.IotConfigurationRepository

class DralalorPairingIotModBuilderInvokeInlinedInjectDefault2(private val builder: DralalorPairingIotModBuilder) :
    Function0<IotConfigurationRepository> {
    override fun invoke(): IotConfigurationRepository {
        return builder.getKoin().get()
    }
}
