package com.zensavo.dralalor.favorite.repository.model.sharedmodel

data class Favorite(
    val id: String,
    var name: String,
    var mapId: Long,
    val rooms: MutableSet<Int>
) {
    companion object {
        // To verify if a favoriteId is valid
        fun isValidId(favoriteId: String): Boolean {
            // Only the literal "-1" is rejected; an empty string counts as valid.
            return "-1" != favoriteId
        }
    }
}
