/*
 * Four per-side float insets, with a second constructor for symmetric values.
 */
package com.zensavo.modtooltips.compose.model

data class Padding(
    val start: Float,
    val end: Float,
    val top: Float,
    val bottom: Float
) {
    /**
     * Padding(4f) gives start and end 4, top and bottom 0.
     */
    constructor(
        horizontal: Float = 0.0f,
        vertical: Float = 0.0f
    ) : this(horizontal, horizontal, vertical, vertical)
}
