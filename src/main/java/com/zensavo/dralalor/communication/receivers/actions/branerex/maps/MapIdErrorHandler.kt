/*
 * Error callback for map actions that carry a map ID. The OnErrorAction given at construction
 * picks the log message and the result key, and the ID appears only in the log. Save and delete
 * failures send false under SAVE_MAP or DELETE_MAP, while a use-map failure sends null under
 * USE_MAP, so listeners of each key must expect that type.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import timber.log.Timber

class MapIdErrorHandler(
        private val mapId: Long,
        private val receiver: BranerexMapActionsReceiver,
        private val onErrorAction: OnErrorAction
) : ((Throwable) -> Unit) {

    companion object {
        enum class OnErrorAction {
            ON_SAVE_MAP_ERROR,
            ON_USE_MAP_ERROR,
            ON_DELETE_MAP_ERROR
        }
    }

    override fun invoke(throwable: Throwable) {
        when (onErrorAction) {
            OnErrorAction.ON_SAVE_MAP_ERROR -> {
                Timber.e("Branerex # Fail to save map with id $mapId: $throwable")
                receiver.sendResult(
                        value = false,
                        key = MapDictionary.Results.SAVE_MAP.key
                )
            }
            // For example, a failure using map 7 logs "Fail to use map with id 7" with the
            // throwable and sends null under USE_MAP.
            OnErrorAction.ON_USE_MAP_ERROR -> {
                Timber.e("Branerex # Fail to use map with id $mapId: $throwable")
                receiver.sendResult(
                        value = null,
                        key = MapDictionary.Results.USE_MAP.key
                )
            }
            OnErrorAction.ON_DELETE_MAP_ERROR -> {
                Timber.e("Branerex # Fail to delete map with id $mapId: $throwable")
                receiver.sendResult(
                        value = false,
                        key = MapDictionary.Results.DELETE_MAP.key
                )
            }
        }
    }
}
