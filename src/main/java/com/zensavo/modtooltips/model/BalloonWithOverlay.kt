/*
 * Pairs a balloon with the overlay drawn around its anchor.
 */
package com.zensavo.modtooltips.model

data class BalloonWithOverlay(
    val gsBalloon: GSBalloon,
    val overlay: TooltipOverlay,
)
