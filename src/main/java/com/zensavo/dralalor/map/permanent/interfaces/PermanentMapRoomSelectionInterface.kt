package com.zensavo.dralalor.map.permanent.interfaces

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * A common interface for components that can add or remove rooms from the selection
 */
interface PermanentMapRoomSelectionInterface {

    /**
     * Called for any change to a room's selection state; deselection also has its own callback
     * below.
     */
    fun onRoomSelectionChanged(room: Room)

    fun onRoomDeselected(room: Room)

}
