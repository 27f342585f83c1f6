/*
 * Groups the fill, stroke, decor and center settings for drawing one map room component; only the
 * fill has no default.
 */
package com.zensavo.dralalor.map.permanent.render

data class MapRoomComponentRendering(
    val fillRendering: FillRendering,
    val strokeRendering: StrokeRendering = StrokeRendering.NoStroke,
    val decorRendering: DecorRendering = DecorRendering.NoDecor,
    val centerRendering: CenterRendering = CenterRendering.Hidden
)
