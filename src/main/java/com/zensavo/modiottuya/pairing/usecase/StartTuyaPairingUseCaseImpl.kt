/*
 * Wraps the Tuya SDK activator in an RxJava Observable: each subscription builds a TY_AP
 * activator, and its listener turns each SDK callback into a SmartActivatorResult passed to
 * safeOnNext. The activator is started on the main looper, and disposal posts stop and onDestroy
 * to that same looper.
 */
package com.zensavo.modiottuya.pairing.usecase

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.zensavo.modcore.extension.rx.safeOnNext
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.ActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivator
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.enums.ActivatorModelEnum

import io.reactivex.Observable

/**
 * Trigger the Tuya Activator (= start Tuya pairing)
 */
internal class StartTuyaPairingUseCaseImpl(
    private val context: Context
) : StartTuyaPairingUseCase {


    override fun invoke(
        token: String,
        ssid: String,
        password: String
    ): Observable<StartTuyaPairingUseCase.SmartActivatorResult> {
        // Nothing runs until subscription, and each subscriber gets its own activator; this block
        // calls neither onComplete nor onError, so the subscriber ends the stream by disposing.
        return Observable.create { emitter ->
            val builder = ActivatorBuilder()
                .setContext(context)
                .setSsid(ssid)
                .setPassword(password)
                .setActivatorModel(ActivatorModelEnum.TY_AP)
                .setTimeOut(60)
                .setToken(token)
                .setListener(object : ITuyaSmartActivatorListener {
                    // SDK errors arrive as ordinary items, not as an Rx error, so subscribers must
                    // check for SmartError themselves.
                    override fun onError(errorCode: String, errorMsg: String) {
                        emitter.safeOnNext(StartTuyaPairingUseCase.SmartActivatorResult.SmartError(errorCode, errorMsg))
                    }

                    override fun onActiveSuccess(devResp: DeviceBean) {
                        emitter.safeOnNext(StartTuyaPairingUseCase.SmartActivatorResult.SmartActiveSuccess(devResp))
                    }

                    override fun onStep(step: String, data: Any) {
                        emitter.safeOnNext(StartTuyaPairingUseCase.SmartActivatorResult.SmartStep(step, data))
                    }
                })

            var tuyaActivator: ITuyaActivator? = null

            val mainHandler = Handler(Looper.getMainLooper())
            // If disposal happens before the start post below runs, tuyaActivator is still null
            // and both safe calls do nothing.
            emitter.setCancellable {
                mainHandler.post {
                    tuyaActivator?.stop()
                    tuyaActivator?.onDestroy()
                }
            }

            mainHandler.post {
                // Avoids starting an activator after disposal, since the cancel action has already
                // run and would never stop it.
                if (emitter.isDisposed) return@post
                val activator = TuyaHomeSdk.getActivatorInstance().newActivator(builder)
                activator.start()
                tuyaActivator = activator
            }
        }
    }
}
