/*
 * Two overlay shapes, each with optional padding and margin.
 */
package com.zensavo.modtooltips.model

sealed class TooltipOverlayShape {
    /**
     * Radius defaults to defaultRadius, 50 dp in pixels.
     */
    data class Circle(
        val overlayPadding: Float? = null,
        val overlayMargin: Float? = null,
        val radius: Float = defaultRadius
    ) : TooltipOverlayShape()

    /**
     * Corner radii default to zero.
     */
    data class RoundedRectangle(
        val overlayPadding: Float? = null,
        val overlayMargin: Float? = null,
        val radiusX: Float = 0f,
        val radiusY: Float = 0f
    ) : TooltipOverlayShape()
}
