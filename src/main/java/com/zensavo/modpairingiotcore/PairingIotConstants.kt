package com.zensavo.modpairingiotcore

/**
 * Constants the pairing screens share.
 */
object PairingIotConstants {

    /** Request codes of the permissions the pairing steps ask for. */
    object RequestedPermissions {
        const val REQUEST_CODE_LOCATION_PERMISSION = 1001
    }
}
