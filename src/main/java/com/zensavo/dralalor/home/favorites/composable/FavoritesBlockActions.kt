package com.zensavo.dralalor.home.favorites.composable

import androidx.compose.runtime.Stable

/**
 * Contains actions available on favorites graphical block
 */
@Stable
interface FavoritesBlockActions
