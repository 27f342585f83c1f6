package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import com.zensavo.dralalor.beans.localenum.RoomState

/**
 * The current customized state of an area.
 */
enum class AreaCustomState(val value: String) {
    /**
     * The string values are the wire names matched when mapping an area state.
     */
    SPOT("spot"),
    NO_MOP("no_mop"),

    /** An area custom state this app can't handle */
    UNKNOWN("unknown");

    companion object {
        /** The custom state a room is stored with: spot for a temporary zone, no-mop for a no-mop zone. */
        fun getFromRoomStateValue(roomState: RoomState): AreaCustomState = when (roomState) {
            RoomState.TEMPORARY_ZONE -> SPOT
            RoomState.NO_MOP_ZONE -> NO_MOP
            else -> UNKNOWN
        }
    }
}
