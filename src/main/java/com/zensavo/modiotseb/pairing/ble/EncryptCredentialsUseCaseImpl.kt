/*
 * fromCallable defers getEncryptedString until subscription, on the computation scheduler, so each
 * subscriber repeats the encryption and any exception arrives as the Single's error.
 */
package com.zensavo.modiotseb.pairing.ble

import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BlePublicKey
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class EncryptCredentialsUseCaseImpl: EncryptCredentialsUseCase {
    override fun encrypt(toEncrypt: String, blePublicKey: BlePublicKey): Single<Any> =
        Single
            .fromCallable { blePublicKey.getEncryptedString(toEncrypt) as Any }
            .subscribeOn(Schedulers.computation())
}
