package com.zensavo.modcore.iot.pairing.overwifi.applianceconnection

import io.reactivex.Single

interface ApplianceConnectionInitializerContract {
    /**
     * Whether the selected appliance is ready for its connection step.
     */
    fun initialize(): Single<ConnectionInitializationResult>

    /**
     * What [initialize] answers; its implementation reports [Success].
     */
    sealed class ConnectionInitializationResult {
        object Success : ConnectionInitializationResult()
    }
}
