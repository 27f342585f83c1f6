/*
 * Turns each tooltip anchor whose id matches one of three fixed strings into a tooltip paired with
 * that anchor, using the matching map-edition configuration. Anchors with any other id are
 * dropped. Output keeps the input order.
 */
package com.zensavo.dralalor.map.permanent.helpmetouse.usecase

import com.zensavo.dralalor.helpmetouse.model.TooltipConfiguration
import com.zensavo.modtooltips.model.Tooltip
import com.zensavo.modtooltips.model.TooltipAnchor
import com.zensavo.modtooltips.model.TooltipOverlayShape
import com.zensavo.modtooltips.model.TooltipWithAnchor

/**
 * get the proper tooltips from the anchors
 */
class GetMapEditionTooltipsUseCaseImpl : GetMapEditionTooltipsUseCase {
    override fun buildTooltips(anchors: List<TooltipAnchor>): ArrayList<TooltipWithAnchor> {
        return ArrayList<TooltipWithAnchor>().apply {
            // An unknown id adds nothing, so the list can be shorter than the input. Empty input
            // gives an empty list.
            anchors.forEach { tooltip ->
                val tooltipConfig: TooltipConfiguration? = when (tooltip.id) {
                    // The match is exact and case-sensitive. For example, "merge" finds no
                    // configuration and is skipped.
                    ID_MERGE -> TooltipConfiguration.MapEdition.Merge
                    ID_SPLIT -> TooltipConfiguration.MapEdition.Split
                    ID_AREAS -> TooltipConfiguration.MapEdition.Zones
                    else -> null
                }

                // Each built tooltip uses a circle overlay and the configuration's tracking key as
                // its analytics description.
                tooltipConfig?.let { config ->
                    val newTooltipWithAnchor = TooltipWithAnchor(
                        tooltip = Tooltip(
                            overlayShape = TooltipOverlayShape.Circle(),
                            title = config.descriptionResId,
                            description = config.descriptionResId,
                            analyticsDescription = config.trackingKey
                        ),
                        anchor = tooltip
                    )

                    // Anchors that repeat an id each get their own entry. Nothing is deduplicated.
                    add(newTooltipWithAnchor)
                }
            }
        }
    }

    companion object {
        // Here we defined tooltip id that we'll use in the use case implementation
        private const val ID_MERGE = "MERGE"
        private const val ID_SPLIT = "SPLIT"
        private const val ID_AREAS = "AREAS"
    }
}
