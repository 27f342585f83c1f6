/*
 * Invoked with a Disposable, it builds one request intent that carries the map id under the MAP_ID
 * argument key and hands it to the dispatcher's gyroMapActionsDispatcher.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication

import android.content.Intent
import io.reactivex.disposables.Disposable

/** Dispatches the gyro map request for [mapId]: get when [kind] is 0, observe otherwise. **/
class GyroMapDispatchCallback(private val dispatcher: GyroMapActionsRxDispatcher, private val mapId: String, private val kind: Int) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        // Only kind 0 sends GET_GYRO_MAP; any other value, such as 1 or -1, sends
        // OBSERVE_GYRO_MAP.
        when (kind) {
            0 -> dispatcher.gyroMapActionsDispatcher.dispatchAction(Intent(GyroMapDictionary.Actions.GET_GYRO_MAP.key).apply {
                putExtra(GyroMapDictionary.Arguments.MAP_ID.key, mapId)
            })
            else -> dispatcher.gyroMapActionsDispatcher.dispatchAction(Intent(GyroMapDictionary.Actions.OBSERVE_GYRO_MAP.key).apply {
                putExtra(GyroMapDictionary.Arguments.MAP_ID.key, mapId)
            })
        }
    }
}
