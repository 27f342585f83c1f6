/*
 * Maps the SDK logout callback onto a Completable: success completes it, and an error fails it
 * with a RuntimeException that embeds the SDK code and message; logoutUser in the manager creates
 * one per call.
 */
package com.zensavo.modiottuya.communication

import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.calverex.smart.android.user.api.ILogoutCallback
import io.reactivex.CompletableEmitter
import timber.log.Timber

class LogoutCallback(private val emitter: CompletableEmitter) : ILogoutCallback {

    override fun onSuccess() {
        Timber.v("Tuya # logoutUser() # onSuccess")
        emitter.completeCompletableIfActive()
    }

    override fun onError(code: String?, error: String?) {
        Timber.v("Tuya # logoutUser() # onError: code=$code, error=$error")
        emitter.errorCompletableIfActive(RuntimeException("Fail to logout Tuya user: code=$code, error=$error"))
    }
}
