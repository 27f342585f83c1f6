/*
 * Exposes platform-level callbacks as a Flowable. kind picks an error or a status callback from
 * manager.platformFactory, and both are registered through addPlatformStatusCallback. A
 * ManagerCanceller holding the manager and that callback is set so that disposal reaches it.
 */
package com.zensavo.modiot.api.rx

import cancellation.ManagerCanceller
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class PlatformCallbackOnSubscribe(
    private val manager: IotRxManager,
    private val kind: Int
) : FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        // kind 0: error callback, anything else: status callback
        when (kind) {
            0 -> {
                val callback = manager.platformFactory.createErrorCallback(emitter)
                manager.service.addPlatformStatusCallback(callback)

                // The canceller receives the same callback instance registered just above, so
                // disposal acts on exactly that one.
                emitter.setCancellable(ManagerCanceller(4, manager, callback))
            }
            else -> {
                val callback = manager.platformFactory.createStatusCallback(emitter)
                manager.service.addPlatformStatusCallback(callback)

                emitter.setCancellable(ManagerCanceller(2, manager, callback))
            }
        }
    }
}
