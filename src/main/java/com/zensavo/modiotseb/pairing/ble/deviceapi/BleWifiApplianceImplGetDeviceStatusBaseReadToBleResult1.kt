/*
 * Function from raw bytes to Any whose invoke throws NullPointerException for every input.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

class BleWifiApplianceImplGetDeviceStatusBaseReadToBleResult1 : (ByteArray) -> Any {
    override fun invoke(byteArray: ByteArray): Any {
        throw NullPointerException()
    }
}
