package com.zensavo.modpairingiotwithwebview.pairing.beans

/**
 * DeviceAuthenticationStatus pairing response
 */
data class DeviceAuthenticationStatusResponse (
        /**
         * Error status flag
         */
        val isError: Boolean,
        /**
         * The error code of an exception
         */
        val errorCode: Int,
        /**
         * The identifier of the device used to retrieve all domain data.
         */
        val deviceCode: String,
        /**
         * The name of the product
         */
        val thingType: String,
        /**
         * The serialNumber of the appliance.
         */
        val serialNumber: String,
        /**
         * The connected objet accound id
         */
        val accountId: String,
        /**
         * The internal status of the Device Authentification.
         */
        val status: String
) {

    /**
     * Derived on every access from the raw status string, so an unrecognised or missing status
     * reads as UNKNOWN while the original text stays available.
     */
    val deviceAuthenticationStatus : DeviceAuthenticationStatus
        get() = DeviceAuthenticationStatus.fromString(status)

}
