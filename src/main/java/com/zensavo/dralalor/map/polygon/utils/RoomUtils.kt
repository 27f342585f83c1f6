package com.zensavo.dralalor.map.polygon.utils

import android.content.Context
import com.zensavo.dralalor.beans.item_list.RoomSubtypeItemList
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.aspitefal.R

class RoomUtils {
    companion object {
        fun buildRoomsLabel(context: Context, roomIds: List<Number>, allRooms: List<Room>): String {
            var label: String? = null

            // An empty id list leaves the label null, so the fallback string is returned.
            if (roomIds.isNotEmpty()) {
                label = ""

                // Ids with no matching room add nothing, so a list of only unknown ids also yields
                // the fallback.
                for (n in roomIds) {
                    for (room in allRooms) {
                        // Ids are compared as Int, so a non-integer Number is truncated before
                        // matching.
                        if (room.roomId == n.toInt()) {
                            val name = room.name
                            val type = room.roomType.toString()
                            val display = getRoomDisplayName(context, room.roomOrdinal, name, type)

                            label = label + display
                            label = label + ", "
                        }
                    }
                }
            }

            // The trailing ", " is only there when a room matched; cutting at the last ", " keeps
            // every room's name, e.g. "Kitchen, Hall, " becomes "Kitchen, Hall".
            return if (label != null && label.length > 2) {
                label.substring(0, label.lastIndexOf(", "))
            } else {
                context.getString(R.string.map_no_room_selected_label_android)
            }
        }

        fun getRoomDisplayName(
            context: Context, roomId: Int, roomName: String?, roomType: String?): String {
            // Null or empty types map to NONE without calling fromValue.
            val localRoomType = if (roomType != null && roomType.isNotEmpty()) {
                LocalRoomType.fromValue(roomType)
            } else {
                LocalRoomType.NONE
            }

            // A non-empty stored name wins over the type title, and the numbered default name is
            // used only when there is neither.
            return when {
                !roomName.isNullOrEmpty() -> roomName
                localRoomType != LocalRoomType.NONE ->
                    RoomSubtypeItemList(context, localRoomType).title
                else -> context.getString(R.string.map_customize_area_default_room_name, roomId.toString())
            }
        }
    }
}
