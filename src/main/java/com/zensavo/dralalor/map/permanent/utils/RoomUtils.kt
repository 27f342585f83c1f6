package com.zensavo.dralalor.map.permanent.utils

import android.content.Context
import com.zensavo.dralalor.R
import com.zensavo.dralalor.beans.item_list.RoomSubtypeItemList
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.mod.content.util.StringUtil

/**
 *  Set of utility functions relative to room names
 */
class RoomUtils {

    companion object {
        /**
         * Returns a formatted list of rooms details to be used in views
         * @param context reference to the context
         * @param roomIds list of ids of rooms that needs to be displayed
         * @param allRooms collection of rooms used to output their name and type
         */
        fun getRoomNamesLabel(context: Context, roomIds: List<Int>, allRooms: List<Room>): String {
            // Null marks "no ids requested" so both that case and "no id matched" fall through to
            // the no-room label below.
            var roomNamesLabel: String? = null

            if (roomIds.isNotEmpty()) {
                roomNamesLabel = ""

                roomIds.forEach { eachId ->
                    allRooms.forEach { room: Room ->
                        if (room.roomId == eachId) {
                            // Every matching room is appended with a trailing ", ", e.g. two
                            // matches give "Kitchen, Bath, "; an id listed twice is appended
                            // twice.
                            roomNamesLabel += "${getSingleRoomName(
                                    context,
                                    room.name,
                                    room.roomType.toString(),
                                    room.roomOrdinal)}, "
                        }
                    }
                }
            }

            roomNamesLabel?.let {
                // A label longer than two characters holds at least one name, so the last ", " is
                // cut, giving "Kitchen, Bath".
                if (it.length > 2) {
                    return it.substring(0, it.lastIndexOf(", "))
                }
            }

            return context.getString(R.string.map_no_room_selected_label_android)
        }

        /**
         * Returns a formatted room name depending on parameters available on the room itself
         * @param context reference to the context
         * @param metadata name which has been set by the user on the map
         * @param inputRoomType type of the room as communicated by the robot
         * @param roomTypeOrdinal order which can be set if metadata is not defined
         */
        fun getSingleRoomName(context: Context, metadata: String?, inputRoomType: String?, roomTypeOrdinal: Int): String {
            var roomType: LocalRoomType = LocalRoomType.NONE

            // The room type is parsed only when a type string is present; otherwise NONE is kept
            // so the ordinal fallback applies.
            if (false == StringUtil.isEmpty(inputRoomType)) {
                roomType = LocalRoomType.fromValue(inputRoomType!!)
            }

            // Order of preference: the user-set name, then the title of the known room type, then
            // a default name built from the ordinal.
            return if (false == StringUtil.isEmpty(metadata)) {
                metadata!!
            } else if (roomType != LocalRoomType.NONE) {
                RoomSubtypeItemList(context, roomType)
                        .title
            } else {
                context.getString(R.string.map_customize_area_default_room_name, roomTypeOrdinal.toString())
            }
        }
    }

}
