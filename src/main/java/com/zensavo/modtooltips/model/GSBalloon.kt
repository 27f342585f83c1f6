/*
 * Holds a Balloon with its alignment, which defaults to Top.
 */
package com.zensavo.modtooltips.model

import com.skydoves.balloon.Balloon

data class GSBalloon(
    val balloon: Balloon,
    val alignment: TooltipAlignment = TooltipAlignment.Top
)
