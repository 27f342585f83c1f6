/*
 * One callback class whose FireType, fixed at construction, decides what an Rx result becomes and
 * the key it is sent under through BranerexMapActionsReceiver. Success types cast the result to
 * PolygonGlobalMap or CurrentMapState, and a value of another type throws ClassCastException
 * inside the callback. Error types use the result only for logging and send null,
 * CurrentMapState.Unavailable or false.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import timber.log.Timber

class BranerexMapCallbacks(
        private val receiver: BranerexMapActionsReceiver,
        private val fireType: FireType
) : ((Any) -> Unit) {

    companion object {
        enum class FireType {
            CURRENT_MAP,
            CURRENT_MAP_ERROR,
            CURRENT_MAP_STATE,
            ALL_MAPS,
            FETCH_ALL_MAPS_ERROR,
            DECLINE_SUGGESTED_MAP_ERROR
        }
    }

    /**
     * The parameter is Any, so one instance can serve as onSuccess, onNext or onError. For the
     * error types, result is the Throwable.
     */
    override fun invoke(result: Any) {
        when (fireType) {
            FireType.CURRENT_MAP ->
                receiver.sendResult(
                        value = result as PolygonGlobalMap,
                        key = MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key
                )
            FireType.CURRENT_MAP_ERROR -> {
                receiver.sendResult(
                        value = null,
                        key = MapDictionary.Results.GET_CURRENT_TEMPORARY_MAP.key
                )
            }
            // CURRENT_MAP_STATE and ALL_MAPS send under the same key, so listeners cannot tell a
            // fresh-map answer from a stream update.
            FireType.CURRENT_MAP_STATE ->
                receiver.sendResult(
                        value = result as CurrentMapState,
                        key = MapDictionary.Results.GET_CURRENT_MAP_STATE.key
                )
            FireType.FETCH_ALL_MAPS_ERROR -> {
                Timber.e("Branerex # Fail to get fresh map: $result")
                receiver.sendResult(
                        value = CurrentMapState.Unavailable,
                        key = MapDictionary.Results.GET_CURRENT_MAP_STATE.key
                )
            }
            // A decline failure sends false, not null, so listeners of DECLINE_SUGGESTED_MAP
            // receive a Boolean either way.
            FireType.DECLINE_SUGGESTED_MAP_ERROR -> {
                Timber.e("Branerex # Fail to decline suggested map: $result")
                receiver.sendResult(
                        value = false,
                        key = MapDictionary.Results.DECLINE_SUGGESTED_MAP.key
                )
            }
            FireType.ALL_MAPS -> {
                receiver.sendResult(
                        value = result as CurrentMapState,
                        key = MapDictionary.Results.GET_CURRENT_MAP_STATE.key
                )
            }
        }
    }
}
