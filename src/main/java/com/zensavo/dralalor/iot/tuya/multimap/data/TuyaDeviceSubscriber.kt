/*
 * Supplies subscribe bodies for Completable.create and Single.create against the device SDK, and
 * each reads target differently. The Completable path expects a Map: it serialises it with
 * JSONObject, logs it and publishes it to deviceId, and PublishDpsCallback finishes the emitter.
 * The Single path expects an IThingSweeperKit and requests sweeper history, which
 * CleaningHistoryBeansCallback delivers as a list. A wrong target type throws ClassCastException
 * on subscribe.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.calverex.smart.android.sweeper.bean.SweeperHistoryBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import org.json.JSONObject

import timber.log.Timber

class TuyaDeviceSubscriber(private val target: Any, private val deviceId: String) : CompletableOnSubscribe,
    SingleOnSubscribe<Any> {
    override fun subscribe(emitter: CompletableEmitter) {
        val dpsForSending = JSONObject(target as Map<*, *>).toString()
        Timber.d("Tuya # PublishDps # Send DPs JSON $dpsForSending to device ${deviceId}")
        ThingHomeSdk.newDeviceInstance(deviceId).publishDps(dpsForSending, PublishDpsCallback(emitter, dpsForSending, deviceId))
    }

    override fun subscribe(emitter: SingleEmitter<Any>) {
        (target as IThingSweeperKit).getSweeperHistoryData(deviceId, 10, 0, CleaningHistoryBeansCallback(emitter as SingleEmitter<List<SweeperHistoryBean>>))
    }
}
