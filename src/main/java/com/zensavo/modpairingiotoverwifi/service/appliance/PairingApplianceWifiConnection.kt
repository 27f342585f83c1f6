package com.zensavo.modpairingiotoverwifi.service.appliance

/**
 * Pairs a Wi-Fi record with a connected flag that defaults to false.
 */
internal data class PairingApplianceWifiConnection(
    val isConnected: Boolean = false,
    var wiFi: PairingApplianceWifi
)
