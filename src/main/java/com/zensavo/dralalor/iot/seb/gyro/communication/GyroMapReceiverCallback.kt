/*
 * Bundles six callbacks for the gyro map streams into one function object, with the constructor's
 * kind choosing reset, merge-and-send, get error, get result, filter or observe error. The
 * branches read or write the receiver's listening flag and globalMap, and every result goes out
 * under the GET_GYRO_MAP key. Only kind 4 returns a Boolean; the rest return Unit.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import timber.log.Timber

/** Callbacks of the gyro map streams of [GyroMapActionsReceiver], selected by [kind]. **/
class GyroMapReceiverCallback(
        private val receiver: GyroMapActionsReceiver,
        private val kind: Int
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                receiver.run {
                    // Kind 0 stops listening and swaps the gathered map for an empty one of the
                    // same asset, so the next merge starts from zero points.
                    listening = false
                    // Clean ALL gyro map data.
                    globalMap = PixelizedGlobalMap(iotAppliance.assetId)
                }
                return Unit
            }
            1 -> {
                val map = value as PixelizedGlobalMap
                receiver.run {
                    // Points are appended, not merged, so repeats are kept: 10 held and 3 new
                    // points give 13.
                    globalMap = globalMap.copy(map = globalMap.map + map.map)
                    globalMap.dockingPose = map.dockingPose
                    Timber.d("GyroMap # Observe Gyro Map onNext new points (new data size/total size): ${map.map.size}/${globalMap.map.size}")
                    val key = GyroMapDictionary.Results.GET_GYRO_MAP.key
                    sendResult(globalMap.copy(), key)
                }
                return Unit
            }
            2 -> {
                val error = value as Throwable
                Timber.e("GyroMap # Get Gyro Map error $error")
                val key = GyroMapDictionary.Results.GET_GYRO_MAP.key
                receiver.sendResult(null, key)
                return Unit
            }
            3 -> {
                val map = value as PixelizedGlobalMap
                val key = GyroMapDictionary.Results.GET_GYRO_MAP.key
                receiver.sendResult(map, key)
                return Unit
            }
            4 -> {
                value as PixelizedGlobalMap
                // Kind 4 acts as a filter: a map passes while listening or while nothing is
                // gathered yet, and is dropped once listening is false and points are held.
                return receiver.listening || receiver.globalMap.map.isEmpty()
            }
            else -> {
                val throwable = value as Throwable
                Timber.e("GyroMap # Observe Gyro Map error $throwable")
                val key = GyroMapDictionary.Results.GET_GYRO_MAP.key
                receiver.sendResult(null, key)
                return Unit
            }
        }
    }
}
