/*
 * Closed set of two alignments, Top and Bottom, used by tooltips and balloons.
 */
package com.zensavo.modtooltips.model

sealed class TooltipAlignment {
    data object Top : TooltipAlignment()
    data object Bottom : TooltipAlignment()
}
