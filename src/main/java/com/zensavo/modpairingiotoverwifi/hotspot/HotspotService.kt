/*
 * Holds the hotspot SSID and password, which throw if read before being assigned, and reports
 * Wi-Fi scanning as available by default.
 */
package com.zensavo.modpairingiotoverwifi.hotspot

import com.zensavo.modcore.iot.pairing.overwifi.hotspot.HotspotInterface
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid

class HotspotService : HotspotInterface {
    override lateinit var ssid: Ssid
    override lateinit var password: String
    override var hasWifiScanCapability: Boolean = true
}
