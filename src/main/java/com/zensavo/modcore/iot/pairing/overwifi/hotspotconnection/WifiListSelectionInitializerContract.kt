package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import io.reactivex.internal.operators.single.SingleMap

interface WifiListSelectionInitializerContract {
    /**
     * Returns a SingleMap that yields the WifiListSelectionContract.ViewModel.
     */
    fun initialize(): SingleMap<*, WifiListSelectionContract.ViewModel>
}
