/*
 * Bridges the SDK's token callback to an RxJava Single, so a token request can be subscribed to
 * like any other Single.
 */
package com.zensavo.modiottuya.pairing.usecase

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.calverex.smart.sdk.api.IThingActivatorGetToken

import io.reactivex.SingleEmitter

class ActivatorTokenCallback(val emitter: SingleEmitter<String>) : IThingActivatorGetToken {
    override fun onSuccess(token: String) {
        emitter.successSingleIfActive(token)
    }

    override fun onFailure(errorCode: String, errorMessage: String) {
        // The SDK error code and message are joined into one Throwable, for example "Fail to get
        // Tuya Activator Token, error: 1004 - expired".
        emitter.errorSingleIfActive(Throwable("Fail to get Tuya Activator Token, error: $errorCode - $errorMessage"))
    }
}
