/*
 * Declares the pairing steps as RxJava streams, from marking the device ready to finalizing with
 * user tokens. Each return type is a concrete internal RxJava operator class, so an
 * implementation's chain must end with exactly that operator.
 */
package com.zensavo.modpairingiotoverwifi.withwebview.pairing.service

import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface PairingInterface {
    fun markReady(): CompletableSubscribeOn

    fun linkUser(): SingleFlatMapCompletable<*>

    fun observeDeviceTopic(): FlowableSubscribeOn<*>

    fun observeStatus(): FlowableDoOnEach<*>

    fun observeIotMessages(): FlowableSubscribeOn<*>

    fun finalizePairing(accessToken: String, openIdToken: String): CompletableSubscribeOn
}
