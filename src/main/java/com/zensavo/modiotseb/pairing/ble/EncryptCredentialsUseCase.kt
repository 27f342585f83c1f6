/*
 * Contract for encrypting a string with a device's BLE public key, asynchronously.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BlePublicKey
import io.reactivex.Single

interface EncryptCredentialsUseCase { fun encrypt(toEncrypt: String, blePublicKey: BlePublicKey): Single<Any>
}
