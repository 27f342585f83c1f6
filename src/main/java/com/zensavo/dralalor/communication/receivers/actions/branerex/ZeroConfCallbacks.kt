/*
 * Small function objects used around local zero-configuration robot connection in
 * BranerexZeroConfActionsReceiver. ZeroConfConnectingReset clears the receiver's discoveryRunning
 * flag, and ZeroConfCallbacks sends null under LOCAL_ROBOT_CONNECTION_FAILED. Both ignore the
 * error they are given, which may be null. LongTermSessionKeyRequester returns whatever
 * IotManager.registerDevice returns for its held request.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest
import com.zensavo.dralalor.communication.receivers.dictionary.ZeroConfDictionary

class ZeroConfConnectingReset(
        private val receiver: BranerexZeroConfActionsReceiver
) : ((Throwable?) -> Unit) {

    override fun invoke(error: Throwable?) {
        receiver.discoveryRunning = false
    }
}

class ZeroConfCallbacks(
        private val receiver: BranerexZeroConfActionsReceiver
) : ((Throwable?) -> Unit) {

    override fun invoke(error: Throwable?) {
        receiver.sendResult(
                value = null,
                key = ZeroConfDictionary.Results.LOCAL_ROBOT_CONNECTION_FAILED.key
        )
    }
}

class LongTermSessionKeyRequester(
        private val request: IotLongTermSessionKeyRequest
) : ((IotManager) -> Any?) {

    override fun invoke(iotManager: IotManager): Any? = iotManager.registerDevice(request)
}
