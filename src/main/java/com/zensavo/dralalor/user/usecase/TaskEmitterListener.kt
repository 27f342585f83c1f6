/*
 * Adapts Google Play Tasks callbacks and SFMC SDK readiness to a single object whose emitter field
 * is either a CompletableEmitter or a token String. The task callbacks complete or fail the
 * emitter; with kind 1 the cancellation error names a delete request, and with other kinds a get
 * request. The SFMC ready callback instead reads emitter as the token and sets it on the push
 * module, as SendFcmTokenAuthStep arranges with kind 3.
 */
package com.zensavo.dralalor.user.usecase

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.zensavo.modcore.extension.rx.safeOnComplete
import com.zensavo.modcore.extension.rx.safeOnError
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

import io.reactivex.CompletableEmitter

import java.util.concurrent.CancellationException

class TaskEmitterListener(
    private val emitter: Any,
    private val kind: Int
) : OnFailureListener, OnCanceledListener, OnCompleteListener<Void>, SFMCSdkReadyListener {

    override fun onCanceled() {
        when (kind) {
            1 -> (emitter as CompletableEmitter).safeOnError(CancellationException("The delete FCM token request was canceled!"))
            else -> (emitter as CompletableEmitter).safeOnError(CancellationException("The get FCM token request was canceled!"))
        }
    }

    /**
     * OnCompleteListener fires for every finished task, so this completes the emitter without
     * checking whether the task succeeded.
     */
    override fun onComplete(task: Task<Void>) {
        (emitter as CompletableEmitter).safeOnComplete()
    }

    override fun onFailure(error: Exception) {
        (emitter as CompletableEmitter).safeOnError(error)
    }

    override fun ready(sdk: SFMCSdk) {
        val token: String = emitter as String
        sdk.mp(object : PushModuleReadyListener {
            override fun ready(pushModuleInterface: PushModuleInterface) {
                pushModuleInterface.pushMessageManager.setPushToken(token)
            }
        })
    }
}
