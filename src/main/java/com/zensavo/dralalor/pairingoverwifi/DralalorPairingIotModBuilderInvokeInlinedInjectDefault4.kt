/*
 * Fetches ScanNearbyAppliancesUseCase from the builder's Koin container on each call; it is lazily
 * wrapped as the selection interface's last argument.
 */
package com.zensavo.dralalor.pairingoverwifi

import com.zensavo.dralalor.pairingoverwifi.usecase.ScanNearbyAppliancesUseCase

class DralalorPairingIotModBuilderInvokeInlinedInjectDefault4(private val builder: DralalorPairingIotModBuilder) :
    Function0<ScanNearbyAppliancesUseCase> {
    override fun invoke(): ScanNearbyAppliancesUseCase {
        return builder.getKoin().get()
    }
}
