package com.zensavo.modiotseb.pairing.hotspot

import com.zensavo.modcore.iot.pairing.global.error.BleCommunicationException
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modiotseb.pairing.ble.error.DeviceStatusError
import com.zensavo.modiotseb.pairing.ble.error.SebBleCommunicationError
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus

/**
 * Reports an appliance status code to the pairing flow: an error status is added as the device
 * error that the BLE communication service maps it to (an unknown one as SFDC_CODE_KO); the
 * statuses of a working appliance report nothing.
 */
fun PairingErrorHandler.handleStatusCode(code: Int) {
    val deviceStatusError = when (DeviceStatus.values().firstOrNull { it.code == code }) {
        DeviceStatus.APP_PAIR_CHARACTERISTIC,
        DeviceStatus.STATUS_OK,
        DeviceStatus.CONNECTED,
        DeviceStatus.PAIRING_OK,
        DeviceStatus.WIFI_NTP_PING_OK,
        DeviceStatus.WIFI_CONNECTION_STARTING,
        DeviceStatus.STATUS_PRODUCT_IN_PAIRING_MODE -> null
        DeviceStatus.WIFI_ERR_OUT_OF_RANGE -> DeviceStatusError.WIFI_ERR_OUT_OF_RANGE
        DeviceStatus.WIFI_ERR_WRONG_CREDENTIAL -> DeviceStatusError.WIFI_ERR_WRONG_CREDENTIAL
        DeviceStatus.WIFI_ERR_NO_INTERNET_ACCESS -> DeviceStatusError.WIFI_ERR_NO_INTERNET_ACCESS
        DeviceStatus.WIFI_ERR_IOT_SERVER_UNREACHABLE -> DeviceStatusError.WIFI_ERR_IOT_SERVER_UNREACHABLE
        DeviceStatus.PAIRING_ERR_CERTIFICATE -> DeviceStatusError.PAIRING_ERR_CERTIFICATE
        DeviceStatus.PAIRING_ERR_UNKNOWN -> DeviceStatusError.PAIRING_ERR_UNKNOWN
        DeviceStatus.WIFI_ERR_JSON_INVALID_FORMAT -> DeviceStatusError.WIFI_ERR_JSON_INVALID_FORMAT
        else -> DeviceStatusError.SFDC_CODE_KO
    } ?: return
    val error = SebBleCommunicationError.DeviceError(deviceStatusError)
    addError(error, BleCommunicationException(error))
}
