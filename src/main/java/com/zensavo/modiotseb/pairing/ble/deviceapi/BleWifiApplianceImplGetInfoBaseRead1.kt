/*
 * Function object that parses a BLE read payload as JSON into a ThingInfos, returned typed only as
 * Any.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.ThingInfos
import com.zensavo.modiotseb.pairing.ble.parseJson

class BleWifiApplianceImplGetInfoBaseRead1 : (ByteArray) -> Any {
    override fun invoke(bytes: ByteArray): Any {
        return bytes.parseJson(ThingInfos::class.java)
    }
}
