/*
 * Renders IDE previews of the favorites block composables, each wrapped in the app theme and a
 * Surface so colours and typography match the running app. One preview stacks favorite cards with
 * 16 dp padding and spacing, one compares the add button with and without its label, and one shows
 * the full content with an empty favorites list.
 */
package com.zensavo.dralalor.home.favorites.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

@Preview
@Composable
private fun FavoritesBlockPreview() {
    ProvideAppTheme {
        Surface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each callback is an empty lambda held in remember, so the same instance is
                // reused across recompositions; this card passes a null count while the next
                // passes 2, covering both forms.
                FavoriteCard(title = "Favorite 1", count = null, onPlayClicked = remember { {} })
                FavoriteCard(title = "Favorite with very long name", count = 2, onPlayClicked = remember { {} })
                // This title is long enough to show how the card handles text that may not fit its
                // width.
                FavoriteCard(
                    title = "Favorite with cropped name cropped name cropped name cropped name",
                    count = 2,
                    onPlayClicked = remember { {} },
                )
            }
        }
    }
}

@Preview
@Composable
internal fun FavoritesBlockSurfacePreview() {
    ProvideAppTheme {
        Surface {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Shows the button without and with its label side by side for comparison.
                AddFavoriteButton(onClick = remember { {} }, showLabel = false)
                AddFavoriteButton(onClick = remember { {} }, showLabel = true)
            }
        }
    }
}

@Preview
@Composable
private fun FavoritesBlockListPreview() {
    ProvideAppTheme {
        Surface {
            FavoritesBlockContent(
                favorites = emptyList(),
                onFavoriteClicked = remember { {} },
                onAddFavoriteClicked = remember { {} },
                onManageFavoritesClicked = remember { {} },
            )
        }
    }
}
