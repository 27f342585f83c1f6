/*
 * Declares the string resource ids that each exploration-flow wording set supplies.
 */
package com.zensavo.dralalor.mapexploration.strings

import androidx.annotation.StringRes

sealed interface ExplorationFlowStrings {
    @get:StringRes val declineButtonTextRes: Int
    @get:StringRes val popupMessageRes: Int
    @get:StringRes val timeLabelDescriptionRes: Int
}
