/*
 * Function object that parses a BLE read payload as JSON into a WifiPoint, returned typed only as
 * Any.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.WifiPoint
import com.zensavo.modiotseb.pairing.ble.parseJson

class BleWifiApplianceImplGetWifiPointBaseRead1 : (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any {
        return bytes.parseJson(WifiPoint::class.java)
    }
}
