/*
 * Wraps a single non-null DCP URL for pairing over Wi-Fi.
 */
package com.zensavo.modpairingiot.configuration.bean

data class PairingOverWifiEnvironmentConfiguration(
    val dcpUrl: String
)
