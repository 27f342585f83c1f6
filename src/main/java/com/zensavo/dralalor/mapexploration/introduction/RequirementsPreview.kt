/*
 * Renders MapExplorationIntroductionScreen in the Compose preview with a RequirementState of three
 * requirement items and no-op actions. Two items are checked and one is not, and
 * isNextButtonEnabled is false, so the preview covers a partly met list with Next disabled. Only
 * the last item has a help link.
 */
package com.zensavo.dralalor.mapexploration.introduction

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionContract.MapExplorationIntroductionState.RequirementState
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.TextResource

@Preview
@Composable
private fun RequirementsPreview() {
    // This is the same screen function as the advice preview, here given the other
    // MapExplorationIntroductionState subtype.
    MapExplorationIntroductionScreen(
        state = MapExplorationIntroductionState.RequirementState(
            listOf(
                RequirementState.RequirementItem(
                    id = 0,
                    iconResourceId = R.drawable.ic_requirement_docking,
                    description = TextResource.fromString("Place Toto on its docking station"),
                    helpLink = null,
                    isChecked = true
                ),
                RequirementState.RequirementItem(
                    id = 0,
                    iconResourceId = R.drawable.ic_requirement_battery_level,
                    description = TextResource.fromString("Battery level must be greater than 50%"),
                    helpLink = null,
                    isChecked = false
                ),
                RequirementState.RequirementItem(
                    id = 0,
                    iconResourceId = R.drawable.ic_requirement_mop,
                    description = TextResource.fromString("Unclip the mop from Toto"),
                    helpLink = TextResource.fromString("How to unclip the mop?"),
                    isChecked = true
                )
            ),
            isNextButtonEnabled = false
        ),
        actions = object : MapExplorationRequirementActions {
            // The callbacks are empty, so taps in the preview have no effect and
            // isNextButtonEnabled never changes.
            override fun onHelpLinkClicked(itemId: Int) {}

            override fun onNextClicked() {}

            override fun onStartExploreClicked() {}

            override fun onCloseClicked() {}
        },
    )
}
