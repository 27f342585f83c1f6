/*
 * Bridges one appliance's protocol callbacks into an RxJava Flowable. On each subscription, kind
 * picks which protocol the factory builds around the emitter, and that protocol is registered with
 * manager.service for the appliance. A canceller is then set on the emitter, holding the same
 * manager, appliance and protocol. Each subscriber therefore gets its own protocol instance, and
 * disposing the Flowable hands that exact instance to its canceller.
 */
package com.zensavo.modiot.api.rx

import com.zensavo.modcore.model.iot.IotAppliance
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * Manages protocols' subscriptions.
 */
class ApplianceProtocolOnSubscribe(
    private val manager: IotRxManager,
    private val appliance: IotAppliance,
    private val kind: Int
) : FlowableOnSubscribe<Any> {

    /**
     * Registration happens before setCancellable. RxJava runs a cancellable at once if the
     * subscriber has already disposed, so a protocol registered here still reaches its canceller.
     */
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        // kind 0: status, 1: message, 2: error, anything else: shadow
        when (kind) {
            0 -> {
                val protocol = manager.protocolFactory.createStatusProtocol(emitter)
                manager.service.subscribe(appliance, protocol)

                emitter.setCancellable(
                    IotSubscriptionCanceller(
                        manager,
                        appliance,
                        protocol,
                        1
                    )
                )
            }
            1 -> {
                val protocol = manager.protocolFactory.createMessageProtocol(emitter)
                manager.service.subscribe(appliance, protocol)

                emitter.setCancellable(
                    IotSubscriptionCanceller(
                        manager,
                        appliance,
                        protocol,
                        0
                    )
                )
            }
            2 -> {
                val protocol = manager.protocolFactory.createErrorProtocol(emitter)
                manager.service.subscribe(appliance, protocol)

                emitter.setCancellable(
                    IotSubscriptionCanceller(
                        manager,
                        appliance,
                        protocol,
                        3
                    )
                )
            }
            else -> {
                // Any kind outside 0 to 2, such as 7 or -1, falls through to this shadow branch.
                val protocol = manager.protocolFactory.createShadowProtocol(emitter)
                manager.service.subscribe(appliance, protocol)

                emitter.setCancellable(
                    IotSubscriptionCanceller(
                        manager,
                        appliance,
                        protocol,
                        2
                    )
                )
            }
        }
    }
}
