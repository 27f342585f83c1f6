package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * A common interface for components that can add or remove rooms from the selection
 */
interface PermanentMapRoomSelectionInterface {

    /**
     * Called when a room has become unselected.
     */
    fun onRoomSelectionChanged(room: Room)

    /**
     * Called when a room has been picked (selected).
     */
    fun onRoomDeselected(room: Room)

}
