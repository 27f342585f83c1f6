package com.zensavo.modiottuya.authentication

import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.calverex.smart.android.user.api.IUidLoginCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import io.reactivex.SingleEmitter
import timber.log.Timber

/**
 * Let handle the response to the Tuya login.
 *
 * During that user authentication, if successful, a chain of success/error callback will occur:
 * 1. [onSuccess] -> the next step is triggered (querying the list of homeId)
 * 2. [TuyaHomeListCallback.onSuccess] -> we now have the list of HomeId and the first one is
 * emitted.
 *
 * If anything goes wrong in that login process, the authentication will fail and an exception will
 * be raised.
 *
 */
internal class TuyaUidLoginCallback(
    private val emitter: SingleEmitter<HomeId>
) : IUidLoginCallback {

    /**
     * The homeId passed in here is only logged; the emitted value comes from the later home list
     * query.
     */
    override fun onSuccess(user: User?, homeId: Long) {
        val message = "Tuya # Authenticate User # Authentication Success: ${user?.uid}, HomeId = $homeId"

        Timber.d(message)

        // Query the home list to retrieve the HomeId to emit
        ThingHomeSdk.getHomeManagerInstance().queryHomeList(TuyaHomeListCallback(emitter))
    }

    /**
     * Emitting here ends the chain, so the home list query never runs.
     */
    override fun onError(code: String?, error: String?) {
        Timber.e("Tuya # Authenticate User # Authentication FAILED -> code: $code, message: $error")
        emitter errorSingleIfActive AuthenticateUserTuyaUseCase.TuyaAuthenticationFailedException(
            message = "Tuya user authentication failed, error: $code - $error"
        )
    }
}
