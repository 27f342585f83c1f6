/*
 * Renders MapExplorationIntroductionScreen in the Compose design-time preview with an AdviceState
 * holding five advice items and an actions object whose callbacks do nothing. The advice layout
 * can be checked without a view model. The item ids reuse the ordinals of
 * MapExplorationIntroductionItemType. Two of the items carry a help link and three leave it null.
 */
package com.zensavo.dralalor.mapexploration.introduction

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState.AdviceState
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource

/**
 * Private to this file and called by nothing here; the preview tooling invokes it without
 * arguments.
 */
@Preview
@Composable
private fun AdvicesPreview() {
    // Each id is the ordinal of its MapExplorationIntroductionItemType entry, so it depends on the
    // declaration order in that enum; moving an entry shifts the ids these items carry.
    MapExplorationIntroductionScreen(
        state = AdviceState(
            listOf(
                AdviceState.AdviceItem(
                    id = MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.DOCKING_STATION.ordinal,
                    iconResourceId = R.drawable.ic_plugged_dock_station_s80,
                    description = TextResource.fromString("Ensure that the docking station of Toto is plugged and installed according to the user's guide recommendations."),
                    helpLink = TextResource.fromString("Docking station instructions")
                ),
                AdviceState.AdviceItem(
                    id = MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.REMAIN_AVAILABLE.ordinal,
                    iconResourceId = R.drawable.ic_remain_available_s80,
                    description = TextResource.fromString("Please remain available during all the exploration process."),
                    helpLink = null,
                ),
                AdviceState.AdviceItem(
                    id = MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.TIDY_YOUR_HOUSE.ordinal,
                    iconResourceId = R.drawable.ic_tidy_your_house_s80,
                    description = TextResource.fromString("Tidy your house to let Toto move without trouble."),
                    helpLink = null
                ),
                AdviceState.AdviceItem(
                    id = MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.KEEP_DOORS_OPENED.ordinal,
                    iconResourceId = R.drawable.ic_keep_doors_open_s80,
                    description = TextResource.fromString("Leave the doors opened."),
                    helpLink = null
                ),
                AdviceState.AdviceItem(
                    id = MapExplorationIntroductionViewModel.MapExplorationIntroductionItemType.MOP.ordinal,
                    iconResourceId = R.drawable.ic_unclip_mop_s80,
                    description = TextResource.fromString("Unclip the mop below the robot"),
                    helpLink = TextResource.fromString("How to unclip the mop?")
                )
            )
        ),
        actions = object : MapExplorationRequirementActions {
            // Empty bodies mean that clicking a help link, next, start or close in the preview
            // changes nothing, since no state is ever updated.
            override fun onHelpLinkClicked(itemId: Int) {}

            override fun onNextClicked() {}

            override fun onStartExploreClicked() {}

            override fun onCloseClicked() {}
        },
    )
}
