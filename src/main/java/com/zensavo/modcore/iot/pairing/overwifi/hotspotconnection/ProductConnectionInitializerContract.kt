package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import io.reactivex.Single

interface ProductConnectionInitializerContract {
    /**
     * Callers receive the ProductConnectionContract.Service of the appliance's technology.
     */
    fun initialize(): Single<ProductConnectionContract.Service>
}
