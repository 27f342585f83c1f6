package com.zensavo.dralalor.home.favorites.composable

/**
 * @param [id] The ID of the favorite room. Should be the zone ID of the favorite room
 * @param[name] The name of the favorited room. This will be the display name of the favorite room.
 * @param [floorNumber] The floor number of the room.
 */
class FavoritesBlockItem(
    val id: String,
    val name: String,
    val floorNumber: Int?,
) {
    override fun toString(): String {
        return "FavoritesBlockItem(id=$id, name=$name, floorNumber=$floorNumber)"
    }

    /**
     * Two items are equal only when id, name and floor number all match, so the same room under a
     * new name counts as a change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FavoritesBlockItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (floorNumber != other.floorNumber) return false

        return true
    }

    /**
     * Uses the same three fields as equals, so equal items share a hash; a null floor number adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (floorNumber?.hashCode() ?: 0)
        return result
    }
}
