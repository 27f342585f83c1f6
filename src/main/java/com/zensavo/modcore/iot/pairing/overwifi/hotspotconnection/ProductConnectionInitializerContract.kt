package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import io.reactivex.internal.operators.single.SingleMap

interface ProductConnectionInitializerContract {
    /**
     * Callers receive a SingleMap that yields the ProductConnectionContract.ViewModel.
     */
    fun initialize(): SingleMap<*, ProductConnectionContract.ViewModel>
}
