/*
 * Casts its argument to Room and returns the value of rxActionsDispatcher.awaitCurrentMapState().
 * Both cases make the same call, and a non-Room argument throws ClassCastException before the
 * call.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

class RoomStatusMapper(private val actionsReceiver: TuyaMapsEditionsActionsReceiver, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val room = value as Room
        return when (caseIndex) {
            0 -> actionsReceiver.rxActionsDispatcher.awaitCurrentMapState()
            else -> actionsReceiver.rxActionsDispatcher.awaitCurrentMapState()
        }
    }
}
