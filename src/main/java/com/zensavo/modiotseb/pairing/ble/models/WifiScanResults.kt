/*
 * A closed set of Wifi scan outcomes: not scanned, loading, succeeded with points, or failed with
 * an error.
 */
package com.zensavo.modiotseb.pairing.ble.models

sealed class WifiScanResults {

    class NotScanned: WifiScanResults()
    class Loading: WifiScanResults()

    data class Success(
        val wifiPoints: Any
    ) : WifiScanResults()

    data class Error(val error: Any) : WifiScanResults()

}
