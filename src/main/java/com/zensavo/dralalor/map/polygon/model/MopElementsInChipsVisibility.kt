package com.zensavo.dralalor.map.polygon.model

/**
 * Whether the rooms' chips show their mop settings; the rendering factory hides them by default.
 */
sealed class MopElementsInChipsVisibility {
    data object Hidden : MopElementsInChipsVisibility()
}
