package com.zensavo.modpairingiot.di

/**
 * Chooses how the pairing flow runs: over device wifi or inside a WebView.
 */
enum class PairingType {
    /**
     * The pairing will be done via the device wifi.
     */
    OVER_WIFI,
    /**
     * The pairing will be done inside a WebView.
     */
    WITH_WEBVIEW
}
