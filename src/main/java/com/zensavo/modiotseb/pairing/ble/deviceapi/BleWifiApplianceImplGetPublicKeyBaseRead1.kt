/*
 * Singleton parser that turns the key characteristic's bytes into a typed BlePublicKey;
 * connectToWifi passes it to map.
 */
package com.zensavo.modiotseb.pairing.ble.deviceapi

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BlePublicKey
import com.zensavo.modiotseb.pairing.ble.parseJson

object BleWifiApplianceImplGetPublicKeyBaseRead1 : (ByteArray) -> BlePublicKey {
    override fun invoke(bytes: ByteArray): BlePublicKey {
        return bytes.parseJson(BlePublicKey::class.java)
    }
}
