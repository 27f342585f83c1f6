/*
 * Finishes a room update or area addition. Cases 0 and 2 log the failure with the constructor
 * room's id and send null. Case 1 sends the constructor's room, and any other index sends the Room
 * it receives, each under results.key.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import timber.log.Timber

class RoomUpdateHandler(
    private val actionsReceiver: TuyaMapsEditionsActionsReceiver,
    private val results: MapDictionary.Results,
    private val room: Room,
    private val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Takes the room first and passes the arguments on in the primary constructor's order.
     */
    constructor(
        room: Room,
        actionsReceiver: TuyaMapsEditionsActionsReceiver,
        results: MapDictionary.Results,
        caseIndex: Int
    ) : this(actionsReceiver, results, room, caseIndex)

    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Both error cases throw ClassCastException when the value is not a Throwable.
                val error = value as Throwable
                Timber.e("Tuya # Fail to update Room with ID ${room.roomId}, error: $error")
                actionsReceiver.sendResult(null, results.key)
            }
            1 -> {
                val updatedRoom = value as Room
                // Sends the room given to the constructor, with the values sent: the result is the
                // map's last room, which need not be the one updated.
                actionsReceiver.sendResult(room, results.key)
            }
            2 -> {
                val error = value as Throwable
                Timber.e("Tuya # Fail to add Area with ID ${room.roomId}, error: $error")
                actionsReceiver.sendResult(null, results.key)
            }
            else -> {
                // Unlike case 1, this sends the room received as the argument.
                val updatedRoom = value as Room
                actionsReceiver.sendResult( updatedRoom, results.key)
            }

        }
        return Unit
    }
}
