/*
 * Value key pairing a tooltip id with its usage type; equality uses both fields.
 */
package com.zensavo.modtooltips.compose.model

import com.zensavo.modtooltips.model.HelpMeToUseType

data class TooltipIdWithType(
    val tooltipId: String,
    val type: HelpMeToUseType
)
