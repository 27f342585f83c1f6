package com.zensavo.dralalor.mapexploration.strings

import com.zensavo.aspitefal.R

/**
 * Fallback strings for robots that do **not** support map exploration, used instead of [ExplorationFlowStringsExploreImpl].
 */
object ExplorationFlowStringsCleanImpl : ExplorationFlowStrings {
    /**
     * Decline button, popup message and time label all use the cleaning wording.
     */
    override val declineButtonTextRes: Int get() = R.string.temporary_map_suggestion_popup_button_decline_cleaning
    override val popupMessageRes: Int get() = R.string.temporary_map_suggestion_popup_message_cleaning
    override val timeLabelDescriptionRes: Int get() = R.string.map_advice_time_label_description_cleaning
}
