package com.zensavo.dralalor.iot.config

/**
 * Describes how IoT configuration should be done
 */
enum class PairingType {
    /**
     * Only the names are defined here; the pairing flow for each value is decided by callers.
     */
    AUTOMATIC,
    MANUAL,
    EXTERNAL
}
