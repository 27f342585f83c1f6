/*
 * Enumerates the three owner kinds a robot configuration reports for pairing.
 */
package com.zensavo.dralalor.iot.config

enum class PairingOwner {
    INTERNAL,
    DEPRECATED,
    EXTERNAL
}
