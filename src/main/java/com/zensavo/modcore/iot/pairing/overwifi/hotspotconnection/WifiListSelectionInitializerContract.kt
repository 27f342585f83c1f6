package com.zensavo.modcore.iot.pairing.overwifi.hotspotconnection

import io.reactivex.Single

fun interface WifiListSelectionInitializerContract {
    /**
     * Yields the WifiListSelectionContract.ViewModel that scans the networks for the list.
     */
    fun initialize(): Single<WifiListSelectionContract.ViewModel>
}
