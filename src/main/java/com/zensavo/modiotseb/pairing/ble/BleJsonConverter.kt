/*
 * Sealed family of converter objects typed by the Converter marker interface, where only the
 * device-status object carries code: it parses bytes into BleDeviceStatus, then picks the
 * DeviceStatus enum entry whose code equals the parsed value. The other two objects only fix their
 * input and output types.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BleDeviceCode
import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BleDeviceStatus
import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BleWifiStatus
import com.zensavo.modiotseb.pairing.ble.models.DeviceCodeStatus
import com.zensavo.modiotseb.pairing.ble.models.DeviceStatus
import com.zensavo.modiotseb.pairing.ble.models.WifiStatus

internal sealed class BleJsonConverter<JsonClass, FinalClass> : Converter<JsonClass, FinalClass> {

    object BleDeviceStatusToDeviceStatus :
        BleJsonConverter<BleDeviceStatus?, DeviceStatus>() {

        fun fromBleDeviceStatus(jsonClass: BleDeviceStatus): DeviceStatus =
            DeviceStatus
                .values()
                .first { deviceStatus ->
                    deviceStatus.code == jsonClass.deviceStatus
                }
                .also {
                    BleLogger.logDebug("fromBleDeviceStatus ${jsonClass.deviceStatus}")
                }

        fun parseBleDeviceStatus(byteArray: ByteArray): BleDeviceStatus =
            byteArray.parseJson(
                BleDeviceStatus::class.java
            )
    }

    object BleWifiStatusToWifiStatus :
        BleJsonConverter<BleWifiStatus?, WifiStatus>()

    object BleDeviceCodeToDeviceCodeStatus :
        BleJsonConverter<BleDeviceCode?, DeviceCodeStatus>()


}
