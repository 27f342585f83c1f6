package com.zensavo.dralalor.beans.localenum

/**
 * Status of a robot pairing.
 */
enum class LocalPairingStatus {
    ALREADY_PAIRED,
    CREATED,
    ACCEPTED,
    UNKNOWN
}
