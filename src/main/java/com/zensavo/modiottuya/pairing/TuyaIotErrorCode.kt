/*
 * Defines a closed set of Tuya pairing errors, each a singleton object whose numeric code, label
 * and description are handed to OverWifiErrorElement.Iot. Nested sealed groups (Authentication,
 * Pairing, DcpUserProfile) rewrite each member's label by prefixing the group name through
 * concatErrorLabel, so a stored label reads like "Pairing.RemoveHotspotWifiNetworkFailed". Codes
 * share a block per group: 331xx for authentication, 332xx for pairing, 33300 for product creation
 * and 334xx for the user profile.
 */
package com.zensavo.modiottuya.pairing

import com.zensavo.modcore.iot.pairing.overwifi.error.OverWifiErrorElement

/**
 * Sealed, so a when over these errors can be exhaustive; the constructor only forwards its three
 * values to the parent unchanged.
 */
sealed class TuyaIotErrorCode(
    errorCode: Int,
    errorLabel: String,
    errorDescription: String
) : OverWifiErrorElement.Iot(errorCode, errorLabel, errorDescription) {

    /**
     * Each member's label is stored with an "Authentication." prefix, e.g. code 33101 carries the
     * label "Authentication.TuyaSdkError".
     */
    sealed class Authentication(
        errorCode: Int,
        errorLabel: String,
        errorDescription: String
    ) : TuyaIotErrorCode(errorCode, errorLabel.concatErrorLabel("Authentication"), errorDescription) {

        object TuyaSdkError : Authentication(33101, "TuyaSdkError",
            "The Tuya SDK returned an error during authentication, maybe the credentials are invalid.")

        object GetHomeIdsFailed : Authentication(33110, "GetHomeIdsFailed",
            "Successfully authenticate to Tuya user but fail to retrieve user's HomeIds.")

        object EmptyHomeIds : Authentication(33111, "EmptyHomeIds",
            "Successfully authenticate to Tuya user but the list of HomeId is null or empty.")

        object GetActivatorTokenFailed : Authentication(33120, "GetActivatorTokenFailed",
            "Successfully authenticate to Tuya user but fail to retrieve an activator token.")

        object Unknown : Authentication(33199, "Unknown",
            "Unknown authentication error")
    }

    sealed class Pairing(
        errorCode: Int,
        errorLabel: String,
        errorDescription: String
    ) : TuyaIotErrorCode(errorCode, errorLabel.concatErrorLabel("Pairing"), errorDescription) {

        object InitializePairingFailed : Pairing(33201, "InitializePairingFailed",
            "Failed to initialize Pairing from Tuya SDK (or fail to retrieve Tuya Activator Token from local memory).")

        object RemoveHotspotWifiNetworkFailed : Pairing(33202, "RemoveHotspotWifiNetworkFailed",
            "Failed to remove the hotspot Wifi network from the smartphone system.")

        object SwitchToHomeWifiNetworkFailed : Pairing(33203, "SwitchToHomeWifiNetworkFailed",
            "Failed to switch to the home Wifi network.")

        object RetrieveInternetConnectionFailed : Pairing(33204, "RetrieveInternetConnectionFailed",
            "Failed to retrieve internet access.")

        /**
         * The label passed here differs from the object name, so the stored label is
         * "Pairing.PairingFailed", not "Pairing.TuyaSdkError".
         */
        object TuyaSdkError : Pairing(33299, "PairingFailed",
            "Pairing failed from Tuya SDK, but the SDK doesn't provide any detail about the error.")
    }

    /**
     * Extends TuyaIotErrorCode directly, so its label gets no group prefix and stays
     * "CreateDcpProductFailed".
     */
    object CreateDcpProductFailed : TuyaIotErrorCode(33300, "CreateDcpProductFailed",
        "Failed to create the new product into the user account (fail to retrieve owned products or fail to create/update product).")

    sealed class DcpUserProfile(
        errorCode: Int,
        errorLabel: String,
        errorDescription: String
    ) : TuyaIotErrorCode(errorCode, errorLabel.concatErrorLabel("DcpUserProfile"), errorDescription) {

        object NoEncryptionKey : DcpUserProfile(33401, "NoEncryptionKey",
            "Fail to retrieve the encryption key to decrypt the RemoteAccount password.")

        object ReadRemoteAccountFailed : DcpUserProfile(33402, "ReadRemoteAccountFailed",
            "Fail to get the RemoteAccount from DCP due to HTTP error (other than 404).")

        object CreateRemoteAccountFailed : DcpUserProfile(33403, "CreateRemoteAccountFailed",
            "Fail to create the RemoteAccount from DCP due to HTTP error.")

        object DecryptPasswordFailed : DcpUserProfile(33404, "DecryptPasswordFailed",
            "Fail to decrypt the RemoteAccount password.")
    }
}

/**
 * Joins prefix and label with a dot, e.g. "Unknown" with prefix "Authentication" gives
 * "Authentication.Unknown"; it is private, so only this file's group constructors use it.
 */
private fun String.concatErrorLabel(prefix: String): String {
    return "$prefix.$this"
}
