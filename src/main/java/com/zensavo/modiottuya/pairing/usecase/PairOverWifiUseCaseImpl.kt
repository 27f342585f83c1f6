/*
 * Starts an EZ-mode Wi-Fi activation in the SDK when the Single is subscribed and releases the
 * activator when the subscription ends. The SSID, password and token go into an ActivatorBuilder,
 * and PairOverWifiActivatorListener reports the outcome.
 */
package com.zensavo.modiottuya.pairing.usecase

import android.content.Context

import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.builder.ActivatorBuilder
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.enums.ActivatorModelEnum

import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate

class PairOverWifiUseCaseImpl(private val context: Context) : PairOverWifiUseCase {
    override fun pairOverWifi(token: String, ssid: String, password: String): SingleCreate<DeviceBean> {
        return SingleCreate(
            SingleOnSubscribe<DeviceBean> { emitter ->
                val activatorBuilder = ActivatorBuilder()
                    .setContext(context)
                    .setSsid(ssid)
                    .setPassword(password)
                    .setToken(token)
                    .setActivatorModel(ActivatorModelEnum.THING_EZ)
                    .setListener(PairOverWifiActivatorListener(emitter))
                // A new activator is built for each subscription, so re-subscribing starts a
                // separate pairing attempt.
                val activator = ThingHomeSdk.getActivatorInstance().newActivator(activatorBuilder)
                activator.start()
                // In RxJava 2 this cancellable runs on dispose and also after success or error. If
                // the listener has already terminated the emitter during start(), setting it here
                // stops the activator at once.
                emitter.setCancellable {
                    activator.stop()
                    activator.onDestroy()
                }
            }
        )
    }
}
