package com.zensavo.dralalor.favorite.favoriteslist

import com.zensavo.dralalor.beans.item_list.AbsSubItemList
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * One favorite of the list: its id, its name, the ids of its rooms and the rooms of its map (empty
 * when its map is no longer known).
 */
class FavoritesItemList(
    val id: String,
    val name: String,
    val rooms: List<Int>,
    val mapRooms: List<Room>
) : AbsSubItemList(name, 0) {

    /**
     * The names of the favorite's rooms found on its map, in the map's order.
     */
    val roomNames: List<String>
        get() = mapRooms.filter { it.roomId in rooms }.mapNotNull { it.name }
}
