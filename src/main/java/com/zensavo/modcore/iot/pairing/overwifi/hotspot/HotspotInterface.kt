package com.zensavo.modcore.iot.pairing.overwifi.hotspot

import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid

/**
 * Contract to get hotspot information.
 */
interface HotspotInterface {

    /**
     * Indicate if the current phone allows to scan the wi-fis
     */
    var hasWifiScanCapability: Boolean

    /**
     * SSID of the hotspot
     */
    var ssid: Ssid

    /**
     * Password of the hotspot
     */
    var password: String
}
