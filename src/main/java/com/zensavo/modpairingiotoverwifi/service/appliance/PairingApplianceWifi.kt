package com.zensavo.modpairingiotoverwifi.service.appliance

/**
 * An optional SSID and password, beside a required, reassignable SSID list.
 */
internal data class PairingApplianceWifi(
    val ssid: String? = null,
    var ssids: List<String>,
    val password: String? = null
)
