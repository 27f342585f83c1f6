package com.zensavo.dralalor.home.favorites.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@UserfitPreview
@Composable
private fun FavoritesBlockPreview() {
    UserfitTheme {
        Surface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // A null number previews a card with no number shown.
                FavoriteCard(title = "Favorite 1", number = null, onClick = remember { {} })
                FavoriteCard(title = "Favorite with very long name", number = 2, onClick = remember { {} })
                // This title is long enough to be cropped, previewing how an overflowing name is
                // cut off.
                FavoriteCard(
                    title = "Favorite with cropped name cropped name cropped name cropped name",
                    number = 2,
                    onClick = remember { {} },
                )
            }
        }
    }
}

@UserfitPreview
@Composable
internal fun FavoritesBlockSurfacePreview() {
    UserfitTheme {
        Surface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Shows the disabled and enabled button states side by side for comparison.
                AddFavoriteButton(onClick = remember { {} }, enabled = false)
                AddFavoriteButton(onClick = remember { {} }, enabled = true)
            }
        }
    }
}

@UserfitPreview
@Composable
private fun FavoritesBlockListPreview() {
    UserfitTheme {
        Surface {
            // An empty favorites list previews the block as it looks before any favorite exists.
            FavoritesBlockContent(
                favorites = emptyList(),
                onFavoriteClick = remember { {} },
                onAddFavoriteClick = remember { {} },
                onManageFavoritesClick = remember { {} },
            )
        }
    }
}
