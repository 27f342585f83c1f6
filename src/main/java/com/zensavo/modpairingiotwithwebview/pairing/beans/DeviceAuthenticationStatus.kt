package com.zensavo.modpairingiotwithwebview.pairing.beans

/**
 * Enum to represent DeviceAuthentication status type
 */
enum class DeviceAuthenticationStatus {
    /**
     * Unknown status
     */
    UNKNOWN,
    /**
     * Appliance waits.
     */
    ACKNOWLEDGED,
    /**
     * Appliance waits (acknowledged changed refers to changed information of device/account link).
     */
    ACKNOWLEDGED_CHANGED,
    /**
     * Appliance waits for the mobile to do the cleanup before going BackOffice side.
     */
    COMPLETED,
    /**
     * force disconnection
     */
    FINALIZED;

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; any other text, including an empty
         * string or lowercase spelling, maps to UNKNOWN instead of throwing like valueOf would.
         */
        fun fromString(stringValue: String): DeviceAuthenticationStatus {
            DeviceAuthenticationStatus.values()
                    .forEach { if (it.name == stringValue) return it }
            return DeviceAuthenticationStatus.UNKNOWN
        }
    }
}
