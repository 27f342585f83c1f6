/*
 * Holds a hotspot's SSID and password, plus flags for Wi-Fi scan capability and BLE support.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingOverWifiHotspotConfiguration(
    val ssid: String,
    val password: String,
    val hasWifiScanCapability: Boolean,
    val hasBleSupport: Boolean
)
