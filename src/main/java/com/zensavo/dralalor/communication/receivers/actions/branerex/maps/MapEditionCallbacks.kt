/*
 * Callback whose FireType routes room edit outcomes to BranerexMapsEditionsActionsReceiver.
 * ROOM_UPDATED and ADD_AREA send the result cast to Room? under UPDATE_ROOM or ADD_AREA, and the
 * matching error types send null under the same keys. Because the cast is nullable, a null success
 * passes through as null, so listeners see the same value as for a failure.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

class MapEditionCallbacks(
        private val receiver: BranerexMapsEditionsActionsReceiver,
        private val fireType: FireType
) : ((Any?) -> Unit) {

    companion object {
        enum class FireType {
            ROOM_UPDATED,
            ROOM_UPDATE_ERROR,
            ADD_AREA,
            ADD_AREA_ERROR
        }
    }

    /**
     * result is Any?, so an instance fits success and error handlers alike. A non-null value that
     * is not a Room fails the cast with ClassCastException.
     */
    override fun invoke(result: Any?) {
        when (fireType) {
            FireType.ROOM_UPDATED -> receiver.sendResult(
                    value = result as Room?,
                    key = MapDictionary.Results.UPDATE_ROOM.key
            )
            FireType.ROOM_UPDATE_ERROR -> receiver.sendResult(
                    value = null,
                    key = MapDictionary.Results.UPDATE_ROOM.key
            )
            FireType.ADD_AREA -> receiver.sendResult(
                    value = result as Room?,
                    key = MapDictionary.Results.ADD_AREA.key
            )
            FireType.ADD_AREA_ERROR -> receiver.sendResult(
                    value = null,
                    key = MapDictionary.Results.ADD_AREA.key
            )
        }
    }
}
