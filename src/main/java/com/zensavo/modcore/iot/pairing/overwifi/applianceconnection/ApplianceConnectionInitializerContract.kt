package com.zensavo.modcore.iot.pairing.overwifi.applianceconnection

import io.reactivex.Single

interface ApplianceConnectionInitializerContract {
    /**
     * The connection service of the selected appliance's technology, which the appliance
     * connection step runs.
     */
    fun initialize(): Single<ApplianceConnectionContract.Service>
}
