/*
 * Function object that parses a BLE read payload as JSON into a plain Any.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.parseJson

class BleWifiApplianceImplBaseRead1 : (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any {
        return bytes.parseJson(Any::class.java)
    }
}
