/*
 * Wraps the SDK's token request in a Single, with ActivatorTokenCallback carrying the answer back
 * to the subscriber.
 */
package com.zensavo.modiottuya.pairing.usecase

import com.calverex.smart.home.sdk.ThingHomeSdk

import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate

class GetTuyaActivatorTokenUseCaseImpl : GetTuyaActivatorTokenUseCase {
    /**
     * The SDK request is only sent when the Single is subscribed, and a new request is sent on
     * every subscription.
     */
    override fun getActivatorToken(homeId: Long): SingleCreate<String> = SingleCreate(
        SingleOnSubscribe<String> { emitter ->
            ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, ActivatorTokenCallback(emitter))
        }
    )
}
