/*
 * Models a connection as either a Wi-Fi network with its SSID or Other.
 */
package com.zensavo.modcore.iot.pairing.overwifi.memory

sealed class InternetConnectionState {
    class WifiNetwork(val ssid: String) : InternetConnectionState()
    object Other : InternetConnectionState()
}
