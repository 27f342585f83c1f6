/*
 * Models the three placeholder choices while an image loads; only Placeholder carries a painter,
 * and it may be null.
 */
package com.zensavo.modimageloader.ui.model

import androidx.compose.ui.graphics.painter.Painter

sealed class GSImagePlaceholder {
    data object None : GSImagePlaceholder()
    data class Placeholder(val painter: Painter?) : GSImagePlaceholder()
    data object LowResolution : GSImagePlaceholder()
}
