/*
 * Ties an id and view to a tooltip anchor; its type defaults to
 * DralaLorHelpMeToUseType.MapEdition.
 */
package com.zensavo.modtooltips.model

import android.view.View

import com.zensavo.dralalor.helpmetouse.model.DralaLorHelpMeToUseType

data class DefaultTooltipAnchor(
    override val id: String,
    override val view: View,
    val type: HelpMeToUseType = DralaLorHelpMeToUseType.MapEdition
) : TooltipAnchor()
