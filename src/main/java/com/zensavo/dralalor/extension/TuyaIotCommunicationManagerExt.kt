@file:JvmName("TuyaIotCommunicationManagerKt")

package com.zensavo.dralalor.extension

import com.zensavo.dralalor.communication.rx.SwitchedRxFunction
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modiottuya.communication.TuyaIotCommunicationManager

/**
 * Each new status cancels the previous capability stream, and any error ends with an empty
 * capability list instead of failing.
 */
internal fun TuyaIotCommunicationManager.observeCapabilities(tuyaDeviceId: String) = observeStatus(
        tuyaDeviceId)
        .switchMap(SwitchedRxFunction(15, TuyaCapabilityMapper(this, tuyaDeviceId, 0)))
        .onErrorReturnItem(emptyList<UniversalCapability>())
