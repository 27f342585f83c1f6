/*
 * Supplies Compose previews of the favorites block with seven item lists: one empty, and others of
 * two to four rooms. Across them they mix null floors with floors 0 and 2, skip some IDs, and use
 * long, short and empty names.
 */
package com.zensavo.dralalor.home.favorites.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class FavoriteBlockPreviewParameterProvider : PreviewParameterProvider<List<FavoritesBlockItem>> {
    /**
     * Declared with get(), so each read of values builds a new sequence. Each list is one preview
     * parameter value, starting with the empty case.
     */
    override val values: Sequence<List<FavoritesBlockItem>>
        get() = sequenceOf(
            emptyList(),
            listOf(
                FavoritesBlockItem("1", "Room 1", null),
                FavoritesBlockItem("3", "Room 3", null),
                FavoritesBlockItem("4", "Room 4", null),
            ),
            listOf(
                FavoritesBlockItem("1", "Room 1", null),
                FavoritesBlockItem("2", "Room 2", null),
            ),
            listOf(
                FavoritesBlockItem("1", "RoomRoomRoomRoom 1", null),
                FavoritesBlockItem("2", "RoomBisBisBis Room2", 0),
                FavoritesBlockItem("3", "IloveMuzik", null),
                FavoritesBlockItem("4", "IloveInternet", 2),
            ),

            listOf(
                FavoritesBlockItem("1", "1", null),
                FavoritesBlockItem("2", "Room2", 0),
                FavoritesBlockItem("3", "IloveMuzik", null),
                FavoritesBlockItem("4", "IloveInternet", 2),
            ),
            listOf(
                FavoritesBlockItem("1", "1", null),
                FavoritesBlockItem("2", "", null),
            ),
            listOf(
                FavoritesBlockItem("1", "ilove", null),
                FavoritesBlockItem("3", "", null),
                FavoritesBlockItem("4", "", null),
            ),
        )
}
