package com.zensavo.dralalor.map.permanent.zone.configuration

import com.zensavo.dralalor.beans.localenum.RoomState

/**
 * The kinds of zone drawn on a permanent map; each is held on the map as a room in [roomState].
 */
enum class ZoneType(val roomState: RoomState) {
    CLEANING(RoomState.CLEANING_ZONE),
    NO_GO(RoomState.NO_GO_ZONE),
    NO_MOP(RoomState.NO_MOP_ZONE),
    SUGGESTED_NO_GO(RoomState.SUGGESTED_NO_GO_ZONE)
}
