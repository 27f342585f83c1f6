package com.zensavo.modcore.iot.pairing.global.error

/**
 * Joins the prefix and the receiver with a dot, so "Timeout".prefixLabel("WifiScan") returns
 * "WifiScan.Timeout".
 */
internal fun String.prefixLabel(prefix: String): String {
    return "$prefix.$this"
}
