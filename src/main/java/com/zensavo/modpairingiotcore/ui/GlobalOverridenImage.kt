package com.zensavo.modpairingiotcore.ui

/**
 * List of pictures / animations that can be overriden
 */
enum class GlobalOverridenImage {
    /**
     * Enum names are passed as override keys to updateImageOrAnimation for the close and back
     * buttons.
     */
    PAIRING_IOT_GLOBAL_CLOSE,
    PAIRING_IOT_GLOBAL_BACK
}
