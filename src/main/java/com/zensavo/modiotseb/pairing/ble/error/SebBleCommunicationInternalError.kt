/*
 * Sealed set of internal BLE communication errors, each carrying a numeric code and a readable
 * message. mapThrowable chooses the case, and the caller's factory turns it into a
 * GlobalFlowErrorElement. Data classes keep the causing Throwable or status, while objects are
 * fixed singletons. Each code value appears once: 0, 1, 2, 3 and 5 for general errors, and 82 to
 * 99 for Bluetooth ones.
 */
package com.zensavo.modiotseb.pairing.ble.error

sealed class SebBleCommunicationInternalError(
    open val code: Int,
    open val message: String
) {
    /**
     * The message embeds the throwable's string form. Being a data class, equality also compares
     * the wrapped throwable.
     */
    data class Generic(
        val error: Throwable
    ) : SebBleCommunicationInternalError(0, "Generic error: $error")

    data class Decoding(
        val error: Throwable
    ) : SebBleCommunicationInternalError(1, "Decoding error: $error")

    object MissingCharacteristic : SebBleCommunicationInternalError(2, "Characteristic is missing or unknown.")

    object Timeout : SebBleCommunicationInternalError(
        3,
        "Timeout, the device took too long to send a response."
    )

    object NoValue : SebBleCommunicationInternalError(5, "Absence of value.")

    object BluetoothNotAvailable : SebBleCommunicationInternalError(
        86,
        "Bluetooth not available on this device."
    )

    object MissingPermissions : SebBleCommunicationInternalError(
        85,
        "There are missing permissions required for Bluetooth communication."
    )

    object LocationServiceDisabled : SebBleCommunicationInternalError(84, "Location service is disabled.")

    object ScanAlreadyStarted : SebBleCommunicationInternalError(
        87,
        "A Bluetooth scan is already started."
    )

    data class ScanGenericError(
        val error: Throwable
    ) : SebBleCommunicationInternalError(88, "An error occurred during the Bluetooth scan: $error")

    object ScanThrottle : SebBleCommunicationInternalError(
        89,
        "User must wait before starting a new Bluetooth scan."
    )

    object ScanCannotStart : SebBleCommunicationInternalError(90, "Cannot start Bluetooth scan.")

    /**
     * Unlike the other wrappers, the message leaves out the error text, which is available only
     * through the error field.
     */
    data class GattGenericError(
        val error: Throwable
    ) : SebBleCommunicationInternalError(91, "An internal GATT Bluetooth error occurred")

    object GattTimeout : SebBleCommunicationInternalError(
        92,
        "An internal GATT Bluetooth timeout occurred."
    )

    object MissingService : SebBleCommunicationInternalError(83, "A required service is missing.")

    /**
     * Reached both from an adapter-disabled exception and from scan reason 1.
     */
    object BluetoothDisabled : SebBleCommunicationInternalError(99, "Bluetooth is disabled.")

    object AlreadyConnected : SebBleCommunicationInternalError(
        98,
        "A Bluetooth device is already connected."
    )

    data class DescriptorGenericError(
        val error: Throwable
    ) : SebBleCommunicationInternalError(96, "Descriptor error: $error")

    object NotificationAlreadySet : SebBleCommunicationInternalError(95, "Notification already set")

    object ExpectedDisconnection : SebBleCommunicationInternalError(
        93,
        "An expected disconnection occurred."
    )

    /**
     * status holds the nonzero disconnection state taken from the exception. The message does not
     * include it.
     */
    data class UnexpectedDisconnection(
        val status: Int
    ) : SebBleCommunicationInternalError(94, "An unexpected disconnection occurred.")

    object MissingDescriptor : SebBleCommunicationInternalError(
        97,
        "A required descriptor is missing."
    )

    object ConnectionObservableIsNull :
        SebBleCommunicationInternalError(82, "Connection observable is null.")
}
