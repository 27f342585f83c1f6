/*
 * Function object that parses a BLE read payload as JSON into a DeviceDiagnose, returned typed
 * only as Any.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.DeviceDiagnose
import com.zensavo.modiotseb.pairing.ble.parseJson

class BleWifiApplianceImplGetDiagnoseBaseRead1 : (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any {
        return bytes.parseJson(DeviceDiagnose::class.java)
    }
}
