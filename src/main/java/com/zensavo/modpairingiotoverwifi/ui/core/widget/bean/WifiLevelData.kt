/*
 * Pairs a signal strength with a security label; setLevel treats exactly "Open" as unsecured.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.widget.bean

data class WifiLevelData(val rssi: Int, val security: String)
