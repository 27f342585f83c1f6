/*
 * Defines a fixed catalogue of Tuya pairing errors as singletons, plus one data class, all
 * extending GlobalFlowErrorElement.Iot and grouped into nested sealed categories. Each category
 * constructor passes its label through prefixWithCategory before handing it up, so EmptyHomeIds
 * surfaces with the label "Authentication.EmptyHomeIds". Codes are strings in the 33xxx range
 * whose hundreds digit marks the group: 331xx authentication, 332xx Wi-Fi pairing, 333xx product
 * creation, 334xx DCP user profile, 335xx BLE pairing. The private constructor means only classes
 * nested here can extend it.
 */
package com.zensavo.modiottuya.pairing.model

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement

/**
 * Errors of the Tuya pairing flow. The label of each error is prefixed with its category.
 */
abstract class TuyaIotErrorCode private constructor(
    code: String,
    label: String,
    message: String
) : GlobalFlowErrorElement.Iot(errorCode = code, errorLabel = label, errorDescription = message) {

    /**
     * Codes ending in 99 act as each group's fallback: 33199 here, 33299 for Wi-Fi pairing and
     * 33599 for BLE pairing.
     */
    sealed class Authentication(code: String, label: String, message: String) :
        TuyaIotErrorCode(code, prefixWithCategory(label, "Authentication"), message) {
        object EmptyHomeIds : Authentication(
            code = "33111",
            label = "EmptyHomeIds",
            message = "Successfully authenticate to Tuya user but the list of HomeId is null or empty."
        )

        object GetActivatorTokenFailed : Authentication(
            code = "33120",
            label = "GetActivatorTokenFailed",
            message = "Successfully authenticate to Tuya user but fail to retrieve an activator token."
        )

        /**
         * 33110 covers a failed fetch of home ids, whereas 33111 (EmptyHomeIds) covers a fetch
         * that succeeded but returned null or nothing.
         */
        object GetHomeIdsFailed : Authentication(
            code = "33110",
            label = "GetHomeIdsFailed",
            message = "Successfully authenticate to Tuya user but fail to retrieve user's HomeIds."
        )

        object TuyaSdkError : Authentication(
            code = "33101",
            label = "TuyaSdkError",
            message = "The Tuya SDK returned an error during authentication, maybe the credentials are invalid."
        )

        object Unknown : Authentication(
            code = "33199",
            label = "Unknown",
            message = "Unknown authentication error"
        )
    }

    sealed class PairingBle(code: String, label: String, message: String) :
        TuyaIotErrorCode(code, prefixWithCategory(label, "PairingBle"), message) {

        /**
         * A data class rather than an object, so each instance carries the SDK's own values, and
         * equality compares them. An SDK code of 12 yields the code "33500-12", and a null message
         * is interpolated as the text "null".
         */
        data class TuyaGenericError(
            val tuyaErrorCode: Int,
            val tuyaErrorMessage: String?
        ) : PairingBle(
            "33500-$tuyaErrorCode",
            "TuyaGenericError",
            "Tuya Paring Ble failed with message: $tuyaErrorMessage"
        )

        /**
         * The BLE failures run from 33501 (no product found), through 33502 (home Wi-Fi not found)
         * and 33503 (wrong credentials), to 33504 (router connection failed).
         */
        object ConnectToHomeWifiFailed : PairingBle(
            code = "33504",
            label = "ConnectToHomeWifiFailed",
            message = "The home Wifi was successfully found but the product failed to connect to router."
        )

        object HomeWifiNotFound : PairingBle(
            code = "33502",
            label = "HomeWifiNotFound",
            message = "The home Wifi was not found by the product (Maybe the router is too far from product or the selected home Wifi network is a 5GHz frequency)."
        )

        object ProductNotFound : PairingBle(
            code = "33501",
            label = "ProductNotFound",
            message = "No product found via the BLE scan."
        )

        // Built on PairingBle, so its label carries the "PairingBle" category.
        object TuyaSdkError : PairingBle(
            code = "33599",
            label = "PairingFailed",
            message = "Pairing failed from Tuya SDK, but the SDK doesn't provide any detail about the error (or this error is not specifically handled)."
        )

        object WifiWrongCredentials : PairingBle(
            code = "33503",
            label = "WifiWrongCredentials",
            message = "The password seems invalid for selected Wifi SSID."
        )
    }

    /**
     * Uses the category "Pairing" rather than "PairingWifi", so labels read, for example,
     * "Pairing.InitializePairingFailed".
     */
    sealed class PairingWifi(
        code: String,
        label: String,
        message: String
    ) : TuyaIotErrorCode(code, prefixWithCategory(label, "Pairing"), message) {

        object InitializePairingFailed : PairingWifi(
            code = "33201",
            label = "InitializePairingFailed",
            message = "Failed to initialize Pairing from Tuya SDK (or fail to retrieve Tuya Activator Token from local memory)."
        )

        object RemoveHotspotWifiNetworkFailed : PairingWifi(
            code = "33202",
            label = "RemoveHotspotWifiNetworkFailed",
            message = "Failed to remove the hotspot Wifi network from the smartphone system."
        )

        object SwitchToHomeWifiNetworkFailed : PairingWifi(
            code = "33203",
            label = "SwitchToHomeWifiNetworkFailed",
            message = "Failed to switch to the home Wifi network."
        )

        object RetrieveInternetConnectionFailed : PairingWifi(
            code = "33204",
            label = "RetrieveInternetConnectionFailed",
            message = "Failed to retrieve internet access."
        )

        /**
         * Uses the label "PairingFailed" like the BLE TuyaSdkError above, but under the "Pairing"
         * category and with code 33299 rather than 33599.
         */
        object TuyaSdkError : PairingWifi(
            code = "33299",
            label = "PairingFailed",
            message = "Pairing failed from Tuya SDK, but the SDK doesn't provide any detail about the error."
        )
    }

    /**
     * Objects are declared alphabetically, so declaration order differs from code order (33403
     * comes before 33401); labels read "DcpUserProfile.<name>".
     */
    sealed class DcpUserProfile(code: String, label: String, message: String) :
        TuyaIotErrorCode(code, prefixWithCategory(label, "DcpUserProfile"), message) {
        object CreateRemoteAccountFailed : DcpUserProfile(
            code = "33403",
            label = "CreateRemoteAccountFailed",
            message = "Fail to create the RemoteAccount from DCP due to HTTP error."
        )

        object DecryptPasswordFailed : DcpUserProfile(
            code = "33404",
            label = "DecryptPasswordFailed",
            message = "Fail to decrypt the RemoteAccount password."
        )

        object NoEncryptionKey : DcpUserProfile(
            code = "33401",
            label = "NoEncryptionKey",
            message = "Fail to retrieve the encryption key to decrypt the RemoteAccount password."
        )

        object ReadRemoteAccountFailed : DcpUserProfile(
            code = "33402",
            label = "ReadRemoteAccountFailed",
            message = "Fail to get the RemoteAccount from DCP due to HTTP error (other than 404)."
        )
    }

    /**
     * Extends TuyaIotErrorCode directly, so no category prefix is applied and the label stays
     * exactly "CreateDcpProductFailed".
     */
    object CreateDcpProductFailed : TuyaIotErrorCode(
        "33300",
        "CreateDcpProductFailed",
        "Failed to create the new product into the user account " +
            "(fail to retrieve owned products or fail to create/update product)."
    )
}
