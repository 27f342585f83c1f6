/*
 * Turns the outcome of a Tuya map request into a result broadcast. callbackType, fixed at
 * construction, decides how the single invoke argument is cast and which MapDictionary result key
 * receives it. Failure types log the Throwable and send null, while success types forward the
 * value.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

import timber.log.Timber

internal class TuyaMapResultCallback(
    private val receiver: TuyaMapsActionsReceiver,
    private val callbackType: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // Types 0, 1 and 5 expect a Throwable, 2 a List, 4 a PolygonGlobalMap, and 3 or any other
        // number a CurrentMapState; a mismatched argument makes the cast throw ClassCastException.
        when (callbackType) {
            // Types 0 and 4 both answer GET_CURRENT_TEMPORARY_MAP, so listeners tell failure from
            // success only by a null versus a map payload.
            0 -> {
                val error = data as Throwable
                Timber.e("Tuya # Temporary Maps # Failed to get Temporary map: $error")
                receiver.sendResult(
                    null,
                    MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key,
                )
            }
            1 -> {
                val error = data as Throwable
                Timber.e(
                    "Tuya # Get Recognized Objects # Failed to get recognized objects error=$error",
                )
                receiver.sendResult(
                    null,
                    MapDictionary.Results.GET_RECOGNIZED_OBJECTS.key,
                )
            }
            2 -> {
                data as List<*>
                Timber.i("Tuya # Get Recognized Objects # Successfully")
                // The list is copied into a new ArrayList before sending, whatever List
                // implementation came in.
                receiver.sendResult(
                    ArrayList(data),
                    MapDictionary.Results.GET_RECOGNIZED_OBJECTS.key,
                )
            }
            3 -> {
                data as CurrentMapState
                receiver.sendResult(
                    data,
                    MapDictionary.Results.GET_CURRENT_MAP_STATE.key,
                )
            }
            4 -> {
                data as PolygonGlobalMap
                Timber.i("Tuya # Temporary Map # Get Temporary Map Success: $data")
                receiver.sendResult(
                    data,
                    MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key,
                )
            }
            5 -> {
                val error = data as Throwable
                Timber.e(
                    "Tuya # Switch To Another Map # Failed to change the current map to error=$error",
                )
                receiver.sendResult(
                    null,
                    MapDictionary.Results.USE_MAP.key,
                )
            }
            else -> {
                data as CurrentMapState
                receiver.sendResult(
                    data,
                    MapDictionary.Results.GET_CURRENT_MAP_STATE.key,
                )
            }
        }
    }
}
