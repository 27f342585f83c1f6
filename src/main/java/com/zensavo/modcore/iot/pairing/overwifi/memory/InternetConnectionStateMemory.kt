/*
 * Holds one remembered connection state, which stays null until something assigns it.
 */
package com.zensavo.modcore.iot.pairing.overwifi.memory

class InternetConnectionStateMemory {
    var state : InternetConnectionState? = null
}
