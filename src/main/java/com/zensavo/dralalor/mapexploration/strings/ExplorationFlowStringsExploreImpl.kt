package com.zensavo.dralalor.mapexploration.strings

import com.zensavo.aspitefal.R

/**
 * Strings for robots that support map exploration, used instead of [ExplorationFlowStringsCleanImpl].
 */
object ExplorationFlowStringsExploreImpl : ExplorationFlowStrings {
    /**
     * Same three texts as the cleaning variant, using the exploration wording.
     */
    override val declineButtonTextRes: Int get() = R.string.temporary_map_suggestion_popup_button_explore
    override val popupMessageRes: Int get() = R.string.temporary_map_suggestion_popup_message
    override val timeLabelDescriptionRes: Int get() = R.string.map_advice_time_label_description
}
