package com.zensavo.dralalor.communication.rx

import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver

/**
 * Pairs the dispatcher that sends IoT actions with the receiver that the callbacks in this package
 * unregister once they get their answer.
 */
class IotRxActionsDispatcher(
        val iotActionsDispatcher: IotActionsDispatcher,
        val iotActionsResultReceiver: IotActionsResultReceiver
) {
    /** The rx sources' names of the two members. */
    val resultReceiver get() = iotActionsResultReceiver
    val actionsDispatcher get() = iotActionsDispatcher
}
