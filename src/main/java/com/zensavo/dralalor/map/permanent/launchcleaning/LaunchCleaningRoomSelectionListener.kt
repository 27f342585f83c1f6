/*
 * Adapts the permanent map's room-selection callbacks to two lambdas. A selection change is passed
 * to onRoomInfoRequested, and a deselection passes the deselected room to onRoomSelected.
 */
package com.zensavo.dralalor.map.permanent.launchcleaning

import com.zensavo.dralalor.map.permanent.interfaces.PermanentMapRoomSelectionInterface
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

internal class LaunchCleaningRoomSelectionListener(
    private val onRoomSelected: (room: Room?) -> Unit,
    private val onRoomInfoRequested: (room: Room) -> Unit,
) : PermanentMapRoomSelectionInterface {

    override fun onRoomSelectionChanged(room: Room) {
        onRoomInfoRequested(room)
    }

    override fun onRoomDeselected(room: Room) {
        onRoomSelected(room)
    }

}
