/*
 * Pairing error event whose parameters start as a copy of the given map's entries.
 */
package com.zensavo.modpairingiotoverwifi.error

import com.zensavo.modeventcollector.events.GSEventImpl

class PairingOverWifiGSEvent(
    paramsMap: MutableMap<String, Any?>,
) : GSEventImpl(
        "PAIRING_ERROR",
        "destination_seb_analytics",
    ) {
    init {
        parameters.putAll(paramsMap)
    }
}
