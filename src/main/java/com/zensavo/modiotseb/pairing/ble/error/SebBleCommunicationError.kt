/*
 * Defines a closed set of BLE pairing error types, each turned into a decimal code string, a label
 * and a description that are passed up to GlobalFlowErrorElement.Ble. The number is built in two
 * stages. Each case adds its per-step offset to the code of the value it wraps, and the root class
 * then adds a fixed base. Most cases wrap a SebBleCommunicationInternalError and append its
 * message to their description. DeviceError, Timeout and Rsa instead wrap a device status, timeout
 * or RSA value and append that value's description. Every concrete case is a data class whose
 * companion holds a constructor reference named factory.
 */
package com.zensavo.modiotseb.pairing.ble.error

import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.global.error.prefixLabel

/**
 * Converts the summed offset to a string only after adding the base, so the parent receives a
 * value like "40503" and not a number. The label is passed through prefixLabel with "Ble" before
 * it reaches the parent, and the description is forwarded unchanged.
 */
sealed class SebBleCommunicationError(
    offset: Int,
    label: String,
    description: String
) : GlobalFlowErrorElement.Ble((offset + ERROR_BASE_OFFSET).toString(), label.prefixLabel("Ble"), description) {
    companion object {
        /**
         * Added to every offset in the root constructor. With a step offset of 0 and an internal
         * code of 0, ScanningDevices yields the code "40000".
         */
        private const val ERROR_BASE_OFFSET = 40000
    }

    /**
     * Adds the wrapped error's code to the step offset before handing it to the root, which then
     * adds the base. For example, FetchingWifi at 500 wrapping internal code 3 gives 503 and then
     * "40503". Step offsets are 100 apart, so codes from neighbouring steps stay distinct only
     * while internal codes lie between 0 and 99. The description becomes the fixed text, a colon
     * and the internal error's message, with no space after the colon.
     */
    sealed class WithInternalError(
        internalError: SebBleCommunicationInternalError,
        offset: Int,
        name: String,
        description: String
    ) : SebBleCommunicationError(
        internalError.code + offset,
        name,
        "$description:${internalError.message}"
    )

    /**
     * The offset received here already includes the device status code, which DeviceError adds.
     * This class only passes it through and groups device failures for exhaustive matching in
     * when.
     */
    sealed class WithDeviceStatusError(
        offset: Int,
        name: String,
        description: String
    ) : SebBleCommunicationError(offset, name, description)

    /**
     * Receives an offset that Timeout has already combined with the timeout value's code. It
     * passes that offset through unchanged and exists as a separate branch for matching.
     */
    sealed class WithTimeoutError(
        offset: Int,
        name: String,
        description: String
    ) : SebBleCommunicationError(offset, name, description)

    /**
     * Receives an offset that Rsa has already combined with the RSA error's code. It forwards the
     * values unchanged.
     */
    sealed class WithRsaError(
        offset: Int,
        name: String,
        description: String
    ) : SebBleCommunicationError(offset, name, description)

    /**
     * Being a data class, two instances are equal when they wrap equal internal errors. The same
     * holds for every case below.
     */
    data class ScanningDevices(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        0,
        "ScanningDevices",
        "An error was thrown while trying to scan Bluetooth devices"
    ) {
        companion object {
            /**
             * Has the function type from SebBleCommunicationInternalError to ScanningDevices, so a
             * caller can pass the constructor wherever a mapping function is expected. Each
             * sibling's factory works the same way for its own argument type.
             */
            val factory = ::ScanningDevices
        }
    }

    data class FetchingDeviceInfo(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        100,
        "FetchingDeviceInfo",
        "An error was thrown while trying to fetch the device informations"
    ) {
        companion object {
            val factory = ::FetchingDeviceInfo
        }
    }

    data class FetchingDeviceStatus(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        200,
        "FetchingDeviceStatus",
        "An error was thrown while trying to fetch the device status"
    ) {
        companion object {
            val factory = ::FetchingDeviceStatus
        }
    }

    data class FetchingWifiStatus(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        300,
        "FetchingWifiStatus",
        "An error was thrown while trying to fetch the device wifi status"
    ) {
        companion object {
            val factory = ::FetchingWifiStatus
        }
    }

    data class FetchingAccessPointCount(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        400,
        "FetchingAccessPointCount",
        "An error was thrown while trying to ask the device to count how much access points he has found"
    ) {
        companion object {
            val factory = ::FetchingAccessPointCount
        }
    }

    data class FetchingWifi(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        500,
        "FetchingWifi",
        "An error was thrown while trying to read WiFi information from the device"
    ) {
        companion object {
            val factory = ::FetchingWifi
        }
    }

    data class SendingSsid(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        600,
        "SendingSsid",
        "An error was thrown while trying to send to the device a WiFi SSID"
    ) {
        companion object {
            val factory = ::SendingSsid
        }
    }

    data class SendingPassword(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        700,
        "SendingPassword",
        "An error was thrown while trying to send to the device a WiFi password"
    ) {
        companion object {
            val factory = ::SendingPassword
        }
    }

    data class SendingPair(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        800,
        "SendingPair",
        "An error was thrown while trying to pair with the device"
    ) {
        companion object {
            val factory = ::SendingPair
        }
    }

    data class SendingReset(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        900,
        "SendingReset",
        "An error was thrown while trying to reset the device"
    ) {
        companion object {
            val factory = ::SendingReset
        }
    }

    data class FetchingDiagnose(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        1000,
        "FetchingDiagnose",
        "An error was thrown while trying to ask the device it's diagnose"
    ) {
        companion object {
            val factory = ::FetchingDiagnose
        }
    }

    data class FetchingDeviceCode(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        1100,
        "FetchingDeviceCode",
        "An error was thrown while trying to fetch the device code"
    ) {
        companion object {
            val factory = ::FetchingDeviceCode
        }
    }

    data class SendingSignal(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        1200,
        "SendingSignal",
        "An error was thrown while trying to fetch the RSA Public Key from the device"
    ) {
        companion object {
            val factory = ::SendingSignal
        }
    }

    data class FetchingRsaPublicKey(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        1300,
        "FetchingRsaPublicKey",
        "An error was thrown while trying to fetch the RSA Public Key from the device"
    ) {
        companion object {
            val factory = ::FetchingRsaPublicKey
        }
    }

    data class ListeningForStatus(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        1400,
        "ListeningForStatus",
        "An error was thrown while trying enable the status listening"
    ) {
        companion object {
            val factory = ::ListeningForStatus
        }
    }

    /**
     * Uses offset 1600 because 1500 is taken by DeviceError and 1700 by Timeout. Any new step
     * needs an offset that is not already in use.
     */
    data class ConnectingToDevice(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        1600,
        "ConnectingToDevice",
        "An error was thrown while connecting to the device"
    ) {
        companion object {
            val factory = ::ConnectingToDevice
        }
    }

    /**
     * Folds the device status code into the offset before the base is added. For example, status
     * code 7 gives 1507 and then "41507". The status description follows the colon.
     */
    data class DeviceError(val deviceStatusError: DeviceStatusError) : WithDeviceStatusError(
        1500 + deviceStatusError.code,
        "DeviceError",
        "An error was thrown by the device:${deviceStatusError.description}"
    ) {
        companion object {
            val factory = ::DeviceError
        }
    }

    /**
     * Uses the same arithmetic with 1700. A timeout code of 2 therefore becomes 1702 and then
     * "41702". The timeout value's description is appended after the colon.
     */
    data class Timeout(val deviceStatusTimeout: DeviceStatusTimeout) : WithTimeoutError(
        1700 + deviceStatusTimeout.code,
        "Timeout",
        "Timeout, didn't receive CONNECTED device status in time:${deviceStatusTimeout.description}"
    ) {
        companion object {
            val factory = ::Timeout
        }
    }

    /**
     * Uses 1800 plus the RSA error's code. For example, code 4 gives "41804", with the RSA error's
     * description appended.
     */
    data class Rsa(val rsaError: RsaError) : WithRsaError(
        1800 + rsaError.code,
        "Rsa",
        "An error was thrown while trying to encrypt password data:${rsaError.description}"
    ) {
        companion object {
            val factory = ::Rsa
        }
    }

    /**
     * Uses the highest offset, 1900. Wrapping internal code 5 yields 1905 and then "41905", and
     * the internal message follows the colon.
     */
    data class AbortPairing(val sebBleCommunicationInternalError: SebBleCommunicationInternalError) : WithInternalError(
        sebBleCommunicationInternalError,
        1900,
        "AbortPairing",
        "An error was thrown while abort pairing"
    ) {
        companion object {
            val factory = ::AbortPairing
        }
    }
}
