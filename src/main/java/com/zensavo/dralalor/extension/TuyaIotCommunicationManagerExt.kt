/*
 * Exposes a device's capabilities as a Flowable that follows its status stream, recomputing the
 * capabilities on each status emission.
 */
@file:JvmName("TuyaIotCommunicationManagerKt")

package com.zensavo.dralalor.extension

import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager

import io.reactivex.Flowable

/**
 * switchMap drops the previous status's stream. Any error ends the flow with an empty list.
 */
internal fun TuyaIotCommunicationManager.observeCapabilities(tuyaDeviceId: String) = observeStatus(
        tuyaDeviceId)
        .switchMap { TuyaCapabilityMapper(this, tuyaDeviceId, 0).invoke(it) as Flowable<List<UniversalCapability>> }
        .onErrorReturnItem(emptyList<UniversalCapability>())
