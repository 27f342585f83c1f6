package com.zensavo.modiotseb.communication.appliance

import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.rx.ApplianceProtocolOnSubscribe
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.utils.CachedFlowableProxy
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class IotApplianceCommunicationCacheProtocol
/**
 * Creates the cached protocol streams of an appliance.
 * @param appliance appliance used to filter protocol message
 * *
 * @param iotRxManager IoT protocol service observer
 */
(appliance: IotAppliance, iotRxManager: IotRxManager) {
    // Builds a stream for protocol index 2 that is not kept in any property, so nothing can
    // subscribe to it through this object.
    init {
        // This stream is created but not retained.
        CachedFlowableProxy<Any>(
                Flowable.create(ApplianceProtocolOnSubscribe(iotRxManager, appliance, 2), BackpressureStrategy.LATEST))
    }

    // Connection state keeps only the latest item under backpressure, so a slow subscriber sees
    // the newest state.
    val connectionState = CachedFlowableProxy<Any>(
            Flowable.create(ApplianceProtocolOnSubscribe(iotRxManager, appliance, 0), BackpressureStrategy.LATEST))
    // Events are buffered rather than dropped, so every event reaches a slow subscriber.
    val eventStream = CachedFlowableProxy<Any>(
            Flowable.create(ApplianceProtocolOnSubscribe(iotRxManager, appliance, 1), BackpressureStrategy.BUFFER))
    val shadowStream = CachedFlowableProxy<Any>(
            Flowable.create(ApplianceProtocolOnSubscribe(iotRxManager, appliance, 3), BackpressureStrategy.LATEST))
}
